/*
 * Looks up a saved-location row's title, description and clickable content views inside the given
 * row view and stores them on the view holder, then clears those three fields in unbind. No
 * listeners are attached here, so unbind only nulls fields. A second call throws
 * IllegalStateException because target is already null.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.ViewFinder;

public class SavedLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SavedLocationsAdapter.ViewHolder target;

  @UiThread
  public SavedLocationsAdapter$ViewHolder_ViewBinding(SavedLocationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = ViewFinder.findRequiredViewAsType(source, R.id.genericTitle, "field 'title'", TextView.class);
    target.description = ViewFinder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.itemContent = ViewFinder.findRequiredView(source, R.id.locationItem, "field 'itemContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedLocationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.itemContent = null;
  }
}
