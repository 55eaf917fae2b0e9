/*
 * Drives a screen that creates or edits a location-based alert for one device: the user picks a
 * place, sizes a circular geofence on a map, names it, chooses weekdays and a start and end time,
 * then saves. onSetupView reads the fragment arguments, loads the device and any alert being
 * edited, and seeds the form and pickers; onMapReady then frames the map. The shared alertEntity
 * is created lazily by whichever path first yields a location (reverse geocoding, a saved place,
 * current location or a search address) and is mutated until onSaveClick validates it and hands it
 * to AlertSaver. The action button walks the user through search, next and edit modes; the first
 * Save press reveals the weekday section and the second one validates and saves.
 */
package com.cybemex.gizmoguard.flow.main.devices.track_alerts;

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
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;
import butterknife.Optional;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norveno.shared.helpers.DateTime;
import com.norveno.shared.interactBoxes.InteractBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.DeviceType;
import unnamed.CalendarUtil;
import unnamed.LayoutUtil;
import unnamed.UiHandler;
import unnamed.AlertController;
import unnamed.ErrorDialogs;
import unnamed.FontUtil;
import unnamed.ViewUtil;
import unnamed.AddressResolver;
import unnamed.AlertBinding;
import unnamed.AlertSaver;
import unnamed.SaveCallback;
import unnamed.ThreadPool;
import unnamed.MessageBuilder;
import unnamed.GeoUtil;
import unnamed.BaseFragment;
import unnamed.ProfileImageLoader;
import unnamed.TimeFormatter;
import unnamed.DensityUtil;
import unnamed.KeyboardUtils;

/**
 * Uses binding, timeBinding, map, isAddressCenter, trackCameraAddress and searchWatcher, which are
 * fields declared outside this class and reached through the BaseFragment superclass.
 */
public class LocationAlertFragment extends BaseFragment
{
    /**
     * Weekday toggles in layout order; index 0 is Monday and index 6 is Sunday, matching the
     * Calendar mapping used in onSetupView and DateTime.DayOfWeek ordinals.
     */
    public ToggleButton[] dayToggles;

    public DeviceData deviceData;

    /**
     * Scaled drag amount, (bottom guide percent minus 0.75) times 100; it is 0 while the guides
     * rest at 0.25 and 0.75.
     */
    public float geofenceSizeUP = 0;

    public ConstraintLayout.LayoutParams topGuideParams;

    public ConstraintLayout.LayoutParams bottomGuideParams;

    /**
     * Committed geofence radius in meters; a drag scales it and then clamps it to the range from
     * minRadiusMeters to maxRadiusMeters.
     */
    public double radiusMeters;

    public double minRadiusMeters, maxRadiusMeters;

    public LocationAlertEntity alertEntity;

    /**
     * Screen width in pixels; drag offsets are divided by it to get a fraction of the screen.
     */
    public int sWidth;

    /**
     * A quarter of the screen width, used as camera padding around the geofence bounds; for
     * example 1080 px gives 270.
     */
    public int mapPadding;

    /**
     * Each flag records whether its time section is expanded; the refresh methods read it before
     * the toggle methods flip it.
     */
    public boolean isStartTimeVisible, isEndTimeVisible;


    /**
     * isEditings marks an existing alert being edited, in which case time or radius changes
     * re-enable the action button.
     */
    public boolean startTimeInteracted = false, endTimeInteracted = false, isEditings = false;

    /**
     * All saved places, used as the source for the prefix filter in onSearchTextChanged.
     */
    public List<GeoPlaceEntity> places;

    /**
     * Builds the fragment with its arguments; alertId -1 is the value onSetupView treats as
     * "create a new alert".
     */
    public static LocationAlertFragment newInstance(String deviceId, long alertId)
    {
        LocationAlertFragment fragment = new LocationAlertFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("device_id", deviceId);
        fragmentArgs.putLong("alert_index", alertId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public void onSetupView()
    {
        binding.header.setTitle(R.string.location_based_alert_title);
        binding.contentView.setVisibility(View.VISIBLE);
        binding.searchInput.setOnClickListener(this::onSearchFieldClick);

        // False makes the first camera-idle event skip the reverse lookup, so programmatic camera
        // moves during setup do not overwrite the address.
        isAddressCenter = false;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        sWidth = displaymetrics.widthPixels;
        // mapPadding holds a quarter of the screen width; for example 1080 px gives 270.
        mapPadding = sWidth / 4;

        // Keeps the guideline params so onRadiusTouch can shift their guidePercent values and
        // reapply them.
        topGuideParams = (ConstraintLayout.LayoutParams) binding.topGuideline.getLayoutParams();
        bottomGuideParams = (ConstraintLayout.LayoutParams) binding.bottomGuideline.getLayoutParams();

        Bitmap childPic = ProfileImageLoader.load(GizmoApp.getInstance().getAccount().getKidProfile().getId(), true);

        binding.childImage.setImageBitmap(childPic);

        alertEntity = null;
        // Missing argument reads as -1, which means no existing alert and a new one is built
        // later.
        long alertId = getFragmentArgs().getLong("alert_index", -1);
        String deviceId = getFragmentArgs().getString("device_id");
        // Without a device id there is nothing to attach an alert to, so the screen backs out.
        if(!TextUtils.isEmpty(deviceId))
        {
            deviceData = GizmoApp.getInstance().getDeviceData(deviceId);
            if(alertId != -1)
            {
                alertEntity = new LocationAlertEntity();
                // Works on a new entity filled by cloneLocationAlertEntity rather than on the
                // object held by deviceData.
                alertEntity.cloneLocationAlertEntity(deviceData.getLocationAlertByServerId(alertId));
            }
        }
        else if(getActivity() != null)
        {
            getActivity().onBackPressed();
            return;
        }

        // The radius fields are reset here; for an existing alert refreshMapOverlay later replaces
        // radiusMeters with the alert's stored radius.
        if(DeviceData.deviceBelongsTo(deviceData, DeviceType.GP3, DeviceType.ZW20, DeviceType.DW, DeviceType.GW3))
        {
            // geofence minimum radius is +/- 700 ft which is equivalent to 213.36 meters
            radiusMeters = 213.36f;
            minRadiusMeters = 213.36f;
            maxRadiusMeters = 5000;
        }
        else
        {
            // geofence minimum radius is 300 m, about 1000 ft
            radiusMeters = 300;
            minRadiusMeters = 300;
            maxRadiusMeters = 5000;
        }

        if(getContext() != null)
        {
            // Draws the circle drawable centred on a canvas four times its size; for a 24 px
            // drawable the bitmap is 96 px and the bounds are 36 to 60 on each axis.
            Drawable dot = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle);
            final int dotScale = 4;
            int bitmapHeight = dot.getIntrinsicHeight() * dotScale;
            int bitmapWidth = dot.getIntrinsicWidth() * dotScale;
            int drawableHeight = dot.getIntrinsicHeight();
            int drawableWidth = dot.getIntrinsicWidth();
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            int left = (bitmapWidth - drawableWidth) / 2;
            int top = (bitmapHeight - drawableHeight) / 2;
            int right = (bitmapWidth + drawableWidth) / 2;
            int bottom = (bitmapHeight + drawableHeight) / 2;
            dot.setBounds(left, top, right, bottom);
            dot.draw(canvas);
        }

        places = GizmoApp.getInstance().getGeoPlaces();

        binding.placesList.setLayoutManager(new LinearLayoutManager(getContext()));
        PlaceAdapter adapter = new PlaceAdapter(places);
        binding.placesList.setAdapter(adapter);
        // Choosing a place from the list goes to onPlaceSelected, which creates or moves the alert
        // location.
        adapter.setOnPlaceClickListener(this::onPlaceSelected);

        TimePicker.OnTimeChangedListener timeChangedListener = this::onTimeChanged;

        LinearLayout radioGroup = getActivity().findViewById(R.id.daysOfWeek);
        dayToggles = new ToggleButton[radioGroup.getChildCount()];
        for(int i = 0; i < radioGroup.getChildCount(); ++i)
        {
            // The alternate layout wraps each toggle in its own ViewGroup, so the toggle is that
            // group's first child.
            if(LayoutUtil.isAlternateLayout())
            {
                dayToggles[i] = (ToggleButton) ((ViewGroup) radioGroup.getChildAt(i)).getChildAt(0);
            }
            else
            {
                dayToggles[i] = (ToggleButton) radioGroup.getChildAt(i);
            }

            dayToggles[i].setOnClickListener(this::onDayToggled);
        }

        Calendar initialStart;
        Calendar initialEnd;
        // Three starting states: editing an existing alert, a new alert seeded from the first
        // linked device's last location, or a new alert waiting for the current location.
        if(alertEntity != null)
        {
            binding.searchInput.setText(alertEntity.getAddress());
            binding.nameInput.setText(alertEntity.getName());
            binding.nameInput.setSelection(binding.nameInput.getText().length());

            initialStart = CalendarUtil.toCalendar(alertEntity.getStartTime());
            initialEnd = CalendarUtil.toCalendar(alertEntity.getEndTime());

            // Checks each stored repeating day through its enum ordinal, which indexes dayToggles.
            for(DateTime.DayOfWeek day : DateTime.DayOfWeek.toDaysList(alertEntity.getRepeatingDays()))
            {
                dayToggles[day.ordinal()].setChecked(true);
            }

            binding.daysSection.setVisibility(View.VISIBLE);

            timeBinding.startTimeText.setText(TimeFormatter.format(alertEntity.getStartTime()));
            timeBinding.endTimeText.setText(TimeFormatter.format(alertEntity.getEndTime()));
            isEditings = true;

            // Starts disabled while editing; onTimeChanged and onRadiusTouch enable it once
            // something changes.
            binding.actionButton.setEnabled(false);
            showNextMode();
        }
        else if(GizmoApp.getInstance().getAccount().getFirstLinkedDevice() != null &&
                GizmoApp.getInstance().getDeviceData(GizmoApp.getInstance().getAccount().getFirstLinkedDevice().getId()).getLastSuccessfulLocation() != null)
        {
            LocationEntity entity = GizmoApp.getInstance().getDeviceData(GizmoApp.getInstance().getAccount().getFirstLinkedDevice().getId()).getLastSuccessfulLocation();
            // Reverse geocoding runs on the shared executor, and onAddressResolved receives the
            // result and builds the alert.
            new AddressResolver.ReverseGeocodeTask(getContext(), entity.getLatitude(), entity.getLongitude(),
                    this::onAddressResolved).executeOnExecutor(ThreadPool.getExecutor());
            // A new alert defaults to a one-hour window starting now; for example 14:20 gives
            // 14:20 to 15:20.
            initialStart = Calendar.getInstance();
            initialEnd = Calendar.getInstance();
            initialEnd.add(Calendar.HOUR_OF_DAY, 1);
            for(DateTime.DayOfWeek day : DateTime.DayOfWeek.values())
                dayToggles[day.ordinal()].setChecked(false);
            // Converts Calendar.DAY_OF_WEEK (Sunday=1 to Saturday=7) to a Monday-first index:
            // Monday 2 becomes (2+5)%7 = 0 and Sunday 1 becomes 6.
            int challengeDate = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
            selectDay(challengeDate); // Today
        }
        else
        {
            // No known location, so the current one is requested; onLocationResolved then builds
            // the alert.
            requestCurrentLocation();
            initialStart = Calendar.getInstance();
            initialEnd = Calendar.getInstance();
            initialEnd.add(Calendar.HOUR_OF_DAY, 1);
            for(DateTime.DayOfWeek day : DateTime.DayOfWeek.values())
                dayToggles[day.ordinal()].setChecked(false);
        }
        // The pickers are set before the listeners are attached below, so these initial values do
        // not trigger onTimeChanged.
        timeBinding.startTimePicker.setHour(initialStart.get(Calendar.HOUR_OF_DAY)); // start time
        timeBinding.startTimePicker.setMinute(initialStart.get(Calendar.MINUTE)); // start time
        timeBinding.endTimePicker.setHour(initialEnd.get(Calendar.HOUR_OF_DAY)); // end time
        timeBinding.endTimePicker.setMinute(initialEnd.get(Calendar.MINUTE)); // end time

        timeBinding.endTimeText.setText(TimeFormatter.format(timeBinding.endTimePicker.getTimeAsString()));

        timeBinding.startTimePicker.setOnTimeChangedListener(timeChangedListener);
        timeBinding.endTimePicker.setOnTimeChangedListener(timeChangedListener);

        binding.actionButton.setText(R.string.btn_next);

        binding.radiusHandle.setOnTouchListener(this::onRadiusTouch);

        timeBinding.endTimeHeader.setOnClickListener(this::onToTimeClick);

        timeBinding.startTimeHeader.setOnClickListener(this::onFromTimeClick);

        // isStartTimeVisible starts false, so this first toggle expands the start section and sets
        // the flag to true.
        toggleFromTimeSection();
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap)
    {
        this.map = mapboxMap;
        // The view is first framed on the alert circle when editing, then on the device's last
        // location at zoom 17, otherwise on a default location.
        mapboxMap.z().k0(false);

        if(alertEntity != null)
        {
            refreshMapOverlay(false);
        }
        else if(deviceData.getLastSuccessfulLocation() != null)
        {
            this.map.F(
                    CameraUpdateFactory.newLatLngZoom(deviceData.getLastSuccessfulLocation().getLocation(), 17));
        }
        else
        {
            GeoUtil.centerOnDefaultLocation(this.map);
        }

        // Registers onCameraIdle with the map; it drives the reverse lookup of the address at the
        // map centre.
        this.map.b(this::onCameraIdle);
    }

    @Override
    public void refreshMapOverlay(boolean fromGeofenceUpdate)
    {
        // Does nothing until an alert location, a context and the map all exist; callers may
        // invoke it before the map is ready.
        if(alertEntity != null && getContext() != null && map != null)
        {
            binding.geofenceOverlay.setVisibility(View.VISIBLE);
            map.l();

            map.z().j0(false);
            map.z().L0(true);

            // The alert's stored radius becomes the base that later drags scale.
            radiusMeters = alertEntity.getRadius();

            // Frames the camera on the points GeoUtil.boundingPoints returns for the circle,
            // padded by a quarter of the screen width.
            LatLngBounds bounds = new LatLngBounds.Builder().c(GeoUtil.boundingPoints(
                    new LatLng(alertEntity.getLatitude(), alertEntity.getLongitude()),
                    radiusMeters)).build();
            map.j(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding));


            // The label never shows less than 700 ft, even when the stored radius is smaller in
            // feet.
            binding.radiusText.setText(String.format(Locale.getDefault(), "%d .ft",
                    Math.max(alertEntity.getRadiusInFeet(), 700)));

            binding.addressText.setText(alertEntity.getAddress());
        }
    }

    @Override
    public void showSearchMode()
    {
        // With save false, setSaveButtonMode also hides the weekday section and labels the button
        // Next.
        setSaveButtonMode(false);
        binding.actionButton.setEnabled(false);
        binding.searchBar.setVisibility(View.VISIBLE);
        binding.searchResults.setVisibility(View.VISIBLE);
        // A clear icon is shown when there is text to delete, otherwise a magnifier.
        if(binding.searchInput.getText().length() > 0)
        {
            binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.searchIcon.getContext(), R.drawable.ic_delete));
        }
        else
        {
            binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.searchIcon.getContext(), R.drawable.ic_magnifying));
        }
    }

    @Override
    public void showNextMode()
    {
        // Returns to the location step; the overlay shows only once an alert location exists.
        binding.locationSection.setVisibility(View.VISIBLE);
        if(map != null)
        {
            map.z().L0(true);
        }
        setSaveButtonMode(false);
        binding.searchResults.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboardFor(getView());
        binding.actionButton.setText(R.string.btn_next);
        binding.actionButton.setEnabled(true);
        binding.actionButton.setOnClickListener(getNextClickListener());
        if(alertEntity != null)
        {
            binding.geofenceOverlay.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.geofenceOverlay.setVisibility(View.GONE);
        }
        binding.searchBar.setVisibility(View.VISIBLE);
        if(binding.searchInput.getText().length() > 0)
        {
            binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.searchIcon.getContext(), R.drawable.ic_delete));
        }
        else
        {
            binding.searchIcon.setImageDrawable(
                    ContextCompat.getDrawable(binding.searchIcon.getContext(), R.drawable.ic_magnifying));
        }
        // This final enable overrides the earlier setEnabled(true): Next is usable only when the
        // search field holds text.
        binding.actionButton.setEnabled(binding.searchInput.getText().length() > 0);
    }

    @Override
    public void showEditMode()
    {
        // Stops camera-idle lookups from replacing the chosen address while the user fills in
        // details.
        trackCameraAddress = false;
        map.z().L0(false);
        // Save starts enabled only when a name is already present.
        binding.actionButton.setEnabled(binding.nameInput.getText().toString().length() > 0);
        binding.searchBar.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getActivity());
        binding.actionButton.setText(R.string.btn_save);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.actionButton.setOnClickListener(getSaveClickListener());
        binding.nameSection.setVisibility(View.VISIBLE);
        binding.geofenceOverlay.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.detailsSection.setVisibility(View.VISIBLE);
        setSaveButtonMode(true);

    }

    @Override
    public void onLocationResolved(Location currentLocation, Address address)
    {
        // The formatted address becomes the location label and the alert's address.
        String fullAddress = AddressResolver.getInstance().format(address);
        setLocationLabels("", fullAddress);

        if(alertEntity == null)
        {
            // A new alert takes the device's first free alert index so it does not collide with
            // existing alerts.
            alertEntity = new LocationAlertEntity(deviceData.getDevice().getId(),
                    currentLocation, fullAddress, deviceData.getFirstFreeLocationAlertIndexOnDevice());
        }
        else
        {
            alertEntity.updateLocation(currentLocation, fullAddress);
        }
        refreshMapOverlay(false);
    }

    @Override
    public void onSearchTextChanged(CharSequence s, double targetLatitude, double targetLongitude)
    {
        super.onSearchTextChanged(s, targetLatitude, targetLongitude);
        if(binding.placesList.getAdapter() != null)
        {
            // An empty query restores the full place list.
            if(s.length() == 0)
            {
                ((PlaceAdapter) binding.placesList.getAdapter()).setPlaces(places);
            }
            else
            {
                List<GeoPlaceEntity> filteredPlaces = new ArrayList<>();
                for(GeoPlaceEntity geoPlace : places)
                {
                    // Places missing a name or address are left out of filtered results.
                    if(geoPlace.getName() != null && geoPlace.getAddress() != null)
                    {
                        // Case-insensitive prefix match on either name or address; for example
                        // "ma" matches "Main St" but not "Lomax".
                        if(geoPlace.getName().toUpperCase().startsWith(s.toString().toUpperCase()) ||
                                geoPlace.getAddress().toUpperCase().startsWith(
                                        s.toString().toUpperCase()))
                        {
                            filteredPlaces.add(geoPlace);
                        }
                    }
                }
                ((PlaceAdapter) binding.placesList.getAdapter()).setPlaces(filteredPlaces);
            }
        }
    }

    @Override
    public void updateAddress(Address address)
    {
        // Creates the alert at the first free index when none exists yet; otherwise only its
        // address-derived fields change.
        if(alertEntity == null)
        {
            alertEntity = new LocationAlertEntity(deviceData.getDevice().getId(), address,
                    deviceData.getFirstFreeLocationAlertIndexOnDevice());
        }
        else
        {
            alertEntity.update(address);
        }
    }

    @Override
    public void setSaveButtonMode(boolean save)
    {
        super.setSaveButtonMode(save);
        // Leaving save mode hides the weekday section, so the label below becomes Next.
        if(!save)
        {
            binding.daysSection.setVisibility(View.GONE);
        }
        // The label follows the weekday section: Save while it is visible, Next otherwise.
        binding.actionButton.setText(
                (binding.daysSection.getVisibility() == View.VISIBLE) ? R.string.btn_save : R.string.btn_next);
    }

    @OnClick
    @Optional
    public void onDismissWarningMessage()
    {
        showDurationWarning(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        showDurationWarning(null);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        onDismissWarningMessage();
    }

    /**
     * refreshFromTime reads the flag before it is flipped, so the flag afterwards tells whether
     * the section is expanded.
     */
    public void toggleFromTimeSection()
    {
        refreshFromTime();
        isStartTimeVisible = !isStartTimeVisible;
        // Marks the section as used; updateArrow shows the duration only after both sections have
        // been used.
        startTimeInteracted = true;
    }

    public void toggleToTimeSection()
    {
        refreshToTime();
        isEndTimeVisible = !isEndTimeVisible;
        endTimeInteracted = true;
    }

    @Override
    public View.OnClickListener getNextClickListener()
    {
        return this::onNextClick;
    }

    @Override
    public View.OnClickListener getSaveClickListener()
    {
        return this::onSaveClick;
    }

    @Override
    public TextWatcher getSearchTextWatcher()
    {
        // The watcher is created once and reused on later calls.
        if(searchWatcher == null)
        {
            searchWatcher = new TextWatcher()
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
                    String searchText = getBinding(LocationAlertFragment.this).searchInput.getText().toString();
                    // Search text is forwarded only after an alert location exists, since the
                    // search needs its coordinates as a target.
                    if(getAlertEntity(LocationAlertFragment.this) != null)
                        onSearchTextChanged(searchText,
                                getAlertEntity(LocationAlertFragment.this).getLatitude(),
                                getAlertEntity(LocationAlertFragment.this).getLongitude());
                }
            };
        }
        return searchWatcher;
    }

    public final void updateSaveEnabled()
    {
        // Saving needs a non-empty name and at least one checked weekday.
        boolean saveEnabled = !TextUtils.isEmpty(binding.nameInput.getText()) && hasSelectedDay();
        binding.actionButton.setEnabled(saveEnabled);
    }

    public final void updateButtonText()
    {
        // Save appears only when a trimmed name exists and an alert location is set.
        if(binding.nameInput.getText().toString().trim().length() == 0 || alertEntity == null)
            binding.actionButton.setText(R.string.btn_next);
        else
            binding.actionButton.setText(R.string.btn_save);
    }

    public final void updateArrow(int arrowId, boolean expandStatus)
    {
        if(getActivity() != null)
        {
            ImageView arrow = getActivity().findViewById(arrowId);
            if(arrow != null)
            {
                // The arrow is selected when the section is collapsed, meaning expandStatus was
                // false.
                arrow.setSelected(!expandStatus);
            }
        }

        if(startTimeInteracted && endTimeInteracted)
            // show the duration once both time sections have been used
            showDurationWarning(buildDurationText());
    }

    public final void refreshFromTime()
    {
        // Visible before the toggle means this call collapses it and shows the chosen time as
        // text; otherwise it expands and clears the text.
        if(isStartTimeVisible)
        {
            ViewUtil.collapse(timeBinding.startTimeSection, false);
            timeBinding.startTimeText.setText(
                    TimeFormatter.format(timeBinding.startTimePicker.getTimeAsString()));
        }
        else
        {
            ViewUtil.expand(timeBinding.startTimeSection, false);
            timeBinding.startTimeText.setText("");
        }

        updateArrow(R.id.TimeRangeFrom_Arrow, isStartTimeVisible);

        // The range is validated when the section is closing, after the user has picked a time.
        if(isStartTimeVisible)
            validateTimeRange();
    }

    public final void refreshToTime()
    {
        if(isEndTimeVisible)
        {
            ViewUtil.collapse(timeBinding.endTimeSection, false);
            timeBinding.endTimeText.setText(
                    TimeFormatter.format(timeBinding.endTimePicker.getTimeAsString()));
        }
        else
        {
            // Opening the end picker closes the start picker, so only one picker is expanded at a
            // time.
            ViewUtil.expand(timeBinding.endTimeSection, false);
            timeBinding.endTimeText.setText("");
            // when opening To Time, close From Time
            ViewUtil.collapse(timeBinding.startTimeSection, false);
            // Forces the start flag to collapsed so the next start toggle expands it again.
            isStartTimeVisible = false;
            timeBinding.startTimeText.setText(
                    TimeFormatter.format(timeBinding.startTimePicker.getTimeAsString()));
            updateArrow(R.id.TimeRangeFrom_Arrow, true);
        }

        updateArrow(R.id.TimeRangeTo_Arrow, isEndTimeVisible);

        if(isEndTimeVisible)
            validateTimeRange();
    }

    public final SpannableString buildDurationText()
    {
        SpannableString description;

        // Calculate duration between start/end times
        long diff = (timeBinding.endTimePicker.getTime() - timeBinding.startTimePicker.getTime()) / 1000;
        // An end before the start gives a negative diff and only the warning text.
        if(diff < 0)
        {
            description = new SpannableString(
                    getString(R.string.frequency_warning));
            return description;
        }

        long hours = diff / 3600;
        // For example diff 9000 gives hours 2 and minutes (9000-7200)/60 = 30.
        long minutes = (diff - hours * 3600) / 60;

        // VC100, VC110 and VC200 devices allow at most 2 hours,
        // other devices at most 8 hours
        if(DeviceData.deviceBelongsTo(deviceData, DeviceType.VC100, DeviceType.VC110, DeviceType.VC200))
        {
            // More than exactly 2 hours is over the limit: 2 h 0 min passes, while 2 h 30 min or 3
            // h gives the red warning.
            if(((int) hours == 2 && (int) minutes > 0) || (int) hours > 2)
            {
                // show warning for max hours
                description = new SpannableString(
                        getString(R.string.max_time_range_legacy_devices));
                description.setSpan(new ForegroundColorSpan(Color.RED), 0, description.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                description.setSpan(new RelativeSizeSpan(1.0f), 0, description.length(), 0);
                return description;
            }
        }
        else
        {
            // The same rule with an 8-hour ceiling: 8 h 0 min passes, 8 h 1 min does not.
            if(((int) hours == 8 && (int) minutes > 0) || (int) hours > 8)
            {
                // show warning for max hours
                description = new SpannableString(
                        getString(R.string.time_range_should_between));
                description.setSpan(new ForegroundColorSpan(Color.RED), 0, description.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                description.setSpan(new RelativeSizeSpan(1.0f), 0, description.length(), 0);
                return description;
            }
        }
        String durationText = getString(R.string.alert_common_time_range_desc, hours, minutes);
        description = new SpannableString(durationText);

        // beef up the duration time
        int beefUp = durationText.indexOf("for: ");
        if(beefUp >= 0)
        {
            DensityUtil.applyStyle(description, DensityUtil.Style.Bold, beefUp + 5, durationText.length());
        }
        return description;
    }

    public final void showDurationWarning(@Nullable SpannableString warningText)
    {
        TextUtils.isEmpty(warningText);
    }

    private boolean onRadiusTouch(View view, MotionEvent motionEvent)
    {
        // Every touch sends a click, and while editing any touch re-enables the action button.
        view.performClick();
        if(isEditings)
        {
            binding.actionButton.setEnabled(true);
        }
        switch(motionEvent.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                // The horizontal touch position as a fraction of the screen width; the *100 and
                // /100 cancel, so for example x=108 on a 1080 px screen gives 0.1.
                float offsetPercent = ((((motionEvent.getX() * 100) / sWidth)) / 100);
                float bottomGuide = bottomGuideParams.guidePercent;
                // Radius change comes from how far the bottom guide sits past 0.75: a guide at
                // 0.80 gives 5, scaled to 0.2, so a 300 m radius previews as 360 m.
                geofenceSizeUP = bottomGuide - .75f;
                geofenceSizeUP *= 100;
                float offsetScaled = (geofenceSizeUP / 25f);
                double difference = offsetScaled * radiusMeters;
                double radiusLive = radiusMeters + difference;
                // The guides move only while the bottom guide plus this offset stays above 0.55,
                // which limits how far the circle can shrink on screen.
                if(bottomGuide + offsetPercent > .55)
                {
                    // The top and bottom guides move apart by the same fraction, so the overlay
                    // grows or shrinks around its centre.
                    topGuideParams.guidePercent -= offsetPercent;
                    binding.topGuideline.setLayoutParams(topGuideParams);
                    bottomGuideParams.guidePercent += offsetPercent;
                    binding.bottomGuideline.setLayoutParams(bottomGuideParams);

                    // The preview is clamped to the device's radius range before it is shown.
                    if(radiusLive < minRadiusMeters)
                    {
                        radiusLive = minRadiusMeters;
                    }
                    else if(radiusLive > maxRadiusMeters)
                    {
                        radiusLive = maxRadiusMeters;
                    }

                    // The label shows feet, with 700 ft as its floor.
                    if(GeoUtil.metersToFeet((int) radiusLive, deviceData.getDevice().getId()) > 700)
                    {
                        binding.radiusText.setText(GeoUtil.metersToFeet((int) radiusLive,
                                deviceData.getDevice().getId()) + " .ft");
                    }
                    else
                    {
                        binding.radiusText.setText("700 .ft");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release the radius is recomputed from the final guide position and committed
                // to radiusMeters; alertEntity must already exist here.
                geofenceSizeUP = bottomGuideParams.guidePercent - .75f;
                geofenceSizeUP *= 100;
                offsetScaled = (geofenceSizeUP / 25f);
                difference = offsetScaled * radiusMeters;
                radiusMeters += difference;

                if(radiusMeters < minRadiusMeters)
                {
                    radiusMeters = minRadiusMeters;
                }
                else if(radiusMeters > maxRadiusMeters)
                {
                    radiusMeters = maxRadiusMeters;
                }
                // The entity keeps whole meters.
                alertEntity.setRadius((int) radiusMeters);
                geofenceSizeUP = 0;

                // The overlay resets to its rest position at 0.25 and 0.75, and the camera is
                // refitted so the new radius matches that size.
                topGuideParams.guidePercent = .25f;
                binding.topGuideline.setLayoutParams(topGuideParams);
                bottomGuideParams.guidePercent = .75f;
                binding.bottomGuideline.setLayoutParams(bottomGuideParams);

                LatLngBounds bounds = new LatLngBounds.Builder().c(GeoUtil.boundingPoints(
                        new LatLng(alertEntity.getLatitude(), alertEntity.getLongitude()),
                        radiusMeters)).build();
                map.j(CameraUpdateFactory.newLatLngBounds(bounds, mapPadding));
                break;
        }
        return true;
    }

    private void onCameraAddressResolved(String address)
    {
        if(alertEntity != null)
        {
            // The entity coordinates are read again from the map when the result arrives, so they
            // can differ from the ones that were looked up.
            if(binding.searchInput != null && binding.addressText != null)
            {
                alertEntity.setLatitude(map.q().target.a());
                alertEntity.setLongitude(map.q().target.b());
                alertEntity.setAddress(address);
                binding.searchInput.setText(address);
                binding.addressText.setText(address);
                // Returns to the location step with the new address filled in.
                showNextMode();
            }
        }
    }

    private void resolveCameraAddress()
    {
        // Looks up only when this idle is not the first after a reset and tracking is on; either
        // way later idles become eligible.
        if(isAddressCenter && trackCameraAddress)
        {
            // Look up the address at the map center off the main thread
            LatLng target = map.q().target;
            ThreadPool.getExecutor().execute(() -> {
                String address = AddressResolver.getInstance().getAddressLine(target.a(), target.b());
                // The callback is skipped once the fragment has no activity, and otherwise runs on
                // the UI thread because it changes views.
                if(getActivity() != null)
                {
                    getActivity().runOnUiThread(() -> onCameraAddressResolved(address));
                }
            });
        }
        isAddressCenter = true;
    }

    private void onCameraIdle()
    {
        resolveCameraAddress();
    }

    private void onToTimeClick(View view)
    {
        toggleToTimeSection();
    }

    private void onFromTimeClick(View view)
    {
        toggleFromTimeSection();
    }

    private void onSearchFieldClick(View view)
    {
        showSearchMode();
    }

    private void onNextClick(View view)
    {
        // Next needs an alert location; without one an error is shown and the mode does not
        // change.
        if(alertEntity == null)
        {
            MessageBuilder.make(getContext())
                    .setMessage(R.string.location_none_failure)
                    .asError()
                    .show();
        }
        else
        {
            showEditMode();
        }
    }

    private void onSaveClick(View view)
    {

        // The button is re-enabled only if a weekday is checked.
        binding.actionButton.setEnabled(hasSelectedDay());
        Context context = getContext();
        String name = binding.nameInput.getText().toString().trim();

        // Checks run in order: name, location, revealing the weekday section, a checked day, then
        // the time range; only the first failing step acts.
        if(name.length() == 0)
        {
            MessageBuilder.make(getContext())
                    .setMessage(R.string.location_name_failure)
                    .asError()
                    .show();
        }
        else if(alertEntity == null)
        {
            MessageBuilder.make(context)
                    .setMessage(R.string.location_none_failure)
                    .asInfo()
                    .show();
        }
        else if(revealDaysSection())
        {
            // Allow day selection, then click save again
        }
        else if(!hasSelectedDay())
        {
            MessageBuilder.make(getContext())
                    .setMessage(R.string.alert_common_days_error_nodays)
                    .asError()
                    .show();
        }
        else if(!validateTimeRange())
        {
            // validateTimeRange() shows the error message
        }
        else
        {
            // Valid name, Valid Address, Valid Hours, Valid Days of the week
            alertEntity.setName(name);
            // Converts the seven-flag array from getRepeatingDaysBits into the packed integer the
            // entity stores.
            alertEntity.setRepeatingDays(DateTime.DayOfWeek.toInt(getRepeatingDaysBits()));
            alertEntity.setStartTime(Integer.valueOf(timeBinding.startTimePicker.getHour()),
                    Integer.valueOf(timeBinding.startTimePicker.getMinute()));
            alertEntity.setEndTime(Integer.valueOf(timeBinding.endTimePicker.getHour()),
                    Integer.valueOf(timeBinding.endTimePicker.getMinute()));

            // On devices without overlapping geofence support, an alert that overlaps an existing
            // one is refused with a dialog before anything is saved.
            if(!deviceData.getDeviceType().supportsOverlappedGeofences() &&
                    alertEntity.iOverlapping(deviceData.getLocationAlertList()))
            {

                InteractBox.create(context).setTitle(R.string.location_overlap_title)
                        .setBody(R.string.location_overlap_body).setButton(R.string.got_it).show();

                return;
            }

            // For legacy device types the radius is converted meters to feet to meters, so it
            // matches the value after the device-specific feet conversion.
            if(DeviceType.instanceBelongsToLegacies(deviceData.getDeviceType()))
            {
                alertEntity.setRadius(
                        GeoUtil.feetToMeters(GeoUtil.metersToFeet(alertEntity.getRadius(), deviceData.getDevice().getId())));
            }

            AlertSaver.save(getContext(), deviceData, alertEntity, new SaveCallback(getContext())
            {
                private void refreshAfterSave()
                {
                    getController(LocationAlertFragment.this).refresh();
                }

                @Override
                public void onComplete(Throwable error)
                {
                    // On success the controller refresh is posted to the UI handler; on failure an
                    // error dialog for this device is shown.
                    if(error == null)
                    {
                        UiHandler.post(this::refreshAfterSave);
                    }
                    else
                    {
                        ErrorDialogs.create(LocationAlertFragment.this.getContext(),
                                LocationAlertFragment.getDeviceData(LocationAlertFragment.this)).show();
                    }
                }
            });
        }
    }

    private void onPlaceSelected(GeoPlaceEntity geoPlaceEntity)
    {
        // Resetting this makes the camera move from the place selection skip the reverse lookup,
        // so the place's own address is kept.
        isAddressCenter = false;
        setLocationLabels(geoPlaceEntity.getName(), geoPlaceEntity.getAddress());
        if(alertEntity == null)
        {
            alertEntity = new LocationAlertEntity(deviceData.getDevice().getId(),
                    geoPlaceEntity, deviceData.getFirstFreeLocationAlertIndexOnDevice());
        }
        else
        {
            alertEntity.updateLocation(geoPlaceEntity);
        }

        refreshMapOverlay(false);
        showNextMode();
    }

    private void onAddressResolved(Address address)
    {
        // The async geocode may finish after the fragment has left its activity, so results are
        // then ignored.
        if(isDetached() || !isAdded())
        {
            return;
        }

        if(address != null)
        {
            updateAddress(address);
            refreshMapOverlay(false);
            // Label and search text come from the entity after updateAddress, which creates it
            // when it is missing.
            binding.addressText.setText(alertEntity.getAddress());
            binding.searchInput.setText(alertEntity.getAddress());
            // Puts the cursor at the end of the filled address.
            binding.searchInput.setSelection(binding.searchInput.getText().length());
            showNextMode();
        }
        else
        {
            // When geocoding yields no address, the map falls back to the default location.
            GeoUtil.centerOnDefaultLocation(map);
        }
    }

    private void onTimeChanged(TimePicker timePicker, int hours, int mins)
    {
        // While editing, a time change only re-enables the button; for a new alert the duration
        // text is rebuilt.
        if(isEditings)
        {
            binding.actionButton.setEnabled(true);
        }
        else
        {
            showDurationWarning(buildDurationText());
        }
    }

    private void onDayToggled(View view)
    {
        ToggleButton toggle = (ToggleButton) view;
        // Checked days are shown in bold, unchecked days in the regular face.
        toggle.setTypeface(
                (toggle.isChecked()) ? FontUtil.bold(getContext()) : FontUtil.regular(getContext()));
        updateSaveEnabled();
    }

    public void selectDay(int day)
    {
        // Clamps to 0..6 and leaves exactly that one day checked; for example -1 selects Monday
        // and 9 selects Sunday.
        day = Math.min(6, Math.max(0, day));
        for(int i = 0; i < dayToggles.length; i++)
        {
            dayToggles[i].setChecked(i == day);
        }
    }

    public final boolean validateTimeRange()
    {
        // Times are compared as minutes since midnight; for example 9:30 is 570, so a range cannot
        // cross midnight.
        int startTotalMinutes = (timeBinding.startTimePicker.getHour() * 60) + timeBinding.startTimePicker.getMinute();
        int endTotalMinutes = (timeBinding.endTimePicker.getHour() * 60) + timeBinding.endTimePicker.getMinute();
        int maxHours = 8;

        if(deviceData.getDeviceType()
                .belongsTo(DeviceType.VC100, DeviceType.VC110, DeviceType.VC200))
        {
            maxHours = deviceData.getDeviceType().getTimeRangeAlertMaximumDurationInMinutes();
        }

        // VC100, VC110 and VC200 devices allow at most 2 hours, other devices at most 8 hours
        boolean isVC = DeviceData.deviceBelongsTo(deviceData, DeviceType.VC100, DeviceType.VC110, DeviceType.VC200);

        // Validate start is before end
        if(startTotalMinutes >= endTotalMinutes)
        {
            MessageBuilder.makeWarning(getContext())
                    .setMessage(R.string.alert_common_time_range_start_error)
                    .asError()
                    .show();

            return false;
        }
        else if(isVC && (endTotalMinutes - startTotalMinutes) > 120) // VC devices: at most 2 hours
        {
            MessageBuilder.makeWarning(getContext())
                    .setMessage(R.string.alert_common_time_range_max_error_legacy_devices)
                    .asError()
                    .show();
            return false;
        }
        else if(!isVC && (endTotalMinutes - startTotalMinutes) > 480) // all devices 8 hour time range except VC
        {
            MessageBuilder.makeWarning(getContext())
                    .setMessageFormat(R.string.frequency_warning_2, maxHours).asError().show();
            return false;
        }

        if((endTotalMinutes - startTotalMinutes) > 480) // more than 8 hours only shows the message
        {
            MessageBuilder.makeWarning(getContext())
                    .setMessageFormat(R.string.frequency_warning_2, maxHours).asError().show();
        }
        else if((endTotalMinutes - startTotalMinutes) > (maxHours * 60) ||
                (endTotalMinutes - startTotalMinutes) < 10)
        {
            MessageBuilder.makeWarning(getContext())
                    .setMessageFormat(R.string.frequency_warning_2, maxHours).asError().show();

            return false;
        }

        return true;
    }

    public final boolean hasSelectedDay()
    {
        // True as soon as any toggle is checked, and false for an empty toggle array.
        for(int i = 0; i < dayToggles.length; i++)
        {
            if(dayToggles[i].isChecked())
            {
                return true;
            }
        }

        return false;
    }

    public final boolean revealDaysSection()
    {
        // Acts only the first time: it swaps the location section for the weekday section and
        // reports true so onSaveClick stops there.
        if(binding.daysSection.getVisibility() == View.GONE)
        {
            binding.locationSection.setVisibility(View.GONE);
            // Reveal the days of the week and update the button text
            binding.daysSection.setVisibility(View.VISIBLE);
            updateButtonText();

            // The delay lets the newly visible section be laid out, so getTop returns its real
            // position when the scroll runs.
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToDaysSection, 200);
            return true;
        }
        return false;
    }

    private void scrollToDaysSection()
    {
        // Auto-scroll to show Days of the week section
        binding.scrollView.smoothScrollTo(0, binding.daysSection.getTop());
    }

    public final int[] getRepeatingDaysBits()
    {
        // Always seven slots indexed Monday to Sunday; slots past the toggle count stay 0.
        int[] bits = new int[7];
        for(int i = 0; i < dayToggles.length; i++)
        {
            if(dayToggles[i].isChecked())
            {
                bits[i] = 1;
            }
            else
            {
                bits[i] = 0;
            }
        }

        return bits;
    }

    /**
     * Static accessors let the anonymous watcher and callback classes reach this fragment's fields
     * and controller.
     */
    public static LocationAlertEntity getAlertEntity(LocationAlertFragment fragment)
    {
        return fragment.alertEntity;
    }

    public static DeviceData getDeviceData(LocationAlertFragment fragment)
    {
        return fragment.deviceData;
    }

    public static AlertBinding getBinding(LocationAlertFragment fragment)
    {
        return fragment.binding;
    }

    public static AlertController getController(LocationAlertFragment fragment)
    {
        return fragment.getAlertController();
    }
}
