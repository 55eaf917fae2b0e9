/*
 * Wires LocationAlertFragment's views and taps on top of what the parent binding class binds for
 * LocationFragment. The constructor first lets the superclass bind its fields. It then fills this
 * fragment's layout, time picker, guideline, marker and label fields, and hooks four tap targets:
 * two optional views that dismiss the warning and two required rows for the start and end of the
 * time range. unbind clears its own fields and listeners before calling the superclass unbind, and
 * throws if it is called twice.
 */
package com.cybemex.gizmoguard.flow.main.devices.locationalerts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.gizmoguard.flow.main.kids.locations.LocationFragment_ViewBinding;
import com.cybemex.gizmoguard.widget.CustomImageView;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmopal.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class LocationAlertFragment_ViewBinding extends LocationFragment_ViewBinding {
    /**
     * Holds the subclass type alongside the parent's binding and is null once unbind has run.
     */
    public LocationAlertFragment target;
    /**
     * Stays null when the layout has no warning_layer view, which unbind checks before detaching.
     */
    public View warningLayerView;
    /**
     * Stays null when the layout has no closeButton view.
     */
    public View closeButtonView;
    /**
     * This field and the next hold required views, so unbind detaches them without a null check.
     */
    public View timeRangeFromView;
    public View timeRangeToView;

    @UiThread
    public LocationAlertFragment_ViewBinding(final LocationAlertFragment locationAlertFragment, View source) {
        // The parent binds its own fields first, so this constructor only handles the views
        // LocationAlertFragment adds.
        super(locationAlertFragment, source);
        this.target = locationAlertFragment;
        locationAlertFragment._mapLayout = ViewFinder.findRequiredViewAsType(source, R.id.location_map_layout, "field '_mapLayout'", ViewGroup.class);
        locationAlertFragment.mTimeRangeLayout = ViewFinder.findRequiredView(source, R.id.location_time_selector_layout, "field 'mTimeRangeLayout'");
        locationAlertFragment.mPlacesLayout = ViewFinder.findRequiredView(source, R.id.location_places_layout, "field 'mPlacesLayout'");
        locationAlertFragment.mSavedLocationsView = ViewFinder.findRequiredViewAsType(source, R.id.location_known_places, "field 'mSavedLocationsView'", RecyclerView.class);
        locationAlertFragment.mTimePickerStart = ViewFinder.findRequiredViewAsType(source, R.id.time_picker_start, "field 'mTimePickerStart'", DecentTimePicker.class);
        locationAlertFragment.mTimePickerEnd = ViewFinder.findRequiredViewAsType(source, R.id.time_picker_end, "field 'mTimePickerEnd'", DecentTimePicker.class);
        // Uses plain findViewById instead of a required lookup, so a layout without warning_layer
        // is accepted and the result may be null.
        View warningLayer = source.findViewById(R.id.warning_layer);
        // _warningLayer is assigned from castView even when no view was found; in that case only
        // the listener setup below is skipped.
        locationAlertFragment._warningLayer = ViewFinder.castView(warningLayer, R.id.warning_layer, "field '_warningLayer'", ViewGroup.class);
        if (warningLayer != null) {
            this.warningLayerView = warningLayer;
            // A tap on the warning layer calls onDismissWarningMessage.
            warningLayer.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    locationAlertFragment.onDismissWarningMessage();
                }
            });
        }
        // _warningMessage is bound to the time_alert_length id through a required lookup, so that
        // id must exist in the layout.
        locationAlertFragment._warningMessage = ViewFinder.findRequiredViewAsType(source, R.id.time_alert_length, "field '_warningMessage'", TextView.class);
        locationAlertFragment.mGeofenceLayout = ViewFinder.findRequiredView(source, R.id.geofence_layout, "field 'mGeofenceLayout'");
        locationAlertFragment.mFirstGuideLine = ViewFinder.findRequiredViewAsType(source, R.id.guideline1, "field 'mFirstGuideLine'", Guideline.class);
        locationAlertFragment.mSecondGuideLine = ViewFinder.findRequiredViewAsType(source, R.id.guideline2, "field 'mSecondGuideLine'", Guideline.class);
        locationAlertFragment.mDraggableMarker = ViewFinder.findRequiredViewAsType(source, R.id.draggable_marker, "field 'mDraggableMarker'", CustomImageView.class);
        locationAlertFragment.mDistanceLabel = ViewFinder.findRequiredViewAsType(source, R.id.distance_label, "field 'mDistanceLabel'", TextView.class);
        locationAlertFragment.mKidMarker = ViewFinder.findRequiredViewAsType(source, R.id.kid_marker, "field 'mKidMarker'", ImageView.class);
        locationAlertFragment.mLocationAddress = ViewFinder.findRequiredViewAsType(source, R.id.window_info_title, "field 'mLocationAddress'", TextView.class);
        // The two value labels and the two picker containers below are all required lookups.
        locationAlertFragment.TimeRangeFromValue = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeFromValue, "field 'TimeRangeFromValue'", TextView.class);
        locationAlertFragment.TimeRangeToValue = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeToValue, "field 'TimeRangeToValue'", TextView.class);
        locationAlertFragment.layoutTimeRangeFromPicker = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeFromPicker, "field 'layoutTimeRangeFromPicker'", LinearLayout.class);
        locationAlertFragment.layoutTimeRangeToPicker = ViewFinder.findRequiredViewAsType(source, R.id.TimeRangeToPicker, "field 'layoutTimeRangeToPicker'", LinearLayout.class);
        // Optional like warning_layer, and it calls the same dismiss handler, so either view
        // clears the warning.
        View closeButton = source.findViewById(R.id.closeButton);
        if (closeButton != null) {
            this.closeButtonView = closeButton;
            closeButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    locationAlertFragment.onDismissWarningMessage();
                }
            });
        }
        // Tapping this row calls onTimeRangeFromClick; it is a required view, so a layout lacking
        // it fails here.
        View timeRangeFrom = ViewFinder.findRequiredView(source, R.id.LayoutTimeRangeFrom, "method 'onTimeRangeFromClick'");
        this.timeRangeFromView = timeRangeFrom;
        timeRangeFrom.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                locationAlertFragment.onTimeRangeFromClick();
            }
        });
        // Counterpart row that calls onTimeRangeToClick.
        View timeRangeTo = ViewFinder.findRequiredView(source, R.id.LayoutTimeRangeTo, "method 'onTimeRangeToClick'");
        this.timeRangeToView = timeRangeTo;
        timeRangeTo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                locationAlertFragment.onTimeRangeToClick();
            }
        });
    }

    @Override
    public void unbind() {
        LocationAlertFragment locationAlertFragment = this.target;
        // target is cleared first so a second call reaches the exception below.
        if (locationAlertFragment != null) {
            this.target = null;
            locationAlertFragment._mapLayout = null;
            locationAlertFragment.mTimeRangeLayout = null;
            locationAlertFragment.mPlacesLayout = null;
            locationAlertFragment.mSavedLocationsView = null;
            locationAlertFragment.mTimePickerStart = null;
            locationAlertFragment.mTimePickerEnd = null;
            locationAlertFragment._warningLayer = null;
            locationAlertFragment._warningMessage = null;
            locationAlertFragment.mGeofenceLayout = null;
            locationAlertFragment.mFirstGuideLine = null;
            locationAlertFragment.mSecondGuideLine = null;
            locationAlertFragment.mDraggableMarker = null;
            locationAlertFragment.mDistanceLabel = null;
            locationAlertFragment.mKidMarker = null;
            locationAlertFragment.mLocationAddress = null;
            locationAlertFragment.TimeRangeFromValue = null;
            locationAlertFragment.TimeRangeToValue = null;
            locationAlertFragment.layoutTimeRangeFromPicker = null;
            locationAlertFragment.layoutTimeRangeToPicker = null;
            // Listeners are detached only from the optional views that were found during binding.
            View warningLayer = this.warningLayerView;
            if (warningLayer != null) {
                warningLayer.setOnClickListener(null);
                this.warningLayerView = null;
            }
            View closeButton = this.closeButtonView;
            if (closeButton != null) {
                closeButton.setOnClickListener(null);
                this.closeButtonView = null;
            }
            // These rows went through required lookups, so their listeners are detached without a
            // null check.
            this.timeRangeFromView.setOnClickListener(null);
            this.timeRangeFromView = null;
            this.timeRangeToView.setOnClickListener(null);
            this.timeRangeToView = null;
            // The parent clears its own fields last. Because the target check comes first, a
            // repeated call throws before it reaches the parent.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
