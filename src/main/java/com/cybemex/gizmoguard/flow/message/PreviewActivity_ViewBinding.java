/*
 * Binds the preview activity's video and image views by id from the source view, and sets both
 * fields back to null on unbind. Both ids must be present in the source. Unbind works only once,
 * because it clears target first and then throws on a repeat call.
 */
package com.cybemex.gizmoguard.flow.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class PreviewActivity_ViewBinding implements Unbinder {
  public PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.videoPreview = ViewFinder.findRequiredViewAsType(source, R.id.videoPreview, "field 'videoPreview'", VideoView.class);
    target.imagePreview = ViewFinder.findRequiredViewAsType(source, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPreview = null;
    target.imagePreview = null;
  }
}
