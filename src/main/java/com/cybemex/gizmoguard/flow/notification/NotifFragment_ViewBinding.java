/*
 * Connects NotifFragment to its layout by storing five views in the fragment's fields. It also
 * attaches listeners that forward spinner selections to onFilterSelectionUpdated, and clicks on
 * the settings icon, clear icon and clear button to their handler methods. The views that carry
 * listeners are kept here as well, so unbind can detach them after clearing the fragment's fields.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class NotifFragment_ViewBinding implements Unbinder {
  public NotifFragment target;

  /**
   * Views that received a listener, held so unbind can remove it; the clear icon and clear button
   * have no fragment field and can be reached only through these.
   */
  public View filterView;
  public View settingsView;
  public View clearIconView;
  public View clearButtonView;

  @UiThread
  public NotifFragment_ViewBinding(final NotifFragment target, View source) {
    this.target = target;

    target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.notif_list_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The spinner is looked up once and serves both as the fragment field and as the listener
    // host, so both get the same view.
    view = ViewFinder.findRequiredView(source, R.id.notif_filter, "field 'mFilter' and method 'onFilterSelectionUpdated'");
    target.mFilter = ViewFinder.castView(view, R.id.notif_filter, "field 'mFilter'", Spinner.class);
    filterView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onFilterSelectionUpdated(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {

      }
    });
    target.emptyListTv = ViewFinder.findRequiredViewAsType(source, R.id.emptyListTv, "field 'emptyListTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.notif_settings_filter, "field 'notifFilterSettings' and method 'notifFilterSettings'");

    target.notifFilterSettings = ViewFinder.castView(view, R.id.notif_settings_filter, "field 'notifFilterSettings'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(
      new DebouncedClickListener() {
          @Override
          public void doClick(View p0) {
            target.notifFilterSettings();
          }
      });
    target._headerActionBar = ViewFinder.findRequiredViewAsType(source, R.id.headerBar, "field '_headerActionBar'", HeaderActionBar.class);
    // The clear icon gets only a click handler; the fragment keeps no field for it.
    view = ViewFinder.findRequiredView(source, R.id.clear_icon, "method 'onClearIconPressed'");

    clearIconView = view;
    view.setOnClickListener(
      new DebouncedClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClearIconPressed(p0);
          }
      });
    view = ViewFinder.findRequiredView(source, R.id.clear_btn, "method 'onClearButtonPressed'");

    clearButtonView = view;
    view.setOnClickListener(
      new DebouncedClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClearButtonPressed(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifFragment target = this.target;
    // As in the filter screen binding, a repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFilter = null;
    target.emptyListTv = null;
    target.notifFilterSettings = null;
    target._headerActionBar = null;

    ((AdapterView<?>) filterView).setOnItemSelectedListener(null);
    filterView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
