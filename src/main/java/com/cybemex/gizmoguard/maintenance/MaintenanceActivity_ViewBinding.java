/*
 * Connects a MaintenanceActivity to views found under a source view. The constructor looks up each
 * required view by id and stores typed references in the activity's fields. It also attaches
 * listeners that forward clicks, spinner selections and checkbox changes to activity methods. Each
 * view that gets a listener is also kept in a field of this object, so unbind can detach that
 * listener later. unbind is meant to run once, after construction: it nulls the activity's fields
 * and this object's view fields, and a second call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.maintenance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets this to null, and the null marks the bindings
   * as cleared.
   */
  public MaintenanceActivity target;

  /**
   * This field and the view fields below each hold a view that got a listener, so unbind can
   * remove that listener and drop the reference.
   */
  public View turnOnAppLoggingView;

  public View deviceSpinnerView;

  public View rebootLayoutView;

  public View forceSyncView;

  public View pairingWithImeiView;

  public View sendLogsView;

  public View clearLogsView;

  public View requestLogsView;

  public View retrieveLogsView;

  public View loggingLevelView;

  public View wipeDataView;

  /**
   * Every id used here must exist under source. The string passed with each id names the field or
   * method being bound and goes to ViewFinder with the lookup.
   */
  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the CheckBox field and the click listener, because the same view
    // object is cast and then reused.
    view = ViewFinder.findRequiredView(source, R.id.activateLogCheckbox, "field 'turnOnAppLoggingTv' and method 'onAppLoggingToggled'");
    target.turnOnAppLoggingTv = ViewFinder.castView(view, R.id.activateLogCheckbox, "field 'turnOnAppLoggingTv'", CheckBox.class);
    turnOnAppLoggingView = view;
    // The click goes through DebouncedClickListener, whose doClick forwards to the activity
    // without passing the checkbox's checked state.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAppLoggingToggled();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.deviceSpinner, "field 'deviceSpinner' and method 'onDeviceSelected'");
    target.deviceSpinner = ViewFinder.castView(view, R.id.deviceSpinner, "field 'deviceSpinner'", Spinner.class);
    deviceSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        target.onDeviceSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Views bound only as fields, like this one, get no listener and no view field of their own
    // here.
    target.loggingLevelTv = ViewFinder.findRequiredViewAsType(source, R.id.loggingLevelTv, "field 'loggingLevelTv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rebootDeviceLayout, "field 'rebootLayout' and method 'onRebootDeviceClicked'");
    target.rebootLayout = ViewFinder.castView(view, R.id.rebootDeviceLayout, "field 'rebootLayout'", LinearLayout.class);
    rebootLayoutView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRebootDeviceClicked();
      }
    });
    // Kept as a plain View with no cast to a narrower type.
    target.rebootSeparator = ViewFinder.findRequiredView(source, R.id.rebootSeparator, "field 'rebootSeparator'");
    view = ViewFinder.findRequiredView(source, R.id.forceSync, "field 'forceSync' and method 'onForceSync'");
    target.forceSync = ViewFinder.castView(view, R.id.forceSync, "field 'forceSync'", LinearLayout.class);
    forceSyncView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForceSync();
      }
    });
    target.mPairingWithIMEILayout = ViewFinder.findRequiredViewAsType(source, R.id.pairingWithIMEILayout, "field 'mPairingWithIMEILayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.pairingWithIMEI, "field 'pairingWithImei' and method 'onPairingWithIMEIToggled'");
    target.pairingWithImei = ViewFinder.castView(view, R.id.pairingWithIMEI, "field 'pairingWithImei'", CheckBox.class);
    pairingWithImeiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPairingWithIMEIToggled(button, isChecked);
      }
    });
    target.useWSC_optionLayout = ViewFinder.findRequiredViewAsType(source, R.id.useWSC_layout, "field 'useWSC_optionLayout'", LinearLayout.class);
    target._useWSChannel = ViewFinder.findRequiredViewAsType(source, R.id.useWSChannel, "field '_useWSChannel'", CheckBox.class);
    // From here on, views are bound only to click methods, and the activity gets no field for
    // them.
    view = ViewFinder.findRequiredView(source, R.id.sendLogsLayout, "method 'onSendAppLogsTvClicked'");
    sendLogsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendAppLogsTvClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.clearLogsLayout, "method 'onClearLogsTvClicked'");
    clearLogsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearLogsTvClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.requestLogsLayout, "method 'onRequestLogsClicked'");
    requestLogsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRequestLogsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.retrieveLogsLayout, "method 'onRetrievedLogsClicked'");
    retrieveLogsView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRetrievedLogsClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.loggingLevelLayout, "method 'onTurnOnBandLoggingTvClicked'");
    loggingLevelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTurnOnBandLoggingTvClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.wipeDataLayout, "method 'onWipeClicked'");
    wipeDataView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWipeClicked();
      }
    });
  }

  /**
   * Clears target first, so any later call throws. It then nulls the activity's fields, detaches
   * the listener from each stored view and drops that view.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.turnOnAppLoggingTv = null;
    target.deviceSpinner = null;
    target.loggingLevelTv = null;
    target.rebootLayout = null;
    target.rebootSeparator = null;
    target.forceSync = null;
    target.mPairingWithIMEILayout = null;
    target.pairingWithImei = null;
    target.useWSC_optionLayout = null;
    target._useWSChannel = null;

    turnOnAppLoggingView.setOnClickListener(null);
    turnOnAppLoggingView = null;
    ((AdapterView<?>) deviceSpinnerView).setOnItemSelectedListener(null);
    deviceSpinnerView = null;
    rebootLayoutView.setOnClickListener(null);
    rebootLayoutView = null;
    forceSyncView.setOnClickListener(null);
    forceSyncView = null;
    ((CompoundButton) pairingWithImeiView).setOnCheckedChangeListener(null);
    pairingWithImeiView = null;
    sendLogsView.setOnClickListener(null);
    sendLogsView = null;
    clearLogsView.setOnClickListener(null);
    clearLogsView = null;
    requestLogsView.setOnClickListener(null);
    requestLogsView = null;
    retrieveLogsView.setOnClickListener(null);
    retrieveLogsView = null;
    loggingLevelView.setOnClickListener(null);
    loggingLevelView = null;
    wipeDataView.setOnClickListener(null);
    wipeDataView = null;
  }
}
