/*
 * Builds the screen for creating or editing a device's location-based alert: the place comes from
 * the current location, a search or a saved place, and the form also takes a name, weekdays and a
 * daily time window. initFromArguments reads the device id and an optional alert id, then fills
 * the form either from a copy of the stored alert or from defaults, and finally opens the
 * start-time picker. The alert field is shared state: saveAddress and setPlaceFromLocation create
 * it or update it, and showSelectedPlace draws it on the map. Map work waits for onMapReady,
 * because showSelectedPlace does nothing until the map is stored. The chosen time window is
 * checked against device limits by validateTimeRange.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mapbox.geojson.Point;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.norveno.shared.helpers.Date_Time.DateTime;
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

public class LocationAlertFragment extends AddLocationFragment
{
	/**
	 * Looked up from the data store by the device_id argument; validateTimeRange and onMapReady
	 * dereference it, so they need it set.
	 */
	public DeviceData device;

	// the alert entity to use, or null for one to be created
	public LocationAlertEntity alert;
	/**
	 * A quarter of the screen width in pixels, used as the inset on every edge when the camera is
	 * fitted to the alert circle.
	 */
	public int mapPadding;

	// the radius of the circle shown on the map
	public double radius;

	// the default radius used when creating a new alert
	public double defaultRadius;

	// the maximum radius allowed
	public double maxRadius;

	/**
	 * Display width in pixels, read once in initFromArguments.
	 */
	public int screenWidth;

	// the layout params of the start and end handles on the guide
	public ConstraintLayout.LayoutParams startHandleParams;
	public ConstraintLayout.LayoutParams endHandleParams;

	/**
	 * The full list of saved places; searchPlaces filters it and puts the full list back on an
	 * empty query.
	 */
	public List<GeoPlaceEntity> places;

	/**
	 * Set to true only when the form is filled from an existing alert.
	 */
	public boolean editingExisting = false;

	/**
	 * One toggle per child of the days layout, indexed by Weekday ordinal when an alert's
	 * repeating days are restored.
	 */
	public ToggleButton[] dayButtons;

	/**
	 * Holds the start picker's state before the next toggleTimeRange call.
	 */
	public boolean fromTimeExpanded = false;
	public boolean toTimeExpanded = false;

	@Override
	public final void saveAddress(Address address)
	{
		// The first address creates the alert at the device's first free alert index, and later
		// addresses update that same entity in place.
		if (alert == null)
		{
			alert = new LocationAlertEntity(device.getDevice().getId(), address, device.getFirstFreeLocationAlertIndexOnDevice());
		}
		else
		{
			alert.update(address);
		}
	}

	@Override
	public final void setLoadingVisible(boolean isLoading)
	{
		super.setLoadingVisible(isLoading);
		if (!isLoading)
		{
			binding.scheduleLayout.setVisibility(View.GONE);
		}
		// The label follows the schedule layout's visibility, so a call with false always ends on
		// Next, because the layout was just hidden.
		binding.saveButton.setText(binding.scheduleLayout.getVisibility() == View.VISIBLE ? StringIds.btn_save : StringIds.btn_next);
	}

	@Override
	public final void setPlaceFromLocation(Location location, Address address)
	{
		final String formattedAddress = AddressGeocoder.formatAddress(address);
		// The address is formatted once, and the same string goes into the input and into the
		// alert.
		updateInputs("", formattedAddress);
		if (alert == null)
		{
			// This creates the entity exactly as saveAddress does, but from a raw Location and the
			// formatted address.
			alert = new LocationAlertEntity(device.getDevice().getId(), location, formattedAddress, device.getFirstFreeLocationAlertIndexOnDevice());
		}
		else
		{
			alert.updateLocation(location, formattedAddress);
		}
		// Without animation; this does nothing until the map and context exist.
		showSelectedPlace(false);
	}

	@Override
	public final void initFromArguments()
	{
		binding.headerBar.setTitleFormatted(R.string.location_based_alert_title);
		binding.currentLocationContainer.setVisibility(View.VISIBLE);
		// Like the add-place screen: with the location permission, the last location becomes the place.
		binding.currentLocationButton.setOnClickListener(v -> permissionHelper.request(new ActivityResultHandler7(this, 2)));
		binding.searchInput.setOnClickListener(new TaggedClickListener(this, 14));
		searchEnabled = false;
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Stores the width and derives the padding, for example 1080 px wide gives 270 px on each
		// side.
		mapPadding = (screenWidth = metrics.widthPixels) / 4;

		startHandleParams = (ConstraintLayout.LayoutParams) binding.guideline1.getLayoutParams();
		endHandleParams = (ConstraintLayout.LayoutParams) binding.guideline2.getLayoutParams();

		// show the marker of the kid profile
		Bitmap geofenceMarker = MapImageUtils.markerIcon(GizmoApp.getDataStore().getCurrentKid().getKidProfile().getId(), true);
		binding.kidMarker.setImageBitmap(geofenceMarker);

		// Cleared before the arguments are read, so a form without alert_index always starts a new
		// alert.
		alert = null;

		Bundle dataConfig = getArgumentsOrEmpty();
		// -1 marks the absence of an alert id; any other value selects a stored alert by its
		// server id.
		long alertId = dataConfig.getLong("alert_index", -1L);
		String deviceId = getStringArgument("device_id");
		if (!TextUtils.isEmpty(deviceId))
		{
			device = GizmoApp.getDataStore().getDeviceData(deviceId);
			if (alertId != -1L)
			{
				alert = new LocationAlertEntity();
				// The form edits a copy, so the device's stored alert is untouched until it is
				// saved.
				alert.cloneLocationAlertEntity(device.getLocationAlertByServerId(alertId));
			}
		}
		else
		{
			// Without a device id the screen backs out and returns; without an activity, setup
			// continues with the device unchanged.
			if (getActivity() != null)
			{
				getActivity().getOnBackPressedDispatcher().onBackPressed();
				return;
			}
		}
		DeviceModel deviceModel = null;
		if (device != null)
		{
			deviceModel = device.getDeviceSpec();
		}
		// A missing device spec falls into the second branch, the same as a legacy model; both cap
		// the radius at 5000.
		if (deviceModel != null && !deviceModel.belongsToLegacies())
		{
			radius = 213.36000061035156;
			defaultRadius = 213.36000061035156;
			maxRadius = 5000.0;
		}
		else
		{
			radius = 300.0;
			defaultRadius = 300.0;
			maxRadius = 5000.0;
		}
		// draw the circle drawable centered on a bitmap
		if (getContext() != null)
		{
			final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_circle);
			// use 4x the size for bitmaps
			int bitmapHeight = drawable.getIntrinsicHeight() * 4;
			int bitmapWidth = drawable.getIntrinsicWidth() * 4;

			int drawableHeight = drawable.getIntrinsicHeight();
			int drawableWidth = drawable.getIntrinsicWidth();

			// create the base bitmap and draw to the canvas
			Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			// keep the drawable at its own size, centered in the bitmap
			int left = (bitmapWidth - drawableWidth) / 2;
			int top = (bitmapHeight - drawableHeight) / 2;
			int right = (bitmapWidth + drawableWidth) / 2;
			int bottom = (bitmapHeight + drawableHeight) / 2;
			drawable.setBounds(left, top, right, bottom);
			drawable.draw(canvas);

		}

		// The same list instance is kept in the places field and given to the adapter, so
		// searchPlaces can swap it back on an empty query.
		places = GizmoApp.getDataStore().getSavedLocations2();
		binding.knownPlaces.setLayoutManager(new LinearLayoutManager(getContext()));
		SearchLocationAdapter searchAdapter = new SearchLocationAdapter(0);
		searchAdapter.places = places;
		binding.knownPlaces.setAdapter(searchAdapter);
		searchAdapter.listener = new CallbackDispatcher2(this, 8);

		LocationAlertTimeListener timeChangedListener = new LocationAlertTimeListener(this);

		LinearLayout dayLayout = getActivity().findViewById(R.id.daysOfWeek);

		// Each child of the days layout is a ViewGroup whose first child is the toggle; the array
		// length equals the child count.
		dayButtons = new ToggleButton[dayLayout.getChildCount()];
		for (int i = 0; i < dayLayout.getChildCount(); ++i)
		{
			ViewGroup dayView = (ViewGroup) dayLayout.getChildAt(i);
			dayButtons[i] = (ToggleButton) dayView.getChildAt(0);
			dayButtons[i].setOnClickListener(new ClickDispatcher4(this, 10));
		}
		// Each branch below assigns both calendars before the pickers read them.
		Calendar startCal, endCal;
		//if an existing alert is available, use data from that to fill in form otherwise defaults
		if (alert != null)
		{
			binding.searchInput.setText(alert.getAddress());
			binding.nameInput.setText(alert.getName());
			binding.nameInput.setSelection(binding.nameInput.getText().length());

			startCal = MessageUtils.parseCalendarTime(alert.getStartTime());
			endCal = MessageUtils.parseCalendarTime(alert.getEndTime());

			// Each listed day checks the button at its ordinal, so the button order must match the
			// Weekday order.
			List<DateTime.Weekday> alertDays = DateTime.Weekday.toDaysList(alert.getRepeatingDays());

			for (DateTime.Weekday day : alertDays)
			{
				dayButtons[day.ordinal()].setChecked(true);
			}

			binding.scheduleLayout.setVisibility(View.VISIBLE);
			// Both labels show the stored times; the end label is rewritten from the picker below,
			// which holds the same time.
			includedBinding.rangeFromValue.setText(TimeFormatter.format(alert.getStartTime()));
			includedBinding.rangeToValue.setText(TimeFormatter.format(alert.getEndTime()));

			editingExisting = true;
			// Save starts disabled while an existing alert is being edited.
			binding.saveButton.setEnabled(false);

			AddressGeocoder.ReverseGeocodeTask geocodeTask = new AddressGeocoder.ReverseGeocodeTask(getContext(), alert.getLatitude(), alert.getLongitude(), new TaskDispatcher3(this, 6));
			geocodeTask.executeOnExecutor(BackgroundExecutors.get(),
			                              new Void[0]);
		}
		else
		{
			// For a new alert, the last successful location of the kid's first linked device is
			// reverse-geocoded and passed on with the geocode result.
			if (GizmoApp.getDataStore().getCurrentKid().getFirstLinkedDevice() != null &&
					GizmoApp.getDataStore().getDeviceData(GizmoApp.getDataStore().getCurrentKid().getFirstLinkedDevice().getId()).getLastSuccessfulLocation() != null)
			{
				LocationEntity latestLocation = GizmoApp.getDataStore().getDeviceData(GizmoApp.getDataStore().getCurrentKid().getFirstLinkedDevice().getId()).getLastSuccessfulLocation();
				Location lastLocation = new Location("");
				lastLocation.setLatitude(latestLocation.getLatitude());
				lastLocation.setLongitude(latestLocation.getLongitude());
				AddressGeocoder.ReverseGeocodeTask task = new AddressGeocoder.ReverseGeocodeTask(
						getContext(), latestLocation.getLatitude(), latestLocation.getLongitude(),
						new ForwardingAction(this, lastLocation));
				task.executeOnExecutor(BackgroundExecutors.get(), new Void[0]);

				startCal = Calendar.getInstance();
				endCal = Calendar.getInstance();
				// The end time is one hour after now, for example 14:20 to 15:20; at 23:30 it
				// becomes 00:30, which validateTimeRange rejects as start not before end.
				endCal.add(Calendar.HOUR_OF_DAY, 1);

				for (DateTime.Weekday day : DateTime.Weekday.values())
				{
					dayButtons[day.ordinal()].setChecked(false);
				}

				// check only today, with Monday as the first button
				int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
				// Calendar numbers Sunday as 1 through Saturday as 7, so Monday (2) maps to 0 and
				// Sunday (1) maps to 6; the clamps leave every value in 0..6 unchanged.
				int alignedWeekday = ((weekday + 5) % 7);
				final int pos = Math.max(0, alignedWeekday);
				final int finalPos = Math.min(6, pos);

				for (int i = 0; i < dayButtons.length; ++i)
				{
					dayButtons[i].setChecked(i == finalPos);
				}
			}
			else
			{
				BackgroundExecutors.get().execute(new FragmentRunnable(this, 2));

				startCal = Calendar.getInstance();
				endCal = Calendar.getInstance();
				endCal.add(Calendar.HOUR_OF_DAY, 1);

				for (DateTime.Weekday day : DateTime.Weekday.values())
				{
					dayButtons[day.ordinal()].setChecked(false);
				}
			}
		}

		// The pickers are seeded from the calendars chosen above, and that applies to both new and
		// existing alerts.
		includedBinding.startTimePicker.setHour(startCal.get(Calendar.HOUR_OF_DAY));
		includedBinding.startTimePicker.setMinute(startCal.get(Calendar.MINUTE));

		includedBinding.endTimePicker.setHour(endCal.get(Calendar.HOUR_OF_DAY));
		includedBinding.endTimePicker.setMinute(endCal.get(Calendar.MINUTE));

		// Only the end label is set here; toggleTimeRange, called at the end of this method,
		// handles the start label.
		includedBinding.rangeToValue.setText(TimeFormatter.format(includedBinding.endTimePicker.getTimeAsString()));

		includedBinding.startTimePicker.setOnTimeChangedListener(timeChangedListener);
		includedBinding.endTimePicker.setOnTimeChangedListener(timeChangedListener);

		binding.saveButton.setText(StringIds.btn_next);

		binding.guideOverlay.setOnTouchListener(new GuideDragListener(this));

		includedBinding.rangeToLayout.setOnClickListener(new ViewClickHandler(this, 10));
		includedBinding.rangeFromLayout.setOnClickListener(new ClickDispatcher(this, 12));
		// The first call sees fromTimeExpanded false, so it opens the start picker, clears its
		// label and sets the flag.
		toggleTimeRange();
	}

	@Override
	public final void onMapReady(MapboxMap map)
	{
		// Stored first, because showSelectedPlace returns early while mapboxMap is null.
		mapboxMap = map;
		// when editing an existing alert, show the preview map view for the location.
		if (alert != null)
		{
			showSelectedPlace(false);
		}
		// otherwise center on the device's last successful location
		else if (device.getLastSuccessfulLocation() != null)
		{
			// Zoom level 17 around the device's last fix.
			mapController.moveCamera(device.getLastSuccessfulLocation().getLocation(),
			                         17.0);
		}
		else
		{
			Point point = GeoUtils.USA_CENTER;
		}

		// Subscribed on every map-ready call, in each of the three branches.
		mapboxMap.subscribeMapIdle(new MapIdleListener(this, 12));
	}

	@Override
	public final void showNameEntry()
	{
		binding.mapLayout.setVisibility(View.VISIBLE);
		MapView mapView = mapController.mapView;
		// The same two flags are switched off in showPlaceDetails and set again in
		// showSelectedPlace.
		MapGestureController.create(mapView).setConnectedFlag(true);
		MapGestureController.create(mapView).setMutedFlag(true);
		setLoadingVisible(false);
		binding.searchResults.setVisibility(View.GONE);
		KeyboardUtils.hideKeyboardFor(getView());
		binding.saveButton.setText(StringIds.btn_next);
		binding.saveButton.setEnabled(true);
		// The same click listener that createNextClickListener returns.
		binding.saveButton.setOnClickListener(new DispatchingClickListener2(this, 13));

		if (alert != null)
		{
			// The geofence section appears only once an alert exists.
			binding.geofenceLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			binding.geofenceLayout.setVisibility(View.GONE);
		}

		binding.searchLayout.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(binding.searchInput.getText()))
		{
			binding.searchAction.setImageDrawable(
					ContextCompat.getDrawable(binding.searchAction.getContext(), R.drawable.ic_delete));

		}
		else
		{
			binding.searchAction.setImageDrawable(ContextCompat.getDrawable(binding.searchAction.getContext(), R.drawable.ic_magnifying));
		}
		// Overrides the earlier enable, so Next works only when the search field has text.
		binding.saveButton.setEnabled(!TextUtils.isEmpty(binding.searchInput.getText()));
	}

	@Override
	public final void showSearchResults()
	{
		setLoadingVisible(false);
		// Save stays disabled while search results are listed.
		binding.saveButton.setEnabled(false);
		binding.searchLayout.setVisibility(View.VISIBLE);
		binding.searchResults.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(binding.searchInput.getText()))
		{
			binding.searchAction.setImageDrawable(
					ContextCompat.getDrawable(binding.searchAction.getContext(), R.drawable.ic_delete));
		}
		else
		{
			binding.searchAction.setImageDrawable(ContextCompat.getDrawable(binding.searchAction.getContext(), R.drawable.ic_magnifying));
		}
	}

	@Override
	public final void showPlaceDetails()
	{
		requireSearchText = false;
		MapView mapView = mapController.mapView;
		MapGestureController.create(mapView).setConnectedFlag(false);
		MapGestureController.create(mapView).setMutedFlag(false);
		// Save is enabled only when a name has been entered.
		binding.saveButton.setEnabled(!binding.nameInput.getText().toString().isEmpty());
		binding.searchLayout.setVisibility(View.GONE);
		KeyboardUtils.hideKeyboard(getActivity());
		binding.saveButton.setText(StringIds.btn_save);
		binding.saveButton.setVisibility(View.VISIBLE);
		// The same click listener that createSaveClickListener returns.
		binding.saveButton.setOnClickListener(new ViewClickDispatcher(this, 9));
		binding.nameLayout.setVisibility(View.VISIBLE);
		binding.geofenceLayout.setVisibility(View.VISIBLE);
		binding.saveButton.setVisibility(View.VISIBLE);
		binding.timeSelectorLayout.setVisibility(View.VISIBLE);
		// Shows the name layout without rewriting the save label set above.
		super.setLoadingVisible(true);
	}

	/**
	 * filters the list of known places based on the search term given
	 *
	 * @param query the search term (a prefix) - case-insensitive compared against the text fields.
	 */
	@Override
	public final void searchPlaces(CharSequence query, double currentLat, double currentLong)
	{
		// The base search runs first, then the saved-places list is filtered.
		super.searchPlaces(query, currentLat, currentLong);

		if (binding.knownPlaces.getAdapter() != null)
		{
			// An empty query puts the full saved list back instead of filtering it.
			if (TextUtils.isEmpty(query))
			{
				((SearchLocationAdapter) binding.knownPlaces.getAdapter()).places = places;
				binding.knownPlaces.getAdapter().notifyDataSetChanged();
			}
			else
			{
				List<GeoPlaceEntity> list = new ArrayList<>();
				for (GeoPlaceEntity geoPlaceEntity : places)
				{
					// Places with a null name or address are never shown in filtered results.
					if (geoPlaceEntity.getName() != null && geoPlaceEntity.getAddress() != null)
					{
						// A place matches when its name or its address starts with the query,
						// ignoring case in the default locale; for example "ho" matches "Home" and
						// "Howard St".
						if (geoPlaceEntity.getName()
						                  .toUpperCase()
						                  .startsWith(query.toString()
						                                   .toUpperCase()) ||
								geoPlaceEntity.getAddress()
								              .toUpperCase()
								              .startsWith(query.toString()
								                               .toUpperCase()))
						{
							list.add(geoPlaceEntity);
						}
					}
				}

				((SearchLocationAdapter) binding.knownPlaces.getAdapter()).places = list;
				binding.knownPlaces.getAdapter().notifyDataSetChanged();
			}
		}
	}

	@Override
	public final View.OnClickListener createNextClickListener()
	{
		return new DispatchingClickListener2(this, 13);
	}

	@Override
	public final View.OnClickListener createSaveClickListener()
	{
		return new ViewClickDispatcher(this, 9);
	}

	@Override
	public final TextWatcher getSearchWatcher()
	{
		// Created once and reused, so every later call returns the same watcher.
		if (searchWatcher == null)
		{
			searchWatcher = new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence charSequence, int start, int end, int extra)
				{

				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					String query = binding.searchInput.getText().toString();
					// A search runs only when an alert exists, using the alert's coordinates as
					// the current position.
					if (alert != null)
					{
						searchPlaces(query, alert.getLatitude(), alert.getLongitude());
					}

				}
			};
		}
		return searchWatcher;
	}

	/**
	 * fromTimeExpanded holds the state before this call. True collapses the start picker, shows
	 * the chosen time and validates. False expands it and clears the label. The flag flips at the
	 * end.
	 */
	public final void toggleTimeRange()
	{
		if (fromTimeExpanded)
		{
			ViewAnimations.collapseView(includedBinding.rangeFromPickerLayout, false);
			includedBinding.rangeFromValue.setText(TimeFormatter.format(includedBinding.startTimePicker.getTimeAsString()));
		}
		else
		{
			ViewAnimations.expandView(includedBinding.rangeFromPickerLayout, false);
			includedBinding.rangeFromValue.setText("");
		}

		// The flag passed here is the state before the toggle, so the arrow becomes selected when
		// the picker opens.
		setArrowState(R.id.TimeRangeFrom_Arrow, fromTimeExpanded);

		if (fromTimeExpanded)
		{
			validateTimeRange();
		}

		fromTimeExpanded = !fromTimeExpanded;
	}

	/**
	 * Returns true when the window is accepted; every rejection that returns false shows a short
	 * toast first.
	 */
	public final boolean validateTimeRange()
	{
		// Times are counted in minutes since midnight, for example 9:15 gives 555.
		final int startTimeMin = (includedBinding.startTimePicker.getHour() *
				60) +
				includedBinding.startTimePicker.getMinute();
		final int endTimeMin = (includedBinding.endTimePicker.getHour() *
				60) +
				includedBinding.endTimePicker.getMinute();

		final int maxHoursPerDayAllowed;

		// Needs device and its spec non-null. VC-family devices take their limit from the spec
		// using integer hours, so 150 minutes gives 2.
		if (this.device.getDeviceSpec().belongsToVCFamily())
		{
			maxHoursPerDayAllowed = this.device.getDeviceSpec()
			                                   .getTimeRangeAlertMaximumDurationInMinutes() / 60;
		}
		else
		{
			maxHoursPerDayAllowed = 8;
		}

		final boolean isLegacy = DeviceData.deviceBelongsToLegacies(device);


		// An end time equal to or before the start time is rejected; windows never cross midnight.
		if (startTimeMin >= endTimeMin)
		{
			GenericMessageDialog errorDlg = AppToast.getInstance(getContext());
			errorDlg.messageResId = R.string.alert_common_time_range_start_error;
			errorDlg.messageArgs = null;
			errorDlg.setShortDuration();
			errorDlg.show();
			return false;
		}
		else if (isLegacy && (endTimeMin - startTimeMin) > 2 * 60)
		{
			GenericMessageDialog errorDlg = AppToast.getInstance(getContext());
			errorDlg.messageResId = R.string.alert_common_time_range_max_error_legacy_devices;
			errorDlg.messageArgs = null;
			errorDlg.setShortDuration();
			errorDlg.show();
			return false;
		}
		else if (!isLegacy &&
				(endTimeMin - startTimeMin) > 8 * 60)
		{
			GenericMessageDialog errorDlg = AppToast.getInstance(getContext());
			errorDlg.messageResId = R.string.frequency_warning_2;
			errorDlg.messageArgs = new Object[]{maxHoursPerDayAllowed};
			errorDlg.setShortDuration();
			errorDlg.show();
			return false;
		}

		if ((endTimeMin - startTimeMin) > 8 * 60)
		{
			GenericMessageDialog errorDlg = AppToast.getInstance(getContext());
			errorDlg.messageResId = R.string.frequency_warning_2;
			errorDlg.messageArgs = new Object[]{maxHoursPerDayAllowed};
			errorDlg.setShortDuration();
			errorDlg.show();

		}
		else if ((endTimeMin - startTimeMin) > (maxHoursPerDayAllowed * 60) ||
				(endTimeMin - startTimeMin) < 10)
		{
			GenericMessageDialog errorDlg = AppToast.getInstance(getContext());
			errorDlg.messageResId = R.string.frequency_warning_2;
			errorDlg.messageArgs = new Object[]{maxHoursPerDayAllowed};
			errorDlg.setShortDuration();
			errorDlg.show();
			return false;
		}

		return true;
	}


	public final void setArrowState(int id, boolean isExpanded)
	{
		if (getActivity() != null)
		{
			ImageView arrow = getActivity().findViewById(id);
			if (arrow != null)
			{
				// The selected state is the inverse of the flag passed in.
				arrow.setSelected(!isExpanded);
			}
		}
	}

	/**
	 * whether at least one day of the week is selected.
	 */
	public final boolean hasCheckedDay()
	{
		// Returns false when no button is checked, including when there are no buttons.
		for (int i = 0; i < dayButtons.length; i++)
		{
			if (dayButtons[i].isChecked())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void showSelectedPlace(boolean useAnimation)
	{
		// All three must be present; calls made before onMapReady do nothing, and onMapReady
		// repeats the call.
		if (alert == null || getContext() == null || mapboxMap == null)
		{
			return;
		}

		binding.geofenceLayout.setVisibility(View.VISIBLE);

		// Stops running camera animations before the camera is set below.
		mapController.cameraController.cancelAllAnimators();

		// turn off all map gestures, then allow scrolling and zooming again (the gestures plugin keeps
		// each setting as one of its FlagSettable flags: rotate, pitch, double tap, quick zoom, two
		// finger tap, fling, simultaneous, scroll/rotate/zoom/pitch deceleration; scroll and pinch zoom
		// are the two set flags)
		MapView mapView = mapController.mapView;
		MapGestureController.create(mapView).clearLoadingFlag();
		MapGestureController.create(mapView).clearEnabledFlag();
		MapGestureController.create(mapView).setConnectedFlag(false);
		MapGestureController.create(mapView).clearVisibleFlag();
		MapGestureController.create(mapView).clearSelectedFlag();
		MapGestureController.create(mapView).clearDirtyFlag();
		MapGestureController.create(mapView).clearCheckedFlag();
		MapGestureController.create(mapView).clearExpandedFlag();
		MapGestureController.create(mapView).clearHiddenFlag();
		MapGestureController.create(mapView).clearPinnedFlag();
		MapGestureController.create(mapView).setMutedFlag(false);
		MapGestureController.create(mapView).clearRefreshFlag();
		MapGestureController.create(mapView).clearAnimatingFlag();
		MapGestureController.create(mapView).setConnectedFlag(true);
		MapGestureController.create(mapView).setMutedFlag(true);

		// The alert's own radius replaces the default set in initFromArguments.
		radius = alert.getRadius();
		// The camera is fitted to the points of a circle of that radius around the alert, with
		// mapPadding on each edge.
		mapboxMap.setCamera(mapboxMap.cameraForCoordinates(GeoUtils.circlePoints(
				Point.fromLngLat(alert.getLongitude(), alert.getLatitude()), radius),
		                                                   new EdgeInsets(mapPadding, mapPadding,
		                                                                  mapPadding, mapPadding),
		                                                   0.0, 0.0));

		// The label never shows less than 700, for example a 500 ft radius reads "700 .ft".
		binding.distanceLabel.setText(String.format(Locale.getDefault(), "%d .ft", Math.max(alert.getRadiusInFeet(), 700)));

		binding.addressText.setText(alert.getAddress());
	}
}
