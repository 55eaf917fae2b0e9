/*
 * Fills a DialogAdapter.ViewHolder's text and radioButton fields from views with the text and
 * radio ids, and both must exist. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.cybemex.gizmoguard.tools.debug;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DialogAdapter.ViewHolder target;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = ViewFinder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // Uses the fully qualified form of the same R class imported above, so it refers to the same
    // radio id.
    target.radioButton = ViewFinder.findRequiredViewAsType(source, com.cybemex.gizmopal.R.id.radio, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text = null;
    target.radioButton = null;
  }
}
