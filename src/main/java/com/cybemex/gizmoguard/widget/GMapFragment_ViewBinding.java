/*
 * Connects a map fragment's views to that fragment's fields, wires six clickable views to handler
 * methods on it, and undoes all of this in unbind. The constructor looks up each view by resource
 * id under source and stores it on target. For each clickable view, it also keeps the view in a
 * field of this binding so unbind can detach that view's listener later. unbind works once per
 * binding: it clears target first, so a second call throws IllegalStateException.
 */
package com.cybemex.gizmoguard.widget;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelvatix.location.maps.MapView;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewBindingUtils;

public class GMapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings have already been
   * cleared, and unbind checks for that.
   */
  public GMapFragment target;

  /**
   * These six view fields exist only so unbind can remove the click listeners it set; the two
   * activity layouts are held nowhere else in this code.
   */
  public View locateButton;

  public View trackingButton;

  public View switchMapButton;

  public View enableTrackingButton;

  public View previousActivityLayout;

  public View nextActivityLayout;

  /**
   * Expects a UI-thread call; source is the root view under which every resource id below is
   * looked up.
   */
  @UiThread
  public GMapFragment_ViewBinding(final GMapFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn, so each lookup result must be stored in
    // its field before the next lookup overwrites it.
    View view;
    target.mMapView = ViewBindingUtils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mLocatingProgress = ViewBindingUtils.findRequiredView(source, R.id.map_locating, "field 'mLocatingProgress'");
    view = ViewBindingUtils.findRequiredView(source, R.id.map_locate, "field 'mLocateButton' and method 'onLocateDevice'");
    target.mLocateButton = view;
    locateButton = view;
    // The anonymous listener captures the final target parameter directly, so clicks reach the
    // fragment without going through this.target.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocateDevice();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.map_tracking, "field 'mTrackingButton' and method 'onTrackingClicked'");
    // The same view is stored twice: cast to ImageView on the fragment, and as a plain View here
    // for unbind.
    target.mTrackingButton = ViewBindingUtils.castView(view, R.id.map_tracking, "field 'mTrackingButton'", ImageView.class);
    trackingButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrackingClicked();
      }
    });
    target.trackingLayout = ViewBindingUtils.findRequiredView(source, R.id.trackingLayout, "field 'trackingLayout'");
    target.mMapLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.map_fragment, "field 'mMapLayout'", RelativeLayout.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.map_switch_view, "field 'mSwitchMap' and method 'switchMapView'");
    target.mSwitchMap = ViewBindingUtils.castView(view, R.id.map_switch_view, "field 'mSwitchMap'", ImageView.class);
    switchMapButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // switchMapView receives the clicked view itself; castParam turns doClick's parameter 0
        // into an ImageView for switchMapView's parameter 0.
        target.switchMapView(ViewBindingUtils.castParam(v, "doClick", 0, "switchMapView", 0, ImageView.class));
      }
    });
    target.mTrackingProgress = ViewBindingUtils.findRequiredView(source, R.id.map_tracking_progress, "field 'mTrackingProgress'");
    target.mLocatingLayout = ViewBindingUtils.findRequiredView(source, R.id.locatingLayout, "field 'mLocatingLayout'");
    target.mCommandRightLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.command_right_layout, "field 'mCommandRightLayout'", LinearLayout.class);
    target.mTrackingActivityLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.tracking_activity_layout, "field 'mTrackingActivityLayout'", RelativeLayout.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.map_enable_tracking_activity, "field 'mEnableTrackingActivity' and method 'setTrackingActivity'");
    target.mEnableTrackingActivity = ViewBindingUtils.castView(view, R.id.map_enable_tracking_activity, "field 'mEnableTrackingActivity'", ImageView.class);
    enableTrackingButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.setTrackingActivity();
      }
    });
    target.rvHorizontalPicker = ViewBindingUtils.findRequiredViewAsType(source, R.id.rv_horizontal_picker, "field 'rvHorizontalPicker'", RecyclerView.class);
    target.mPreviousActivity = ViewBindingUtils.findRequiredViewAsType(source, R.id.previous_activity, "field 'mPreviousActivity'", ImageView.class);
    target.mNextActivity = ViewBindingUtils.findRequiredViewAsType(source, R.id.next_activity, "field 'mNextActivity'", ImageView.class);
    target.mHorizontalLayout = ViewBindingUtils.findRequiredViewAsType(source, R.id.horizontalLayout, "field 'mHorizontalLayout'", RelativeLayout.class);
    target.mHorizontalTextView = ViewBindingUtils.findRequiredViewAsType(source, R.id.horizontalTextView, "field 'mHorizontalTextView'", TextView.class);
    target.mHorizontalScrollView = ViewBindingUtils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    // This layout gets no field on the fragment and is bound only for its click handler; the same
    // holds for the next-activity layout below.
    view = ViewBindingUtils.findRequiredView(source, R.id.previous_activity_layout, "method 'showPreviousActivity'");
    previousActivityLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.showPreviousActivity();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.next_activity_layout, "method 'showNextActivity'");
    nextActivityLayout = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.showNextActivity();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GMapFragment target = this.target;
    // Reads and checks target before clearing it, so a repeated unbind fails loudly rather than
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views so they are not held past
    // unbinding.
    target.mMapView = null;
    target.mLocatingProgress = null;
    target.mLocateButton = null;
    target.mTrackingButton = null;
    target.trackingLayout = null;
    target.mMapLayout = null;
    target.mSwitchMap = null;
    target.mTrackingProgress = null;
    target.mLocatingLayout = null;
    target.mCommandRightLayout = null;
    target.mTrackingActivityLayout = null;
    target.mEnableTrackingActivity = null;
    target.rvHorizontalPicker = null;
    target.mPreviousActivity = null;
    target.mNextActivity = null;
    target.mHorizontalLayout = null;
    target.mHorizontalTextView = null;
    target.mHorizontalScrollView = null;

    // Each listener still holds the captured fragment, so the listener is removed before the field
    // is dropped. Without this, a click on a view that outlives unbinding would still call the
    // fragment. All six fields were set in the constructor, so none is null here on the first
    // call.
    locateButton.setOnClickListener(null);
    locateButton = null;
    trackingButton.setOnClickListener(null);
    trackingButton = null;
    switchMapButton.setOnClickListener(null);
    switchMapButton = null;
    enableTrackingButton.setOnClickListener(null);
    enableTrackingButton = null;
    previousActivityLayout.setOnClickListener(null);
    previousActivityLayout = null;
    nextActivityLayout.setOnClickListener(null);
    nextActivityLayout = null;
  }
}
