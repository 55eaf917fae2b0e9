/*
 * Attaches a theme card's label, preview image and optional active marker to a
 * ThemesHallViewHolder, and clears them on unbind. Each instance can unbind only once, because a
 * second call finds target null and throws.
 */
package com.cybemex.gizmoguard.flow.main.devices.settings.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class ThemesHallAdapter$ThemesHallViewHolder_ViewBinding implements Unbinder {
  public ThemesHallAdapter.ThemesHallViewHolder target;

  @UiThread
  public ThemesHallAdapter$ThemesHallViewHolder_ViewBinding(
      ThemesHallAdapter.ThemesHallViewHolder target, View source) {
    this.target = target;

    target.label = ViewFinder.findRequiredViewAsType(source, R.id.tvThemeItem, "field 'label'", TextView.class);
    target.preview = ViewFinder.findRequiredViewAsType(source, R.id.ivThemeItem, "field 'preview'", ImageView.class);
    // isActive uses the optional lookup under the platform hint id, in line with the holder's
    // @Nullable mark; the adapter checks it for null before every use.
    target.isActive = ViewFinder.findOptionalViewAsType(source, android.R.id.hint, "field 'isActive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemesHallAdapter.ThemesHallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.preview = null;
    target.isActive = null;
  }
}
