/*
 * Binds the saved-locations list, empty label and add button into the fragment and routes
 * add-button taps, through DebouncedClickListener, to onAddLocation with the tapped view. unbind
 * nulls the three fields, detaches the click listener and throws IllegalStateException if called
 * again.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class SavedLocationsFragment_ViewBinding implements Unbinder {
  public SavedLocationsFragment target;

  public View addLocationView;

  @UiThread
  public SavedLocationsFragment_ViewBinding(final SavedLocationsFragment target, View source) {
    this.target = target;

    target.mLocationsListView = ViewFinder.findRequiredViewAsType(source, android.R.id.list, "field 'mLocationsListView'", RecyclerView.class);
    target.mLocationsListViewEmpty = ViewFinder.findRequiredViewAsType(source, R.id.empty, "field 'mLocationsListViewEmpty'", TextView.class);
    View view = ViewFinder.findRequiredView(source, R.id.addLocation, "field 'mLocationsAlert' and method 'onAddLocation'");
    target.mLocationsAlert = ViewFinder.castView(view, R.id.addLocation, "field 'mLocationsAlert'", Button.class);
    // Kept so unbind can remove the click listener after the fragment's field is cleared.
    addLocationView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLocation(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedLocationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationsListView = null;
    target.mLocationsListViewEmpty = null;
    target.mLocationsAlert = null;

    addLocationView.setOnClickListener(null);
    addLocationView = null;
  }
}
