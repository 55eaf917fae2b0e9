/*
 * Drives the screen that creates or edits a location-based alert for one device. The user picks a
 * place from a search, a saved location, the device's last known position or the map, resizes the
 * geofence by dragging a marker, then chooses days and a time window. All choices accumulate in
 * the shared `alert` field, which is copied from the stored alert when an index is passed, or else
 * created by whichever location source answers first. The Next button needs an alert and switches
 * to the name step. The first Save press only reveals the time panel; a later press validates the
 * days and time range, checks overlap and hands the alert to AlertSaver. `editMode` marks editing
 * an existing alert, where any change re-enables Save directly.
 */
package com.cybemex.gizmoguard.flow.main.devices.locationalerts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.kids.locations.LocationFragment;
import com.cybemex.gizmoguard.helpers.DateTime;
import com.cybemex.gizmoguard.widget.CustomImageView;
import com.cybemex.gizmoguard.widget.DecentTimePicker;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmoguard.widget.EnhancedChoiceGroup;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.Alert;
import unnamed.AlertDialogBuilder;
import unnamed.AlertErrorDialog;
import unnamed.AlertSaver;
import unnamed.AppFlags;
import unnamed.CameraUpdates;
import unnamed.Checks;
import unnamed.Device;
import unnamed.DeviceLocation;
import unnamed.DeviceModel;
import unnamed.GeocoderHelper;
import unnamed.KeyboardUtils;
import unnamed.MapContext;
import unnamed.MapUtils;
import unnamed.MarkerBitmaps;
import unnamed.PanelAnimator;
import unnamed.SavedLocation;
import unnamed.SavedLocationsAdapter;
import unnamed.SnackbarBuilder;
import unnamed.ThreadPools;
import unnamed.TimeFormatter;
import unnamed.TypefaceHelper;

public class LocationAlertFragment extends LocationFragment {
    @BindView(R.id.TimeRangeFromValue)
    public TextView TimeRangeFromValue;
    @BindView(R.id.TimeRangeToValue)
    public TextView TimeRangeToValue;
    @Nullable
    public ViewGroup _warningLayer;
    @BindView(R.id.time_alert_length)
    public TextView _warningMessage;
    @BindView(R.id.location_map_layout)
    public ViewGroup _mapLayout;
    @BindView(R.id.draggable_marker)
    public CustomImageView mDraggableMarker;
    @BindView(R.id.time_picker_start)
    public DecentTimePicker mTimePickerStart;
    @BindView(R.id.time_picker_end)
    public DecentTimePicker mTimePickerEnd;
    @BindView(R.id.location_time_selector_layout)
    public View mTimeRangeLayout;
    @BindView(R.id.geofence_layout)
    public View mGeofenceLayout;
    @BindView(R.id.TimeRangeFromPicker)
    public LinearLayout layoutTimeRangeFromPicker;
    @BindView(R.id.TimeRangeToPicker)
    public LinearLayout layoutTimeRangeToPicker;
    @BindView(R.id.location_known_places)
    public RecyclerView mSavedLocationsView;
    @BindView(R.id.guideline1)
    public Guideline mFirstGuideLine;
    @BindView(R.id.guideline2)
    public Guideline mSecondGuideLine;
    @BindView(R.id.location_places_layout)
    public View mPlacesLayout;
    @BindView(R.id.distance_label)
    public TextView mDistanceLabel;
    @BindView(R.id.window_info_title)
    public TextView mLocationAddress;
    @BindView(R.id.kid_marker)
    public ImageView mKidMarker;
    /**
     * Read by toggleTimeRangeFrom before onTimeRangeFromClick flips it, so its value at toggle
     * time is the state being left, not the one being entered.
     */
    public boolean fromPickerOpen;
    public boolean toPickerOpen;
    public int screenWidth;
    /**
     * Working geofence radius, in the same unit that Alert.setRadius takes; it is the base for the
     * drag scaling and is reloaded from the alert in showLocationOnMap.
     */
    public double radius;
    /**
     * Lower and upper clamps for radius, set per device model in loadArguments.
     */
    public double minRadius;
    public double maxRadius;
    public ConstraintLayout.LayoutParams startGuideParams;
    public ConstraintLayout.LayoutParams endGuideParams;
    /**
     * Distance, in percentage points, of the end guideline beyond its resting 0.75 position; the
     * drag math turns it into a radius scale.
     */
    public float sliderOffset = 0.0f;
    /**
     * Padding passed with the bounds whenever the camera is fitted around the geofence circle.
     */
    public int quarterWidth;
    /**
     * Set once the From or To panel has been clicked; updateArrow shows the duration text only
     * after both are true.
     */
    public boolean fromClicked = false;
    public boolean toClicked = false;
    public List<SavedLocation> savedLocations;
    public Device device;
    /**
     * Working copy that the save listener fills in and hands to AlertSaver; null until a location
     * is known or an existing alert is loaded.
     */
    public Alert alert = null;
    public ToggleButton[] dayToggles;
    /**
     * True only when an existing alert was loaded; then time changes and marker drags enable Save
     * instead of refreshing the duration warning.
     */
    public boolean editMode = false;

    /**
     * An alertIndex of -1 means a new alert, because loadArguments compares the index with -1
     * before copying a stored alert.
     */
    public static LocationAlertFragment newInstance(String deviceId, long alertIndex) {
        LocationAlertFragment fragment = new LocationAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        bundle.putLong("alert_index", alertIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showEditMode() {
        showSearchOnBack = false;
        mapboxMap.E().G0(false);
        mSaveButton.setEnabled(mNameInput.getText().toString().length() > 0);
        mSearchLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getLifecycleActivity());
        mSaveButton.setText(R.string.btn_save);
        mSaveButton.setVisibility(View.VISIBLE);
        mSaveButton.setOnClickListener(createSaveClickListener());
        mMapView.setVisibility(View.VISIBLE);
        mGeofenceLayout.setVisibility(View.VISIBLE);
        mSaveButton.setVisibility(View.VISIBLE);
        mNameLayout.setVisibility(View.VISIBLE);
        setNameLayoutVisible(true);
    }

    @Override
    public void showSearchMode() {
        _mapLayout.setVisibility(View.VISIBLE);
        if (mapboxMap != null) mapboxMap.E().G0(true);
        setNameLayoutVisible(false);
        mSearchResultsLayout.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(getView());
        mSaveButton.setText(R.string.btn_next);
        mSaveButton.setEnabled(true);
        mSaveButton.setOnClickListener(createNextClickListener());
        if (alert != null) {
            mGeofenceLayout.setVisibility(View.VISIBLE);
        } else {
            mGeofenceLayout.setVisibility(View.GONE);
        }
        mSearchLayout.setVisibility(View.VISIBLE);
        // The action icon becomes a delete icon while there is text and a magnifier when the box
        // is empty.
        if (mSearchInput.getText().length() > 0) {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(mSearchAction.getContext(), R.drawable.ic_delete));
        } else {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(mSearchAction.getContext(), R.drawable.ic_magnifying));
        }
        mSaveButton.setEnabled(mSearchInput.getText().length() > 0);
    }

    @Override
    public void showSearchResults() {
        setNameLayoutVisible(false);
        mSaveButton.setEnabled(false);
        Checks.requestFocus(mSearchInput);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchResultsLayout.setVisibility(View.VISIBLE);
        if (mSearchInput.getText().length() > 0) {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(mSearchAction.getContext(), R.drawable.ic_delete));
        } else {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(mSearchAction.getContext(), R.drawable.ic_magnifying));
        }
    }

    @Override
    public void applyResolvedAddress(Location location, Address address) {
        String addressMain = GeocoderHelper.getInstance().formatAddress(address);
        updateInputs("", addressMain);
        if (alert == null)
            alert = new Alert(device.getPreferences().getDistanceUnit(),
                    location, addressMain, device.getPhoneNumber());
        else alert.setLocation(location, addressMain);
        showLocationOnMap(false);
    }

    @Override
    public void loadArguments() {
        _headerActionBar.setTitle(R.string.location_based_alert_title);
        mPlacesLayout.setVisibility(View.VISIBLE);
        mSearchInput.setOnClickListener((v) -> showSearchResults());
        autoSearchEnabled = false;

        // Screen width in pixels converts marker drag distances into guideline fractions.
        DisplayMetrics metrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        quarterWidth = (screenWidth / 4);
        // These layout params are kept and changed in place by the drag handler, then reapplied
        // with setLayoutParams to move the guidelines.
        startGuideParams = (ConstraintLayout.LayoutParams) mFirstGuideLine.getLayoutParams();
        endGuideParams = (ConstraintLayout.LayoutParams) mSecondGuideLine.getLayoutParams();
        Bitmap bitmap = MarkerBitmaps.createMarker(GizmoApp.getInstance().getSession().getProfile().getAvatar(), true);
        mKidMarker.setImageBitmap(bitmap);

        // Reset so a reused fragment never carries an earlier alert into a new session.
        alert = null;
        long position = getArgumentsBundle().getLong("alert_index", -1);
        String deviceId = getArgumentsBundle().getString("device_id");
        if (!TextUtils.isEmpty(deviceId)) {
            device = GizmoApp.getInstance().getDevice(deviceId);
            // The screen works on a separate Alert object filled by copyFrom, not on the instance
            // returned by getAlertAt.
            if (position != -1) {
                alert = new Alert();
                alert.copyFrom(device.getAlertAt(position));
            }
        } else if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
            return;
        }
        // The radius starts at the model's minimum; these three models get a smaller minimum than
        // the rest, and all share the 5000 maximum.
        if (Device.isModelIn(device, new DeviceModel[]{DeviceModel.GP3, DeviceModel.ZW20, DeviceModel.DW})) {
            minRadius = radius = 213.36f;
            maxRadius = 5000;
        } else {
            minRadius = radius = 300;
            maxRadius = 5000;
        }
        if (getContext() != null) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle);
            int h = drawable.getIntrinsicHeight() * 4;
            int w = drawable.getIntrinsicWidth() * 4;
            int sh = drawable.getIntrinsicHeight();
            int sw = drawable.getIntrinsicWidth();
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            drawable.setBounds((w - sw) / 2, (h - sh) / 2,
                    (w + sw) / 2, (h + sh) / 2);
            drawable.draw(canvas);
        }
        // Full list kept for searchLocations, which filters it and restores it when the query is
        // cleared.
        savedLocations = GizmoApp.getInstance().getSavedLocations();
        mSavedLocationsView.setLayoutManager(new LinearLayoutManager(getContext()));
        SavedLocationsAdapter adapter = new SavedLocationsAdapter(savedLocations);
        mSavedLocationsView.setAdapter(adapter);
        adapter.setOnLocationClickListener((location) -> {
            // Clearing autoSearchEnabled makes the map callback in onMapReady skip one address
            // lookup, so the camera move triggered by showLocationOnMap does not overwrite the
            // chosen place's address.
            autoSearchEnabled = false;
            updateInputs(location.getName(), location.getAddress());
            if (alert == null)
                alert = new Alert(device.getPreferences().getDistanceUnit(), location, device.getPhoneNumber());
            else
                alert.setLocation(location);
            showLocationOnMap(false);
            showSearchMode();
        });

        Calendar st, end;
        // Fires on changes to either picker: in edit mode it only enables Save; for a new alert it
        // refreshes the duration text.
        TimePicker.OnTimeChangedListener timeListener = (parentView, hourOfDay, minute) -> {
            if (editMode)
                mSaveButton.setEnabled(true);
            else
                setWarningMessage(buildDurationText());
        };
        // Toggles are stored in layout order, and that index is later treated as the DayOfWeek
        // ordinal both when restoring days and in getSelectedDays.
        if (AppFlags.isChoiceGroupLayout()) {
            EnhancedChoiceGroup choiceGroup = (EnhancedChoiceGroup) getLifecycleActivity().findViewById(R.id.daysOfWeek);
            dayToggles = new ToggleButton[choiceGroup.getChoiceCount()];
            int index = 0;
            for (EnhancedChoice daysOfWeek : choiceGroup.get_items()) {
                ToggleButton button = (ToggleButton) daysOfWeek;
                dayToggles[index] = button;
                button.setOnClickListener((v) -> updateSaveButton());
                index++;
            }
        } else {
            LinearLayout daysOfWeek = (LinearLayout) getLifecycleActivity().findViewById(R.id.daysOfWeek);
            dayToggles = new ToggleButton[daysOfWeek.getChildCount()];
            for (int i = 0; i < daysOfWeek.getChildCount(); i++) {
                // In the nested layout each child is a wrapper whose first child is the toggle.
                if (AppFlags.isNestedToggleLayout())
                    dayToggles[i] = (ToggleButton) ((ViewGroup) daysOfWeek.getChildAt(i)).getChildAt(0);
                else
                    dayToggles[i] = (ToggleButton) daysOfWeek.getChildAt(i);
                dayToggles[i].setOnClickListener((view) -> {
                            ToggleButton toggleButton = (ToggleButton) view;
                            // The typeface mirrors the checked state, and updateSaveButton
                            // re-checks whether a name and at least one day are present.
                            toggleButton.setTypeface(toggleButton.isChecked() ? TypefaceHelper.getSelectedTypeface(getContext()) : TypefaceHelper.getUnselectedTypeface(getContext()));
                            updateSaveButton();
                        }
                );
            }
        }
        // Editing: the fields are filled from the alert, and Save starts disabled until the time
        // listener, marker drag or a day toggle enables it.
        if (alert != null) {
            mSearchInput.setText(alert.getAddress());
            mNameInput.setText(alert.getName());
            mNameInput.setSelection(mNameInput.getText().length());
            st = Checks.toCalendar(alert.getStartTime());
            end = Checks.toCalendar(alert.getEndTime());
            for (DateTime.DayOfWeek day : DateTime.DayOfWeek.toDaysList(alert.getDays())) {
                dayToggles[day.ordinal()].setChecked(true);
            }
            mTimeRangeLayout.setVisibility(View.VISIBLE);
            TimeRangeFromValue.setText(TimeFormatter.format(alert.getStartTime()));
            TimeRangeToValue.setText(TimeFormatter.format(alert.getEndTime()));
            editMode = true;
            mSaveButton.setEnabled(false);
            showSearchMode();
        } else {
            // With no selected member, or with no last location for that member's device, a fresh
            // fix is requested; the window defaults to now until one hour later with no days
            // checked.
            if (GizmoApp.getInstance().getSession().getSelectedMember() == null || GizmoApp.getInstance().getDevice(GizmoApp.getInstance().getSession()
                    .getSelectedMember().getDeviceId()).getLastLocation() == null) {
                requestCurrentLocation();
                st = Calendar.getInstance();
                end = Calendar.getInstance();
                end.add(Calendar.HOUR_OF_DAY, 1);
                for (DateTime.DayOfWeek day : DateTime.DayOfWeek.values()) {
                    dayToggles[day.ordinal()].setChecked(false);
                }
            } else {
                DeviceLocation deviceLocation = GizmoApp.getInstance().getDevice(GizmoApp.getInstance().getSession().getSelectedMember().getDeviceId()).getLastLocation();
                // Reverse geocodes the member's last location on the background executor; the
                // callback exits if the fragment is no longer attached. A found address creates or
                // moves the alert and opens search mode, and a null one just zooms the map to its
                // default view.
                new GeocoderHelper.ReverseGeocodeTask(getContext(),
                        deviceLocation.getLatitude(), deviceLocation.getLongitude(),
                        (address) -> {
                            if (isDetached() || !isAdded())
                                return;
                            if (address != null) {
                                setAddress(address);
                                showLocationOnMap(false);
                                mLocationAddress.setText(alert.getAddress());
                                mSearchInput.setText(alert.getAddress());
                                mSearchInput.setSelection(mSearchInput.getText().length());
                                showSearchMode();
                            } else {
                                MapUtils.zoomToDefault(mapboxMap);
                            }
                        }).executeOnExecutor(ThreadPools.backgroundExecutor());

                // Same default window as the no-location case: for example, at 14:20 the pickers
                // get 14:20 and 15:20.
                st = Calendar.getInstance();
                end = Calendar.getInstance();
                end.add(Calendar.HOUR_OF_DAY, 1);
                for (DateTime.DayOfWeek day : DateTime.DayOfWeek.values()) {
                    dayToggles[day.ordinal()].setChecked(false);
                }
            }
        }
        // Only the To label is filled here; the From label is handled by the onTimeRangeFromClick
        // call at the end of setup.
        mTimePickerStart.setHour(st.get(Calendar.HOUR_OF_DAY));
        mTimePickerStart.setMinute(st.get(Calendar.MINUTE));
        mTimePickerEnd.setHour(end.get(Calendar.HOUR_OF_DAY));
        mTimePickerEnd.setMinute(end.get(Calendar.MINUTE));
        TimeRangeToValue.setText(TimeFormatter.format(mTimePickerEnd.getTimeAsString()));
        mTimePickerStart.setOnTimeChangedListener(timeListener);
        mTimePickerEnd.setOnTimeChangedListener(timeListener);
        mSaveButton.setText(R.string.btn_next);

        // Dragging the marker stretches the guidelines to resize the geofence radius
        mDraggableMarker.setOnTouchListener((view, event) -> {
            view.performClick();
            if (editMode)
                mSaveButton.setEnabled(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Fraction of the screen width for this event's x; on a 1080 px screen, x =
                    // 108 gives 0.1.
                    float perc = event.getX() * 100 / screenWidth / 100;
                    // Uses the end guideline position from before this event's shift, so the
                    // preview radius lags one move behind the guidelines.
                    sliderOffset = (endGuideParams.guidePercent - .75f) * 100;
                    // Each 25 points of offset add one whole radius: with the end guide at 0.85
                    // the offset is 10, so a 300 radius previews as 300 + 0.4 × 300 = 420.
                    double currentRadius = radius + (sliderOffset / 25 * radius);
                    // Both guidelines move apart by the same fraction, and only while the end
                    // guide plus this shift stays above 0.55, which stops the circle from
                    // collapsing past that point.
                    if ((endGuideParams.guidePercent + perc) > 0.55) {
                        startGuideParams.guidePercent -= perc;
                        mFirstGuideLine.setLayoutParams(startGuideParams);
                        endGuideParams.guidePercent += perc;
                        mSecondGuideLine.setLayoutParams(endGuideParams);
                        if (currentRadius < minRadius)
                            currentRadius = minRadius;
                        else if (currentRadius > maxRadius)
                            currentRadius = maxRadius;
                        int newRadius = (int) currentRadius;
                        // The preview works on a copy, so the alert's own radius changes only when
                        // the finger lifts.
                        Alert preview = new Alert();
                        preview.copyFrom(alert);
                        preview.setRadius(newRadius);
                        // The label shows the larger of the preview radius in feet and 700.
                        mDistanceLabel.setText(String.format(Locale.getDefault(), "%d .ft", Math.max(preview.getRadiusFeet(), 700)));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // On release the scale is committed to radius and clamped. For example, an end
                    // guide at 0.85 turns 300 into 420, and that becomes the base for the next
                    // drag.
                    sliderOffset = (endGuideParams.guidePercent - .75f) * 100;
                    radius += (sliderOffset / 25 * radius);
                    if (radius < minRadius)
                        radius = minRadius;
                    else if (radius > maxRadius)
                        radius = maxRadius;
                    alert.setRadius((int) radius);
                    sliderOffset = 0f;
                    // The guidelines snap back to 0.25 and 0.75 so the next drag starts from zero
                    // offset, and the camera refits around the new circle instead.
                    startGuideParams.guidePercent = .25f;
                    mFirstGuideLine.setLayoutParams(startGuideParams);
                    endGuideParams.guidePercent = .75f;
                    mSecondGuideLine.setLayoutParams(endGuideParams);
                    LatLngBounds.b bounds = new LatLngBounds.b();
                    bounds.c(MapUtils.getRadiusPoints(new LatLng(alert.getLatitude(), alert.getLongitude()), radius));
                    LatLngBounds latLngBounds = bounds.a();
                    mapboxMap.i(CameraUpdates.newLatLngBounds(latLngBounds, quarterWidth));

                    break;
            }
            return true;
        });
        // Called with fromPickerOpen still false, so the From panel collapses, its label is
        // cleared and the flag turns true; the next tap then expands it.
        onTimeRangeFromClick();
    }

    @Override
    public void searchLocations(CharSequence charSequence, double v, double v1) {
        super.searchLocations(charSequence, v, v1);
        if (mSavedLocationsView.getAdapter() != null) {
            if (charSequence.length() == 0) {
                ((SavedLocationsAdapter) mSavedLocationsView.getAdapter()).updateItems(savedLocations);
            } else {
                List<SavedLocation> result = new ArrayList<SavedLocation>();
                for (SavedLocation location : savedLocations) {
                    if (location.getName() != null && location.getAddress() != null)
                        if (location.getName().toUpperCase().startsWith(charSequence.toString().toUpperCase()) ||
                                location.getAddress().toUpperCase().startsWith(charSequence.toString().toUpperCase())) {
                            result.add(location);
                        }
                }
                ((SavedLocationsAdapter) mSavedLocationsView.getAdapter()).updateItems(result);
            }
        }
    }

    @Override
    public void setAddress(Address address) {
        if (alert == null)
            alert = new Alert(device.getPreferences().getDistanceUnit(), address, device.getPhoneNumber());
        else
            alert.setLocation(address);
    }

    @Override
    public void setNameLayoutVisible(boolean visible) {
        super.setNameLayoutVisible(visible);
        if (!visible)
            mTimeRangeLayout.setVisibility(View.GONE);
        mSaveButton.setText(mTimeRangeLayout.getVisibility() == View.VISIBLE ?
                R.string.btn_save : R.string.btn_next);
    }

    public final boolean validateTimeRange() {
        // Times are minutes since midnight, so a window cannot cross midnight: 22:00 to 01:00
        // gives 1320 ≥ 60 and is rejected.
        int startTime = (mTimePickerStart.getHour() * 60) + mTimePickerStart.getMinute();
        int endTime = (mTimePickerEnd.getHour() * 60) + mTimePickerEnd.getMinute();
        // For the three legacy models the limit comes from the model; all other models use 8.
        // Either way the value is in hours, since it is multiplied by 60 below.
        int maxDuration =
                device.getModel()
                        .belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200) ?
                        device.getModel().getTimeRangeAlertMaximumDuratioinInMinutes() : 8;
        boolean isLegacyDevice = Device.isModelIn(device, new DeviceModel[]{DeviceModel.VC100,
                DeviceModel.VC110, DeviceModel.VC200});
        if (startTime >= endTime) {
            SnackbarBuilder snackbarBuilder = SnackbarBuilder.create(getContext());
            snackbarBuilder.setText(R.string.alert_common_time_range_start_error);
            snackbarBuilder.setLongDuration();
            snackbarBuilder.show();
            return false;
        }
        // Legacy models are limited to 120 minutes, and every other model to 480.
        if (isLegacyDevice && endTime - startTime > 120) {
            SnackbarBuilder snackbarBuilder = SnackbarBuilder.create(getContext());
            snackbarBuilder.setText(R.string.alert_common_time_range_max_error_legacy_devices);
            snackbarBuilder.setLongDuration();
            snackbarBuilder.show();
            return false;
        }
        if (!isLegacyDevice && endTime - startTime > 480) {
            SnackbarBuilder snackbarBuilder = SnackbarBuilder.create(getContext());
            snackbarBuilder.setTextWithArg(R.string.frequency_warning_2,
                    maxDuration);
            snackbarBuilder.setLongDuration();
            snackbarBuilder.show();
            return false;
        }
        if (endTime - startTime > 480) {
            SnackbarBuilder snackbarBuilder = SnackbarBuilder.create(getContext());
            snackbarBuilder.setTextWithArg(R.string.frequency_warning_2,
                    maxDuration);
            snackbarBuilder.setLongDuration();
            snackbarBuilder.show();
        } else {
            // Besides the per-model maximum, the window must be at least 10 minutes: 09:00 to
            // 09:05 is rejected. Each failed check shows a long snackbar and returns false.
            if (endTime - startTime > maxDuration * 60 ||
                    endTime - startTime < 10) {
                SnackbarBuilder snackbarBuilder = SnackbarBuilder.create(getContext());
                snackbarBuilder.setTextWithArg(R.string.frequency_warning_2,
                        maxDuration);
                snackbarBuilder.setLongDuration();
                snackbarBuilder.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only on the call that reveals the panel, so the save listener stops there and
     * the user can review the times first. The scroll is delayed so the newly visible panel has
     * been laid out and getTop gives its real position.
     */
    public final boolean showTimeRangePanel() {
        if (mTimeRangeLayout.getVisibility() == View.GONE) {
            _mapLayout.setVisibility(View.GONE);
            mTimeRangeLayout.setVisibility(View.VISIBLE);
            updateSaveLabel();
            new Handler().postDelayed(() -> {
                mScrollView.smoothScrollTo(0, mTimeRangeLayout.getTop());
            }, 200);
            return true;
        }
        return false;
    }

    /**
     * Returns seven 0/1 flags in toggle order, which the save listener turns into the alert's day
     * value through DayOfWeek.toInt.
     */
    public final int[] getSelectedDays() {
        int[] result = new int[7];
        for (int i = 0; i < dayToggles.length; i++) {
            if (dayToggles[i].isChecked())
                result[i] = 1;
            else
                result[i] = 0;
        }
        return result;
    }

    public final boolean hasSelectedDay() {
        for (int i = 0; i < dayToggles.length; i++) {
            if (dayToggles[i].isChecked())
                return true;
        }
        return false;
    }

    @Override
    public void onMapReady(MapContext map) {
        this.mapboxMap = map;
        map.E().j0(false);
        if (alert != null) {
            showLocationOnMap(false);
        } else {
            if (device.getLastLocation() != null)
                mapboxMap.J(CameraUpdates.newLatLngZoom(device.getLastLocation().getLatLng(), 17d));
            else
                MapUtils.zoomToDefault(mapboxMap);
        }
        mMapView.u0();
        // The registered callback runs on the background executor. When autoSearchEnabled and
        // showSearchOnBack are both set, it looks up the address of the map's target coordinates
        // and moves the alert there on the UI thread. It always re-arms autoSearchEnabled, so
        // clearing the flag skips exactly one run.
        mapboxMap.d(() -> ThreadPools.backgroundExecutor().execute(() -> {
            if (autoSearchEnabled && showSearchOnBack) {
                String address = GeocoderHelper.getInstance().lookupAddress(mapboxMap.p().target.b(),
                        mapboxMap.p().target.a());
                if (getLifecycleActivity() != null) {
                    getLifecycleActivity().runOnUiThread(() -> {
                        // The UI step bails out if no alert exists yet or the bound views are
                        // gone.
                        if (alert == null || mSearchInput == null || mLocationAddress == null)
                            return;
                        alert.setLatitude(mapboxMap.p().target.b());
                        alert.setLongitude(mapboxMap.p().target.a());
                        alert.setAddress(address);
                        mSearchInput.setText(address);
                        mLocationAddress.setText(address);
                        showSearchMode();
                    });
                }
            }
            autoSearchEnabled = true;
        }));
    }


    @Override
    public void showLocationOnMap(boolean center) {
        if (alert == null ||
                getContext() == null || mapboxMap == null)
            return;
        mGeofenceLayout.setVisibility(View.VISIBLE);
        mapboxMap.k();
        mapboxMap.E().i0(false);
        mapboxMap.E().G0(true);
        radius = alert.getRadius();
        LatLngBounds.b bounds = new LatLngBounds.b();
        bounds.c(MapUtils.getRadiusPoints(new LatLng(alert.getLatitude(), alert.getLongitude()), radius));
        LatLngBounds latLngBounds = bounds.a();
        mapboxMap.i(CameraUpdates.newLatLngBounds(latLngBounds, quarterWidth));
        mDistanceLabel.setText(String.format(Locale.getDefault(), "%d .ft", Math.max(alert.getRadiusFeet(), 700)));
        mLocationAddress.setText(alert.getAddress());
    }

    public final void updateSaveButton() {
        // Save needs a non-empty name and at least one checked day.
        boolean canEnabled = !TextUtils.isEmpty(mNameInput.getText()) && hasSelectedDay();
        mSaveButton.setEnabled(canEnabled);
    }

    public final void updateSaveLabel() {
        // The label reads Save only when a trimmed name exists and an alert is set; otherwise it
        // reads Next.
        if (mNameInput.getText().toString().trim().length() != 0 && alert != null) {
            mSaveButton.setText(R.string.btn_save);
        } else {
            mSaveButton.setText(R.string.btn_next);
        }
    }

    public final void updateArrow(int resId, boolean bulletOpen) {
        // The arrow's selected state is the inverse of bulletOpen. The duration text appears only
        // after both the From and To panels have been clicked at least once.
        if (getLifecycleActivity() != null) {
            ImageView arrow = getLifecycleActivity().findViewById(resId);
            if (arrow != null)
                arrow.setSelected(!bulletOpen);
        }
        if (fromClicked && toClicked)
            setWarningMessage(buildDurationText());
    }

    @Override
    public View.OnClickListener createNextClickListener() {
        return (v) -> {
            if (alert != null) {
                showEditMode();
            } else {
                SnackbarBuilder.createError(getContext())
                        .setText(R.string.location_none_failure)
                        .setLongDuration()
                        .show();
            }
        };
    }

    public final void toggleTimeRangeFrom() {
        // Expands when the flag is true, filling the label from the picker, and collapses and
        // blanks the label otherwise. The caller flips the flag afterwards, and the range is
        // validated only on the expanding call.
        if (fromPickerOpen) {
            PanelAnimator.expand(layoutTimeRangeFromPicker, false);
            TimeRangeFromValue.setText(TimeFormatter.format(mTimePickerStart.getTimeAsString()));
        } else {
            PanelAnimator.collapse(layoutTimeRangeFromPicker, false);
            TimeRangeFromValue.setText("");
        }
        updateArrow(R.id.TimeRangeFrom_Arrow, fromPickerOpen);
        if (fromPickerOpen)
            validateTimeRange();
    }

    @Override
    public View.OnClickListener createSaveClickListener() {
        // Checks run in order: name, alert, first-press panel reveal, days, time range, and
        // geofence overlap. Only then is the alert filled and saved.
        return (v) -> {
            // The button's enabled state tracks whether any day is checked, whatever the outcome
            // of this press.
            mSaveButton.setEnabled(hasSelectedDay());
            Context context = getContext();
            String name = mNameInput.getText().toString().trim();
            if (name.length() == 0) {
                SnackbarBuilder.createError(getContext())
                        .setText(R.string.location_name_failure)
                        .setLongDuration()
                        .show();
            } else if (alert != null) {
                if (showTimeRangePanel())
                    return;
                if (!hasSelectedDay()) {
                    SnackbarBuilder.createError(getContext())
                            .setText(R.string.alert_common_days_error_nodays)
                            .setLongDuration()
                            .show();
                } else if (validateTimeRange()) {
                    alert.setName(name);
                    alert.setDays(DateTime.DayOfWeek.toInt(getSelectedDays()));
                    alert.setStartTime(mTimePickerStart.getHour(), mTimePickerStart.getMinute());
                    alert.setEndTime(mTimePickerEnd.getHour(), mTimePickerEnd.getMinute());
                    // Models without overlapped-geofence support refuse an alert that overlaps the
                    // device's other alerts, and show an explanatory dialog.
                    if (!device.getModel().supportsOverlappedGeofences() && alert.overlaps(device.getOtherAlerts())) {
                        AlertDialogBuilder.with(context)
                                .setTitle(R.string.location_overlap_title)
                                .setMessage(R.string.location_overlap_body)
                                .setPositiveButton(R.string.got_it)
                                .show();
                        return;
                    }
                    // For models other than these five, the radius is converted into the device's
                    // distance unit and back before saving.
                    if (device.getModel() != DeviceModel.SMART_LOCATOR &&
                            device.getModel() != DeviceModel.TRACKER &&
                            device.getModel() != DeviceModel.GP3 &&
                            device.getModel() != DeviceModel.ZW20 &&
                            device.getModel() != DeviceModel.DW) {
                        alert.setRadius(
                                MapUtils.convertFromUnit(
                                        MapUtils.convertToUnit(alert.getRadius(),
                                                device.getPreferences().getDistanceUnit())));
                    }
                    // Saving is asynchronous. Success returns to the previous screen through the
                    // main looper, and failure opens the error dialog with the device.
                    AlertSaver.save(getContext(), device, alert, (saved) -> {
                        if (saved) new Handler(Looper.getMainLooper()).post(() -> {
                            getMainActivity().goBack();
                        });
                        else
                            AlertErrorDialog.create(getContext(), device).show();
                    });
                }
            } else {
                SnackbarBuilder.createError(context)
                        .setText(R.string.location_none_failure)
                        .setShortDuration()
                        .show();
            }
        };
    }

    public final void toggleTimeRangeTo() {
        // Collapsing To also collapses From, clears fromPickerOpen, refills the From label and
        // resets its arrow, so both panels close together.
        if (toPickerOpen) {
            PanelAnimator.expand(layoutTimeRangeToPicker, false);
            TimeRangeToValue.setText(TimeFormatter.format(mTimePickerEnd.getTimeAsString()));
        } else {
            PanelAnimator.collapse(layoutTimeRangeToPicker, false);
            TimeRangeToValue.setText("");
            PanelAnimator.collapse(layoutTimeRangeFromPicker, false);
            fromPickerOpen = false;
            TimeRangeFromValue.setText(TimeFormatter.format(mTimePickerStart.getTimeAsString()));
            updateArrow(R.id.TimeRangeFrom_Arrow, true);
        }
        updateArrow(R.id.TimeRangeTo_Arrow, toPickerOpen);
        if (toPickerOpen)
            validateTimeRange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDismissWarningMessage();
    }

    @OnClick
    @Optional
    public void onDismissWarningMessage() {
        setWarningMessage(null);
    }

    @OnClick
    public void onTimeRangeFromClick() {
        toggleTimeRangeFrom();
        fromPickerOpen = !fromPickerOpen;
        fromClicked = true;
    }

    @OnClick
    public void onTimeRangeToClick() {
        toggleTimeRangeTo();
        toPickerOpen = !toPickerOpen;
        toClicked = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWarningMessage(null);
    }

    @Override
    public TextWatcher getSearchTextWatcher()
    {
        if (searchTextWatcher == null)
        {
            searchTextWatcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {

                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    String textValue = mSearchInput.getText().toString();
                    if(alert != null)
                        searchLocations(textValue,
                                alert.getLatitude(),
                                alert.getLongitude());
                }
            };
        }
        return searchTextWatcher;
    }

    /**
     * The picker difference is turned into seconds; a negative gap gives the frequency warning.
     * For example, 09:00 to 17:30 gives 30600 s, which is 8 h and 30 min.
     */
    public final SpannableString buildDurationText() {
        long startMillis = mTimePickerStart.getTime();
        long endMillis = mTimePickerEnd.getTime();
        long millis = (endMillis - startMillis) / 1000;
        if (millis < 0)
            return new SpannableString(getString(R.string.frequency_warning));
        long hours = millis / 3600;
        long mins = (millis - (hours * 3600)) / 60;
        if (!Device.isModelIn(device, new DeviceModel[]{DeviceModel.VC100, DeviceModel.VC110, DeviceModel.VC200})) {
            // Anything over 8 h 00 min (over 2 h for the legacy models) returns a red limit
            // message instead of the duration, so 8 h 30 min is flagged here.
            if ((int) hours == 8 && (int) mins > 0 || (int) hours > 8) {
                SpannableString wrongSpan =
                        new SpannableString(getString(R.string.time_range_should_between));
                wrongSpan.setSpan(new ForegroundColorSpan(Color.RED),
                        0, wrongSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wrongSpan.setSpan(new RelativeSizeSpan(1.0f),
                        0, wrongSpan.length(), 0);
                return wrongSpan;
            }
        } else {
            if ((int) hours == 2 && (int) mins > 0 || (int) hours > 2) {
                SpannableString wrongSpan =
                        new SpannableString(getString(R.string.max_time_range_legacy_devices));
                wrongSpan.setSpan(new ForegroundColorSpan(Color.RED),
                        0, wrongSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wrongSpan.setSpan(new RelativeSizeSpan(1.0f),
                        0, wrongSpan.length(), 0);
                return wrongSpan;
            }
        }
        // The hours and minutes fill the description template. The bold span starts 5 characters
        // after "for: ", the length of that label, and is added only when the label is found.
        String data = String.format(getString(R.string.alert_common_time_range_desc),
                String.valueOf(((int) hours)), String.valueOf((int) mins));
        SpannableString span = new SpannableString(data);
        // Bold the duration that follows the "for: " label, if the label is present
        int labelIndex = data.indexOf("for: ");
        int startingIndex = labelIndex + 5;
        int endIndex = data.length();
        if (labelIndex >= 0)
            AppFlags.applySpan(span, AppFlags.SpanStyle.Bold, startingIndex, endIndex);
        return span;
    }

    public final void setWarningMessage(@Nullable SpannableString message) {
        // A null or empty message hides the warning layer; any text shows it. Both views are
        // null-checked because either can be absent.
        boolean visibility = TextUtils.isEmpty(message);

        if (_warningMessage != null)
            _warningMessage.setText(message);
        if (_warningLayer != null)
            _warningLayer.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

}
