/*
 * Shows a map of the selected kid's device and runs three modes on it: a static view with one
 * marker per kid, real-time tracking that draws a trail as new positions arrive, and a day-by-day
 * history view chosen from a horizontal picker. onCreate connects the KidTrackingViewModel
 * LiveData (kid items, places, device settings, locate results) to handlers. onCreateView loads
 * the map; onMapReady stores it and starts a 15-second loop that redraws the location alerts
 * active right now. refreshMapMarkers is the central redraw and branches on the tracking flag; it
 * runs again when the kid list changes, on resume and when history mode ends. Tracking state and
 * zoom levels persist in the "settings" SharedPreferences, some under keys built from deviceId,
 * and several methods return early while map is still null.
 */
package com.cybemex.gizmoguard.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.f;
import com.pelvatix.location.maps.MapView;
import com.norveno.shared.core.DeviceAccess;
import com.norveno.shared.helpers.DateTime;
import com.norveno.shared.interactBoxes.DialogBox;
import com.norveno.shared.interactBoxes.DialogView;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceStatusEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidDataEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmopal.R;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import unnamed.AddressResolver;
import unnamed.Analytics;
import unnamed.FamilyRepository;
import unnamed.BaseFragment;
import unnamed.CenterSnapHelper;
import unnamed.DebugChecks;
import unnamed.DebugLog;
import unnamed.DensityUtil;
import unnamed.DialogBuilder;
import unnamed.DimenUtil;
import unnamed.HistoryPickerAdapter;
import unnamed.IconHelper;
import unnamed.KidTrackingViewModel;
import unnamed.LocateDialogBuilder;
import unnamed.LocateResult;
import unnamed.LogUtil;
import unnamed.MapError;
import unnamed.MapLoadCallback;
import unnamed.MapStyle;
import unnamed.MapStyleType;
import unnamed.MapUiSettings;
import unnamed.MapUtil;
import unnamed.MarkerIcon;
import unnamed.MarkerIcons;
import unnamed.MarkerOptionsBuilder;
import unnamed.PolygonOptionsBuilder;
import unnamed.PolylineOptionsBuilder;
import unnamed.SnackBar;
import unnamed.TaskExecutors;
import unnamed.Toaster;
import unnamed.TrackingEvents;

/**
 * Extends BaseFragment, which supplies getController() (used in onAddressSelected). All map,
 * marker and history state lives in public fields, so static helpers such as getMainHandler and
 * getMapStyle can reach it through an instance.
 */
public class GMapFragment extends BaseFragment {
    public static final List<LatLng> SAMPLE_ROUTE = new ArrayList<LatLng>() {
        {
            add(new LatLng(34.048577, -84.286401));
            add(new LatLng(34.039047, -84.282668));
            add(new LatLng(34.034175, -84.27417));
            add(new LatLng(34.028129, -84.269364));
            add(new LatLng(34.021798, -84.264171));
            add(new LatLng(34.021834, -84.248207));
            add(new LatLng(34.01102, -84.225376));
        }
    };

    /**
     * Written as a fixed key/value pair into the saved-state bundle in onSaveInstanceState, before
     * the map view adds its own state to that bundle.
     */
    private static final String BUG_19917_KEY =
            "WORKAROUND_FOR_BUG_19917_KEY";
    private static final String BUG_19917_VALUE =
            "WORKAROUND_FOR_BUG_19917_VALUE";

    /**
     * onTrackingClicked sets this to the tracking flag before toggling, and onRealtimeTimeout sets
     * it to true. setTracking shows the stop-warning dialog only when it is false, then always
     * resets it to false, so a true value marks the coming stop as requested here. It is null only
     * until the first setTracking call.
     */
    public Boolean trackingStateOverride = null;

    /**
     * Access rights of the selected kid's device, refreshed in refreshMapMarkers. When it is null
     * the real-time button is hidden, location alerts are not drawn and the live tracking branch
     * is skipped.
     */
    @Nullable
    public DeviceAccess deviceAccess;
    /**
     * The map layout's height is layerHeight minus consoleHeight. Both come from the fragment
     * arguments, default to -1 and can change later through setMapHeights.
     */
    public int layerHeight, consoleHeight;

    /**
     * onMapClick calls this with the info panel's new visibility: true when it is about to be
     * shown, false when it is about to be hidden.
     */
    public interface TrackingListener {
        void onTrackingChanged(boolean tracking);
    }

    /**
     * onCreate reads these arguments back. No trackingLoading entry is written here, so onCreate
     * falls back to false for it.
     */
    public static GMapFragment newInstance(int kidIndex, int layerHeight, int consoleHeight) {
        GMapFragment fragment = new GMapFragment();
        Bundle args = new Bundle();
        args.putInt("index", kidIndex);
        args.putBoolean("isSquare", true);
        args.putBoolean("isStatic", true);
        args.putInt("layerHeight", layerHeight);
        args.putInt("consoleHeight", consoleHeight);
        fragment.setArguments(args);
        return fragment;
    }

    public TrackingListener trackingListener;

    /**
     * Set in the map-load callback in onCreateView. applyMapType does nothing while it is null.
     */
    public MapStyle mapStyle;
    /**
     * Created in onCreate and scoped to this fragment. It supplies kid items, places, device
     * settings, history and locate results, and it receives locate and setTracking requests.
     */
    public KidTrackingViewModel trackingViewModel;

    /**
     * ButterKnife binds these views in onCreateView. They can be used only after that bind, which
     * is why handlers that touch them run once the view exists.
     */
    @BindView(R.id.map_fragment)
    RelativeLayout mMapLayout;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.map_locate)
    View mLocateButton;
    @BindView(R.id.map_locating)
    View mLocatingProgress;
    @BindView(R.id.map_tracking_progress)
    View mTrackingProgress;
    @BindView(R.id.map_tracking)
    ImageView mTrackingButton;
    @BindView(R.id.locatingLayout)
    View mLocatingLayout;
    @BindView(R.id.trackingLayout)
    View trackingLayout;
    @BindView(R.id.rv_horizontal_picker)
    RecyclerView rvHorizontalPicker;
    @BindView(R.id.tracking_activity_layout)
    RelativeLayout mTrackingActivityLayout;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.command_right_layout)
    LinearLayout mCommandRightLayout;
    @BindView(R.id.horizontalLayout)
    RelativeLayout mHorizontalLayout;
    /**
     * Paging arrows of the history picker. An alpha of 1.0 means more days lie in that direction
     * and 0.2 means none do; the scroll listener and setTrackingActivity set these values.
     */
    @BindView(R.id.next_activity)
    ImageView mNextActivity;
    @BindView(R.id.previous_activity)
    ImageView mPreviousActivity;
    @BindView(R.id.map_switch_view)
    ImageView mSwitchMap;
    /**
     * Turns history mode on and off. An alpha of 0.32 marks it as unavailable when there is no
     * history or while live tracking is shown; 1.0 re-enables it.
     */
    @BindView(R.id.map_enable_tracking_activity)
    ImageView mEnableTrackingActivity;
    /**
     * Shows the selected day's date in bold. Its translationX is set so the label sits over the
     * selected picker item.
     */
    @BindView(R.id.horizontalTextView)
    TextView mHorizontalTextView;

    /**
     * Orange dot bitmap built in onCreate and used as the icon for trail markers during real-time
     * tracking.
     */
    public Bitmap markerBitmap;
    /**
     * Mirrors the device's real-time tracking setting, and only setTracking writes it.
     * refreshMapMarkers, onResume, locate and history mode all branch on it.
     */
    public boolean tracking;
    /**
     * Guards onHistoryLoaded so the trail since tracking started is drawn once per session. It is
     * reset when tracking toggles and when the view is destroyed.
     */
    public boolean historyLoaded = false;
    /**
     * True from a locate tap until onLocateResult handles a result; the locate dialog is shown
     * only while it is set. While it is false, refreshMapMarkers may offer the low-accuracy retry
     * dialog.
     */
    public boolean locateRequested = false;
    /**
     * True once the user has asked to start tracking. setTracking shows the stop-warning dialog
     * only while this is set, then clears it.
     */
    public boolean trackingLoading = false;
    /**
     * Set by enableRealtimeTracking so that toggleRealtimeTracking starts tracking at once, skips
     * the warning dialog and keeps the stored start time.
     */
    public boolean rttPending = false;
    /**
     * The selected kid item whose marker is trackedMarker. Comparing its newest fix id with fresh
     * data tells refreshMapMarkers whether a new fix has arrived.
     */
    public KidTrackingViewModel.KidItem currentTrackedItem;
    public String deviceId;
    public LiveData<DeviceData> deviceLiveData;

    public Marker trackedMarker = null;
    /**
     * Wall-clock milliseconds of the last accepted real-time position. updateRealtimeMarker
     * ignores positions that arrive within 2500 ms of it.
     */
    public Long lastTrackerUpdateTime = 0L;
    /**
     * Points received in the current tracking session, including history loaded by
     * onHistoryLoaded. Once it holds more than one point, each new position also leaves a segment
     * and a dot marker at the old spot.
     */
    public final List<LatLng> trackerPositions = new ArrayList<>();
    /**
     * Outlines of the location alerts currently drawn. They are always removed as a whole before
     * being rebuilt or dropped.
     */
    public final List<Polyline> routePolylines = new ArrayList<>();
    /**
     * Null until onMapReady; map work is guarded on it in several places.
     */
    public f map;

    public boolean infoPanelVisible = false;
    /**
     * Once set, onMapClick ignores further clicks until resetMapClickFlag clears it from outside
     * this class.
     */
    public boolean mapClickHandled = false;

    /**
     * Runs the 60-second real-time timeout check. scheduleRealtimeCheck replaces it each time, so
     * at most one check is pending.
     */
    public Handler timeoutHandler;
    /**
     * Carries the repeating location-alert redraw. onMapReady replaces it, and onDestroyView
     * clears its queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each kid's child id to that kid's marker in static mode. markerList holds the same
     * markers in insertion order, and its first entry is the camera fallback when there is no
     * tracked marker.
     */
    public final HashMap<String, Marker> markerMap = new HashMap<>();
    public final List<Marker> markerList = new ArrayList<>();
    public Polygon accuracyCircle = null;
    /**
     * lastCameraTarget is the last point the camera was moved to in static mode. It lets
     * refreshMapMarkers skip moving again to the same first marker.
     */
    public LatLng lastCameraTarget = null, lastTrackedLatLng;
    /**
     * Static-mode zoom, reloaded from mapZoomLevel on each refresh. 16.2 is the default used
     * throughout, and a stored value of 3.0 is replaced by 16.2.
     */
    public double zoom = 16.2f;
    public int kidIndex;
    /**
     * Set on a locate tap and cleared once the low-accuracy dialog has been shown, so that dialog
     * appears at most once per locate attempt; retryLocate sets it again.
     */
    public boolean locateInitiated = false;
    public List<KidTrackingViewModel.KidItem> kidDataList = new ArrayList<>();

    public HistoryPickerAdapter pickerAdapter;
    public LinearLayoutManager pickerLayoutManager;
    public CenterSnapHelper pickerSnapHelper;
    /**
     * The filtered notifications of the day drawn in history mode. It is set to null in onStop and
     * in resetHistoryView.
     */
    public List<HistoryNotification> historyList = new ArrayList<>();
    /**
     * Target adapter position for the paging arrows. It moves in steps of 5 and is clamped to the
     * key range; the picker's scroll listener also sets it to the last visible position minus 1
     * when scrolling stops.
     */
    public int historyPageOffset = 0;
    /**
     * Notifications grouped by the midnight of their local day. Because it is a TreeMap, its keys
     * come out in ascending day order.
     */
    public TreeMap<Long, List<HistoryNotification>> historiesByDay;
    /**
     * The keys of historiesByDay as an array. Picker positions and selectedHistoryIndex are used
     * as indexes into it.
     */
    public Long[] historyKeys;
    public int selectedHistoryIndex;
    public boolean historyModeActive = false;
    /**
     * When true, updateHistoryPicker draws the day's final point with addHistoryMarker instead of
     * a plain dot. refreshHistoryPicker sets it only for the newest day.
     */
    public boolean showLastMarker = false;
    /**
     * Day of the month for each distinct day, in the order the days first appear in the
     * notification list. These values are the picker's items.
     */
    public ArrayList<Integer> dayNumbers;


    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Switch between tracking update activities
     */
    @OnClick
    public void setTrackingActivity() {

        // Toggles history mode, but only when not tracking, once history has been grouped and
        // while attached. Entering selects the newest day, draws it, and posts a click on its
        // picker item; the click is posted because that item's view holder may not exist yet, and
        // clickSelectedItem does nothing without one. Leaving restores the live markers and moves
        // the camera back to the tracked marker at the saved zoom.
        DebugLog.debug("EnableTrackingActivity mIsCurrentlyTracking VALUE : %s", tracking);
        DebugLog.debug("EnableTrackingActivity mTrackerActivityEnabled VALUE : %s", historyModeActive);
        DebugLog.debug("EnableTrackingActivity mActivityHistoriesKeys is NULL : %s", historyKeys == null);

        if (tracking || historyKeys == null || getContext() == null) return;
        DebugLog.debug("EnableTrackingActivity mActivityHistoriesKeys SIZE : %s", historyKeys.length);
        // Example: with 8 day keys the newest index is 7 and the page offset 2. With 3 keys the
        // offset is -2 until an arrow tap clamps it.
        selectedHistoryIndex = historyKeys.length - 1;
        historyPageOffset = selectedHistoryIndex - 5;

        // An empty key array leaves the mode unchanged, although the two indexes above have
        // already been reset.
        if (historyKeys.length > 0) {
            Analytics.track(TrackingEvents.trackingActivity());
            historyModeActive = !historyModeActive;
            if (!historyModeActive) {
                mEnableTrackingActivity.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_tracker_activity));
                resetHistoryView();
                hideTrackingPanel();
                if (trackedMarker != null) {
                    SharedPreferences settings = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
                    double zoom = settings.getFloat("mapZoomLevel", 16.2f);
                    map.F(com.mapbox.mapboxsdk.camera.a.d(trackedMarker.r(), zoom));
                }
            } else {
                // More than 5 days means earlier days are off-screen, so at the newest end only
                // the back arrow is lit.
                if (dayNumbers.size() > 5) {
                    mPreviousActivity.setAlpha(1.0f);
                    mNextActivity.setAlpha(0.2f);
                } else {
                    mPreviousActivity.setAlpha(0.2f);
                    mNextActivity.setAlpha(0.2f);
                }
                mEnableTrackingActivity.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_tracker_activity_enabled));
                // Draws the newest day with lastMarker true, so its final point gets the kid's
                // tagged marker instead of a dot.
                updateHistoryPicker(historiesByDay.get(historyKeys[selectedHistoryIndex]), true);
                showTrackingPanel();
                mCommandRightLayout.setVisibility(View.GONE);
                pickerAdapter.setSelected(selectedHistoryIndex);
                new Handler(Looper.getMainLooper()).postDelayed(this::clickSelectedItem, 1);
            }
            // Runs in both directions of the toggle: scrolls the picker to the newest day, places
            // the date label, and reapplies the light or dark controls for the current map type.
            rvHorizontalPicker.scrollToPosition(dayNumbers.size() - 1);
            observeHistoryPosition();
            updateMapTypeIcons(preferences.getString("mapType", "normal").equals("satellite"));
        }
    }

    @OnClick
    public void showNextActivity() {
        // Moves the page target 5 days later, clamped to the last key. For example, from 4 with 7
        // keys it goes to 6, not 9.
        historyPageOffset = historyPageOffset + 5;
        if (historyPageOffset > historyKeys.length - 1) {
            historyPageOffset = historyKeys.length - 1;
        }
        rvHorizontalPicker.smoothScrollToPosition(historyPageOffset);
    }

    @OnClick
    public void showPreviousActivity() {
        // Moves the page target 5 days earlier, never below position 0; for example, from 3 it
        // goes to 0.
        historyPageOffset = historyPageOffset - 5;
        if (historyPageOffset < 0) {
            historyPageOffset = 0;
        }
        rvHorizontalPicker.smoothScrollToPosition(historyPageOffset);
    }

    @OnClick
    public void onLocateDevice() {

        // A known device that reports no power ignores the tap. An unknown device (null) still
        // goes on to the locate request.
        DeviceData currentDevice = GizmoApp.getAppState().getDeviceData(deviceId);

        if (currentDevice != null && !currentDevice.getDeviceStatus().isPowered()) {
            return;
        }
        // log locate status
        if (currentDevice != null && currentDevice.getFirstKidProfile() != null) {
            KidData currentKidData = GizmoApp.getAppState().getKidDataByProfileId(currentDevice.getFirstKidProfile().getId());


            DebugLog.debug("mIsCurrentlyTracking : %s", tracking);
            DebugLog.debug("mLocateInitiated : %s", locateInitiated);
            DebugLog.debug("mLocateStatus : %s", locateRequested);
            DebugLog.debug("Is Locating : %s", currentKidData.getKidData().isLocating());
            DebugLog.debug("Is Locating without timestamp : %s", currentKidData.getKidData().isLocatingWithoutTimeStamp());

        }

        // Locate is refused while real-time tracking runs. Both flags are set so onLocateResult
        // shows the result dialog and a later low-accuracy manual fix can offer a retry.
        if (!tracking) {
            Analytics.track(TrackingEvents.locateDevice());
            locateRequested = true;
            locateInitiated = true;
            trackingViewModel.locate(getContext());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns on hardware acceleration for the whole host window, not only for this fragment's
        // views.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // preferences is first assigned here. Click handlers and onResume read it and run after
        // this point.
        preferences = view.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The scroll strip only mirrors the picker's scroll. Consuming every touch keeps it from
        // being dragged by itself and keeps the touches from reaching the map underneath.
        mHorizontalScrollView.setOnTouchListener((v, event) -> consumeTouch(v, event));
        updateMapHeight();
        // The picker stays invisible until updateHistoryPicker first builds its adapter.
        rvHorizontalPicker.setVisibility(View.INVISIBLE);

    }

    public static boolean consumeTouch(View view, MotionEvent event) {
        // accept all touches, to prevent it from passing to map.
        return true;
    }

    /**
     * Switch between types of map (normal and satellite)
     */
    @OnClick
    public void switchMapView(ImageView mapIcon) {

        // Flips the stored mapType between normal and satellite and applies the matching style and
        // icon. ic_satellite_on is set while the normal map shows and ic_satellite_off while
        // satellite shows, matching applyMapType.
        if (preferences.getString("mapType", "normal").equals("satellite")) {
            mapStyle.setStyle(MapStyleType.VERIZON_DAY, new MapStyle.StyleCallback() {
                @Override
                public void onStyleLoaded() {

                }

                @Override
                public void onStyleError() {

                }
            });
            mapIcon.setImageDrawable(ContextCompat.getDrawable(mapIcon.getContext(), R.drawable.ic_satellite_on));
            preferences.edit().putString("mapType", "normal").apply();
            updateMapTypeIcons(false);

        } else {
            // Only turning satellite on is reported to analytics.
            Analytics.track(TrackingEvents.satelliteOn());
            mapStyle.setStyle(MapStyleType.VERIZON_SAT, new MapStyle.StyleCallback() {
                @Override
                public void onStyleLoaded() {

                }

                @Override
                public void onStyleError() {

                }
            });
            mapIcon.setImageDrawable(ContextCompat.getDrawable(mapIcon.getContext(), R.drawable.ic_satellite_off));
            preferences.edit().putString("mapType", "satellite").apply();
            updateMapTypeIcons(true);
        }
    }

    /**
     * Switches the history controls between their light and dark variants
     * so that they stay readable on the current map type
     *
     * @param isOrtoview true when the satellite map is shown
     */
    public void updateMapTypeIcons(boolean isOrtoview) {
        // Returns until the history picker adapter exists, because the adapter receives the
        // highlight flag.
        if (pickerAdapter == null) return;
        if (isOrtoview) {
            pickerAdapter.setHighlighted(true);
            mNextActivity.setImageDrawable(ContextCompat.getDrawable(mNextActivity.getContext(), R.drawable.ic_activity_next_white));
            mPreviousActivity.setImageDrawable(ContextCompat.getDrawable(mPreviousActivity.getContext(), R.drawable.ic_activity_previous_white));
            mHorizontalTextView.setTextColor(ContextCompat.getColor(mHorizontalTextView.getContext(), R.color.gizmoWhite));
        } else {
            pickerAdapter.setHighlighted(false);
            mNextActivity.setImageDrawable(ContextCompat.getDrawable(mNextActivity.getContext(), R.drawable.ic_activity_next));
            mPreviousActivity.setImageDrawable(ContextCompat.getDrawable(mPreviousActivity.getContext(), R.drawable.ic_activity_previous));
            mHorizontalTextView.setTextColor(ContextCompat.getColor(mHorizontalTextView.getContext(), R.color.gizmoBlack));
        }

    }

    /**
     * The "settings" SharedPreferences, assigned in onViewCreated. Keys used here include mapType,
     * mapZoomLevel, trackingZoomLevel, realTimeWarning, "RTT" plus deviceId, and deviceId plus
     * "-lastStart".
     */
    public SharedPreferences preferences;

    /**
     * Starts or stops real-time tracking
     */
    @OnClick
    public void onTrackingClicked() {

        // Disable Real Time Tracking button for non-powered devices
        DeviceData currentDevice = GizmoApp.getAppState().getDeviceData(deviceId);
        // An unpowered known device cannot start tracking, but a running session can still be
        // stopped.
        if (currentDevice != null && !currentDevice.getDeviceStatus().isPowered()) {

            if (!tracking) {
                return;
            }
        }

        // Before starting, sets the device's RTT flag, resets the static zoom and marks
        // trackingLoading. Before stopping, zeroes the stored start time so the next session reads
        // it again, and resets the tracking zoom to 14.
        if (!tracking) {
            preferences.edit().putBoolean("RTT" + deviceId, true).apply();
            preferences.edit().putFloat("mapZoomLevel", 16.2f).apply();
            trackingLoading = true;
        } else {
            preferences.edit().putLong(deviceId + "-lastStart", 0).apply();
            preferences.edit().putFloat("trackingZoomLevel", 14.0f).apply();
            // Re-enables the history button when days exist, because it is dimmed while tracking.
            if (historyKeys != null && historyKeys.length > 0) {
                mEnableTrackingActivity.setAlpha(1.0f);
            }
        }
        // Records whether this tap is a stop (true). setTracking then skips the stop-warning
        // dialog that it shows when tracking ends without such a request.
        trackingStateOverride = tracking;
        toggleRealtimeTracking();
    }

    /**
     * Static accessor used by the alert-redraw runnable, so each repost goes to whatever handler
     * is in the field at that moment.
     */
    public static Handler getMainHandler(GMapFragment gMapFragment) {
        return gMapFragment.mainHandler;
    }

    /**
     * Example: layerHeight 1200 and consoleHeight 300 give a 900-pixel map. With both still at the
     * default -1, the height becomes 0.
     */
    public void updateMapHeight() {
        if (mMapLayout != null) {
            ViewGroup.LayoutParams layoutParams = mMapLayout.getLayoutParams();
            layoutParams.height = layerHeight - consoleHeight;
            mMapLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Re-lays out only when either value changed, so repeated identical calls cause no layout
     * pass.
     */
    public void setMapHeights(int layerMapHeight, int consoleHeight) {
        boolean hasChanged = false;

        if (this.layerHeight != layerMapHeight) {
            this.layerHeight = layerMapHeight;
            hasChanged = true;
        }

        if (this.consoleHeight != consoleHeight) {
            this.consoleHeight = consoleHeight;
            hasChanged = true;
        }

        if (hasChanged) {
            LogUtil.infoFormat("setMapHeight from LayerHeight: %s and ConsoleHeight: %s", layerHeight, this.consoleHeight);
            updateMapHeight();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gmap_texture, container, false);
        ButterKnife.bind(this, view);

        LogUtil.info("MapView Init : Starting map Init");
        mMapView.h(savedInstanceState);
        mMapView.e("", new MapLoadCallback() {
            @Override
            public void onMapReady(@NonNull MapStyle mapStyle) {
                LogUtil.info("MapView Init : Starting map Init done");
                GMapFragment.this.mapStyle = mapStyle;
                GMapFragment.this.onMapReady((f) GMapFragment.this.mapStyle.getMap());
            }

            @Override
            public void onMapError(@NonNull MapError mapError) {

            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.k();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.l();
        MarkerIcons.clear();
        if (trackedMarker != null) {
            attachInfoWindowAdapter();
        }
        // Reuses the camera's current q().target point with the zoom saved for the current mode:
        // trackingZoomLevel (default 14) while tracking, mapZoomLevel (default 16.2) otherwise.
        if (map != null) {
            float mapZoom;
            if (tracking) {
                mapZoom = preferences.getFloat("trackingZoomLevel", 14.0f);
            } else {
                mapZoom = preferences.getFloat("mapZoomLevel", 16.2f);
            }
            map.F(com.mapbox.mapboxsdk.camera.a.d(map.q().target, mapZoom));
        }

        applyMapType();

        FamilyRepository gizmoApplication = GizmoApp.getAppState();
        KidData mKidData = gizmoApplication.getKidDataByIndex(kidIndex);
        String kidProfileId = (mKidData == null) ? null : mKidData.getKidProfile().getId();
        // deviceId becomes the first linked device of the kid at kidIndex. It is null when that
        // kid is missing or has no devices.
        if (mKidData != null && gizmoApplication.getKidDataByProfileId(kidProfileId).hasDevices()) {
            deviceId = gizmoApplication.getKidDataByProfileId(kidProfileId).getFirstLinkedDevice().getId();
            updateLocatingState(gizmoApplication.getKidDataByProfileId(kidProfileId));
        } else {
            deviceId = null;
        }

        // An index loop is used so items can be removed while walking the list. i is not advanced
        // after a removal because the next item has moved into slot i. Any exception stops the
        // pruning, but the redraw below still runs.
        int i = 0;
        try {
            while (i < kidDataList.size()) {

                if (kidDataList.get(i).deviceData != null) {
                    if (null == GizmoApp.getAppState().getDeviceData(kidDataList.get(i).deviceData.getDevice().getId())) {
                        kidDataList.remove(i);
                        continue;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshMapMarkers(kidDataList);
    }

    @Override
    public void onLowMemory() {
        LogUtil.warn("----- LOW MEMORY -----");
        mMapView.j();
        super.onLowMemory();
    }

    /**
     * Clears the tracking trail and every pending runnable, including the 15-second alert loop, so
     * nothing touches the destroyed views. historyLoaded is reset so the next view draws the trail
     * again.
     */
    @Override
    public void onDestroyView() {

        if (mMapView != null) {
            mMapView.i();
        }
        trackerPositions.clear();
        historyLoaded = false;
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.n();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(BUG_19917_KEY, BUG_19917_VALUE);

        if (mMapView != null) {
            mMapView.m(outState);
        }
    }

    /**
     * Leaving the screen always ends history mode and forgets the drawn day, so the next refresh,
     * which returns early in history mode, draws live markers.
     */
    @Override
    public void onStop() {
        super.onStop();
        mMapView.o();
        historyModeActive = false;
        historyList = null;
    }

    /**
     * Shows the spinner while the kid's locating flag is set. A null kid hides the locate UI and
     * resets the map through hideLocatingUi.
     */
    public final void updateLocatingState(@Nullable KidData kidData) {
        if (kidData == null) {

            hideLocatingUi();
        } else {
            mLocatingProgress.setVisibility(kidData.getKidData().isLocating() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null device hides the controls and forces tracking off. Otherwise the real-time button
     * shows only for a parent role on a device type that supports it, and the tracking flag
     * follows the device settings.
     */
    public final void updateTrackingControls(@Nullable DeviceData deviceData) {
        if (deviceData == null) {
            hideLocatingUi();
            setTracking(false);
            return;
        }

        mLocateButton.setVisibility(View.VISIBLE);
        if (deviceAccess != null && deviceAccess.hasParentRole() && deviceData.getDeviceType().supportsRealTimeTracking()) {
            trackingLayout.setVisibility(View.VISIBLE);
            mTrackingButton.setVisibility(View.VISIBLE);
        } else {
            trackingLayout.setVisibility(View.GONE);
            mTrackingButton.setVisibility(View.GONE);
        }

        setTracking(deviceData.getDeviceSettings().isReaTimeTracking());
    }

    /**
     * onCreate registers the returned observer on the view model's kid items.
     */
    public final Observer<List<KidTrackingViewModel.KidItem>> createKidDataObserver() {
        return this::onKidDataChanged;
    }

    /**
     * Replaces the list as a whole, so the redraw and later onResume pruning work on the new list.
     */
    private void onKidDataChanged(List<KidTrackingViewModel.KidItem> kidData) {
        kidDataList = kidData;
        refreshMapMarkers(kidDataList);
    }

    public final Observer<List<GeoPlaceEntity>> createPlacesObserver() {
        return this::onPlacesChanged;
    }

    /**
     * Marker descriptions are built from the places list through getLocationDescription, so a
     * change in places asks the view model to refresh.
     */
    private void onPlacesChanged(List<GeoPlaceEntity> places) {
        trackingViewModel.refresh();
    }

    /**
     * Every marker's info window is built by createInfoWindow. onResume attaches it again when a
     * tracked marker exists.
     */
    public final void attachInfoWindowAdapter() {
        if (map == null) return;
        map.e0(marker -> createInfoWindow(marker));
    }

    /**
     * Besides hiding the locate controls, this cancels any pending real-time timeout check and
     * hands the map to MapUtil.resetMap.
     */
    public final void hideLocatingUi() {
        mLocateButton.setVisibility(View.GONE);
        mLocatingProgress.setVisibility(View.GONE);
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);

        trackingLayout.setVisibility(View.GONE);

        MapUtil.resetMap(map);
    }

    private void showLocatingResult(DeviceData mDeviceData) {
        LocateDialogBuilder.create(getContext(), mDeviceData)
                .show();
    }

    public static MapStyle getMapStyle(GMapFragment mapFragment) {
        return mapFragment.mapStyle;
    }

    public static void setMapStyle(GMapFragment mapFragment, MapStyle mapStyle) {
        mapFragment.mapStyle = mapStyle;
    }

    /**
     * Restores the stored map type on resume and when the map becomes ready. Unlike switchMapView,
     * it never changes the preference.
     */
    public void applyMapType() {
        if (mapStyle == null) {
            return;
        }
        if (preferences.getString("mapType", "normal").equals("satellite")) {
            mSwitchMap.setImageDrawable(ContextCompat.getDrawable(mSwitchMap.getContext(), R.drawable.ic_satellite_off));
            mapStyle.setStyle(MapStyleType.VERIZON_SAT, new MapStyle.StyleCallback() {
                @Override
                public void onStyleLoaded() {

                }

                @Override
                public void onStyleError() {

                }
            });

            updateMapTypeIcons(true);

        } else {
            mSwitchMap.setImageDrawable(ContextCompat.getDrawable(mSwitchMap.getContext(), R.drawable.ic_satellite_on));

            mapStyle.setStyle(MapStyleType.VERIZON_DAY, new MapStyle.StyleCallback() {
                @Override
                public void onStyleLoaded() {

                }

                @Override
                public void onStyleError() {

                }
            });

            updateMapTypeIcons(false);


        }

    }

    /**
     * Order matters. The map is stored first so that the info window adapter and the view model
     * refresh can use it; refreshMapMarkers returned early until now. Then the UI settings, panel
     * positions and map type are applied, the alert loop starts, and the click callback is
     * registered.
     */
    public void onMapReady(f map) {
        this.map = map;

        attachInfoWindowAdapter();

        trackingViewModel.refresh();

        attachMapClickListener();
        // map permanent settings
        MapUiSettings options = this.map.z();
        options.setCompassEnabled(true);
        this.map.z().setAttributionGravity(Gravity.START);

        this.map.f0(20);

        // Outside history mode, the history panel and scroll strip are parked one map-width to the
        // left, off screen, so showTrackingPanel can slide them to 0.
        if (!historyModeActive) {
            mTrackingActivityLayout.setTranslationX(-mMapView.getMeasuredWidth());
            mTrackingActivityLayout.setVisibility(View.VISIBLE);
            mHorizontalScrollView.setTranslationX(-mMapView.getMeasuredWidth());
            mHorizontalTextView.setVisibility(View.INVISIBLE);
        } else {
            mHorizontalScrollView.setTranslationX(0);
            mHorizontalTextView.setVisibility(View.VISIBLE);
        }

        // The root-view check runs only while a debugger is attached.
        View root = getView();
        if (Debug.isDebuggerConnected()) {
            DebugChecks.assertTrue(root != null);
        }

        applyMapType();

        this.map.c(this::saveTrackingZoom);
        // A fresh handler replaces the field. The runnable first runs at once, then reposts
        // through getMainHandler every 15 seconds until onDestroyView clears the queue.
        mainHandler = new Handler(Looper.getMainLooper());

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                drawLocationAlerts();
                getMainHandler(GMapFragment.this).postDelayed(this, 15 * 1000);
            }
        };
        mainHandler.postDelayed(runnable, 0);

        // Only execute callback when there are no clicked at this cycle
        this.map.e(point -> {
           return onMapClick(point);
        });
    }
    /**
     * Circles, as point lists from MapUtil.createCircle, of the location alerts active right now.
     * drawLocationAlerts rebuilds the list on every call.
     */
    public List<List<LatLng>> geofenceAreas;

    /**
     * Stores the zoom only while tracking, so zoom changes in static mode never overwrite
     * trackingZoomLevel.
     */
    private void saveTrackingZoom() {
        try {
            if (tracking) {
                preferences.edit().putFloat("trackingZoomLevel", (float)map.q().zoom).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws an outline for each enabled alert whose repeating days include today and whose HH:mm
     * window contains the current minute, with both ends inclusive. Alerts are drawn only for a
     * known device that has alerts, when not tracking, and when the caregiver location-alert
     * permission is granted; otherwise any existing outlines are removed.
     */
    public void drawLocationAlerts() {

        geofenceAreas = new ArrayList<>();

        DeviceData dev = GizmoApp.getAppState().getDeviceData(deviceId);
        if (dev != null) {
            if (dev.getLocationAlerts() != null && dev.getLocationAlerts().size() > 0 && !tracking && deviceAccess != null && deviceAccess.is_additionalPermissionForCaregiver_LocationAlerts()) {
                for (int i = 0; i < dev.getLocationAlerts().size(); i++) {
                    LocationAlertEntity locationAlertEntity = dev.getLocationAlerts().get(i);
                    ArrayList<DateTime.DayOfWeek> loc_days = DateTime.DayOfWeek.toDaysList(locationAlertEntity.getRepeatingDays());
                    Locale currentLocale = Locale.getDefault();

                    // The times are parsed without a date, so all three fall on the same epoch day
                    // and compare by time of day only. For example, 14:05 lies inside a 14:00 to
                    // 15:00 window.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", currentLocale);
                    Date d = null;
                    Time startDateTimeLoc = null, endDateTimeLoc = null, nowTime = null;
                    // A malformed start or end time leaves that value null. The comparison below
                    // then throws, and its catch skips this alert.
                    try {
                        d = sdf.parse(locationAlertEntity.getStartTime());
                        startDateTimeLoc = new Time(d.getTime());
                        d = sdf.parse(locationAlertEntity.getEndTime());
                        endDateTimeLoc = new Time(d.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar rightNow = Calendar.getInstance();
                    try {
                        // The current time is built as text without zero padding. For example,
                        // 9:05 becomes "9:5", which the HH:mm pattern still parses as 09:05.
                        d = sdf.parse((rightNow.get(Calendar.HOUR_OF_DAY)) + ":" + rightNow.get(Calendar.MINUTE));
                        nowTime = new Time(d.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Maps the alert's day values 0 to 6 to Calendar MONDAY through SUNDAY.
                    // Calendar numbers Sunday as 1, so the values cannot be compared directly.
                    HashMap<Integer, Integer> weekMap = new HashMap();
                    weekMap.put(0, Calendar.MONDAY);
                    weekMap.put(1, Calendar.TUESDAY);
                    weekMap.put(2, Calendar.WEDNESDAY);
                    weekMap.put(3, Calendar.THURSDAY);
                    weekMap.put(4, Calendar.FRIDAY);
                    weekMap.put(5, Calendar.SATURDAY);
                    weekMap.put(6, Calendar.SUNDAY);

                    try {
                        for (int j = 0; j < loc_days.size(); j++) {
                            // The Integer from weekMap is unboxed for the comparison. A day value
                            // outside 0 to 6 gives null and throws, which skips the rest of this
                            // alert.
                            if (weekMap.get(loc_days.get(j).get_dayOfWeek()) == rightNow.get(Calendar.DAY_OF_WEEK)) {
                                // the current day and time is within
                                if ((nowTime.after(startDateTimeLoc) && nowTime.before(endDateTimeLoc)) ||
                                        nowTime.equals(startDateTimeLoc) || nowTime.equals(endDateTimeLoc)) {
                                    if (locationAlertEntity.isEnabled()) {
                                        geofenceAreas.add(MapUtil.createCircle(new LatLng(locationAlertEntity.getLatitude(), locationAlertEntity.getLongitude()), locationAlertEntity.getRadius()));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Redraws when there is an active alert to draw or old outlines to remove. With
                // neither, the map is left alone.
                if (geofenceAreas.size() > 0 || routePolylines.size() > 0) {
                    drawGeofencePolylines();
                }
            } else {
                // Alerts are not shown for this device or mode, so any existing outlines are
                // removed.
                for (int i = 0; i < routePolylines.size(); i++) {
                    routePolylines.get(i).f();
                }
                routePolylines.clear();
            }
        } else {
            for (int i = 0; i < routePolylines.size(); i++) {
                routePolylines.get(i).f();
            }
            routePolylines.clear();
        }
    }

    /**
     * All previous outlines are removed first. Each circle is then drawn as a closed 2-wide
     * polyline by repeating its first point at the end.
     */
    public void drawGeofencePolylines() {
        for (int i = 0; i < routePolylines.size(); i++) {
            routePolylines.get(i).f();
        }
        routePolylines.clear();

        for (int i = 0; i < geofenceAreas.size(); i++) {
            List<LatLng> points = new ArrayList<>();
            for (int j = 0; j < geofenceAreas.get(i).size(); j++) {
                points.add(new LatLng(geofenceAreas.get(i).get(j).a(), geofenceAreas.get(i).get(j).b()));
            }
            points.add(new LatLng(geofenceAreas.get(i).get(0).a(), geofenceAreas.get(i).get(0).b()));
            routePolylines.add(map.i(new PolylineOptionsBuilder()
                    .addAll(points)
                    .width(2)
                    .color(Color.parseColor("#32b0a4"))
            ));
        }
    }

    /**
     * While mapClickHandled is set, every click is ignored until resetMapClickFlag. Otherwise the
     * listener hears the panel's new visibility, infoPanelVisible flips (analytics only when
     * showing), and false is returned to the map.
     */
    private boolean onMapClick(LatLng point) {
        if (mapClickHandled) return true;
        mapClickHandled = true;
        if (trackingListener != null)
            trackingListener.onTrackingChanged(!infoPanelVisible);
        if (!infoPanelVisible) {
            infoPanelVisible = true;
            Analytics.track(TrackingEvents.mapClick());
        } else {
            infoPanelVisible = false;
        }

        return false;
    }

    public void resetMapClickFlag() {
        mapClickHandled = false;
    }

    /**
     * Does nothing until both the map and a mapClickListener assigned from outside exist.
     */
    public final void attachMapClickListener() {
        if (map != null && mapClickListener != null) {
            // map permanent click listener
            map.X(null);
            map.e(mapClickListener);
        }
    }

    /**
     * Runs 60 s after the last scheduling. If the newest successful fix is more than 60000 ms old
     * and tracking is still on, it stops tracking. Example: a fix 75 s old gives timeDiff 75000
     * and stops; one 40 s old does nothing, and no new check is scheduled from here.
     */
    private void checkRealtimeTimeout() {
        LogUtil.debug("STOPPING_REALTIME, Start 60s check : Here!");
        final DeviceData deviceData = GizmoApp.getAppState().getDeviceData(deviceId);
        if (deviceData != null && deviceData.getLastSuccessfulLocation() != null) {
            long timeDiff = System.currentTimeMillis() - deviceData.getLastSuccessfulLocation().getTimeStamp();
            if (timeDiff > 60000 && tracking) {
                LogUtil.debug("STOPPING_REALTIME, DeviceId : " + deviceData.getDevice().getId());
                LogUtil.debug("STOPPING_REALTIME, LastLocationID : " + deviceData.getLastSuccessfulLocation().getId());
                LogUtil.debug("STOPPING_REALTIME, LastLocationReason : " + deviceData.getLastSuccessfulLocation().getReason());
                LogUtil.debug("STOPPING_REALTIME, CurrentTime : " + System.currentTimeMillis());
                LogUtil.debug("STOPPING_REALTIME, LastLocationTime : " + deviceData.getLastSuccessfulLocation().getTimeStamp());

                // Each timeout creates a new single-thread executor to run the stop request off
                // the main thread.
                Executors.newSingleThreadExecutor().execute(() -> onRealtimeTimeout(deviceData));
            }
        }
    }

    /**
     * Sets the override to true before stopping, so the setTracking(false) that follows does not
     * show the stop-warning dialog. The locate result dialog is then shown on the UI thread if an
     * activity is still attached.
     */
    private void onRealtimeTimeout(DeviceData deviceData) {
        trackingStateOverride = true;
        stopTrackingRequest();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                showLocatingResult(deviceData);
            });
        }
    }

    /**
     * Both requests only go to the view model. The tracking flag here changes later, when the
     * device-settings observer or updateTrackingControls calls setTracking.
     */
    public final void stopTrackingRequest() {
        trackingViewModel.setTracking(false);
    }

    public final void startTrackingRequest() {
        trackingViewModel.setTracking(true);
    }

    /**
     * Cancels any pending check first, so the 60-second window restarts from every call.
     */
    public final void scheduleRealtimeCheck() {
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);

        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutHandler.postDelayed(this::checkRealtimeTimeout, 60000);  // run check after 60 seconds after receiving new message

    }

    /**
     * Central redraw. It returns while the map is missing, clears everything for an empty list and
     * returns in history mode. Otherwise it syncs access and controls for the selected kid, dims
     * buttons for an unpowered device and redraws alerts. It then either follows the selected kid
     * live (tracking with a parent role) or keeps one marker per kid and moves the camera.
     */
    public final void refreshMapMarkers(List<KidTrackingViewModel.KidItem> kidDataList) {

        List<Marker> removeList = new ArrayList<>();
        KidTrackingViewModel.KidItem selectedKid;

        if (map == null) return;

        //nothing to display
        if (kidDataList == null || kidDataList.isEmpty()) {
            hideLocatingUi();
            updateTrackingControls(null);
            MapUtil.resetMap(map);
            return;
        }

        if (historyModeActive) return;

        // Only the first selected item counts. deviceAccess becomes null if that item has no
        // device.
        for (KidTrackingViewModel.KidItem item : kidDataList) {
            if (item.selected) {
                selectedKid = item;
                deviceAccess = selectedKid.deviceData != null ? selectedKid.deviceData.getDevice().getUserDeviceAccess() : null;

                updateLocatingState(item.kidData);
                updateTrackingControls(item.deviceData);

                break;
            }
        }

        // Button dimming reads the device for deviceId, which onResume resolves from kidIndex,
        // rather than from the selected item.
        DeviceData deviceData = GizmoApp.getAppState().getDeviceData(deviceId);

        if (deviceData != null) {
            // An alpha of 0.32 marks locate and tracking as unavailable on an unpowered device;
            // the tap handlers return early for the same case.
            if (!deviceData.getDeviceStatus().isPowered()) {
                mLocateButton.setAlpha(0.32f);
                mTrackingButton.setAlpha(0.32f);
            } else { // Enable Locate button for powered device
                mLocateButton.setAlpha(1.0f);
                mTrackingButton.setAlpha(1.0f);
            }
        }


        drawLocationAlerts();
        // Live branch, which needs tracking on and a parent role. The locate and history buttons
        // are dimmed, and the locate spinner and pending timeout check are dropped;
        // updateRealtimeMarker schedules a new check for each new position.
        if (tracking && (deviceAccess != null && deviceAccess.hasParentRole())) {
            mTrackingProgress.setVisibility(View.VISIBLE);
            if (deviceData != null && deviceData.getDeviceStatus().isPowered()) {
                mLocateButton.setAlpha(0.32f);
                mEnableTrackingActivity.setAlpha(0.32f);
            }
            mLocatingProgress.setVisibility(View.GONE);
            if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
            for (KidTrackingViewModel.KidItem kidItem : kidDataList) {
                if (kidItem.selected) {
                    selectedKid = kidItem;
                    // A selected item without kid or device data ends the refresh without drawing
                    // anything.
                    if (selectedKid.kidData == null || selectedKid.deviceData == null)
                        return;

                    LocationEntity locationEntity = selectedKid.deviceData.getLastSuccessfulLocation();
                    List<GeoPlaceEntity> places = trackingViewModel.getPlaces().getValue();

                    if (places == null) {
                        places = new ArrayList<>();
                    }
                    if (locationEntity != null) {
                        try {

                            // On the first pass of a session, the tracking start time comes from
                            // prefs or, when that is 0, from the first status entry, and is
                            // stored. A non-zero start makes observeHistory run on device updates
                            // so the trail since then is drawn once.
                            if (!historyLoaded) {
                                FamilyRepository gizmoApplication = GizmoApp.getAppState();
                                DeviceData dev = gizmoApplication.getDeviceData(deviceId);
                                if (dev != null) {

                                    try {
                                        long epochTime = preferences.getLong(deviceId + "-lastStart", 0);
                                        if (epochTime == 0) {

                                            DeviceStatusEntity stat = dev.getStatusList().get(0);
                                            epochTime = stat.getTrackingLastStart();
                                            preferences.edit().putLong(deviceId + "-lastStart", epochTime).apply();
                                        }
                                        if (epochTime != 0) {
                                            deviceLiveData = gizmoApplication.observeDevice(deviceId);
                                            deviceLiveData.observe(this, this::observeHistory);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        deviceLiveData.removeObservers(this);
                                        trackingViewModel.unobserve(this);
                                    }
                                }
                            }

                            // Stores the start time from the selected item's first status entry if
                            // it is still unset.
                            if (preferences.getLong(deviceId + "-lastStart", 0) == 0) {
                                long epochTime = selectedKid.deviceData.getStatusList().get(0).getTrackingLastStart();
                                preferences.edit().putLong(deviceId + "-lastStart", epochTime).apply();
                            }

                            // The newest fix and its place-aware description go to
                            // updateRealtimeMarker.
                            if (selectedKid.kidData.getKidProfile() != null) {
                                updateRealtimeMarker(selectedKid.kidData.getKidProfile(), new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude()), locationEntity,
                                        LocationEntity.getLocationDescription(getContext(), locationEntity, places, false));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.error(e, "Unexpected exception when tracking position");
                        }
                    }

                    // The live branch always returns here or just below, so the per-kid markers
                    // and camera logic that follow run only in static mode.
                    return;
                }
            }
            return;
        }

        // Static mode: the tracking spinner is hidden and locate is re-enabled for a powered
        // device before the history for deviceId is observed.
        mTrackingProgress.setVisibility(View.GONE);
        if (deviceData != null && deviceData.getDeviceStatus().isPowered()) {
            mLocateButton.setAlpha(1.0f);
        }
        // Check history watchers (always in static mode)
        trackingViewModel.getHistory(this, deviceId).observe(this, historyNotifications -> onHistoryListChanged(historyNotifications));

        // markers of kids that are no longer in the list
        List<String> removeKeys = new ArrayList<>();
        // Markers whose child id matches no kid item in the new list are collected first. Keys and
        // markers go into parallel lists so markerMap is not changed while it is being iterated;
        // then each one is passed to map.W and removed from both collections.
        if (markerMap != null && markerList != null) {
            for (Map.Entry<String, Marker> entry : markerMap.entrySet()) {
                boolean markerFound = false;
                for (int i = 0; i < kidDataList.size() && !markerFound; i++) {
                    if (kidDataList.get(i).kidData != null
                            && kidDataList.get(i).kidData.getKidData().getChildId().equals(entry.getKey())) {
                        markerFound = true;
                    }
                }
                if (!markerFound) {
                    removeList.add(entry.getValue());
                    removeKeys.add(entry.getKey());
                }
            }
        }

        for (int i = 0; i < removeList.size(); i++) {
            map.W(removeList.get(i));
            markerMap.remove(removeKeys.get(i));
            markerList.remove(removeList.get(i));
        }


        // Keeps the local collections empty whenever map.t() is empty.
        if (map.t().size() == 0) {
            markerMap.clear();
            markerList.clear();
        }
        // With no markers known, the camera target, accuracy circle and tracked marker are
        // forgotten, so the loop below recreates them and the camera recentres.
        if (markerMap == null || markerMap.size() == 0) {
            lastCameraTarget = null;
            accuracyCircle = null;
            trackedMarker = null;

            map.l();
        }
        MarkerIcons.clear();
        // Kids without device data, kid data or any location history get no marker.
        for (KidTrackingViewModel.KidItem kidItem : kidDataList) {
            if (kidItem.deviceData == null || kidItem.kidData == null) continue;

            if (kidItem.deviceData.getLocationHistory().isEmpty()) {
                continue;
            }

            // A new kid gets a marker. For the selected kid it also becomes trackedMarker and gets
            // a transparent outlined circle whose radius is the fix accuracy.
            if (!markerMap.containsKey(kidItem.kidData.getKidData().getChildId())) {
                Marker marker = createLocationMarker(kidItem.selected, kidItem.deviceData.getLastSuccessfulLocation(), kidItem.kidData.getKidProfile().getName());
                if (marker != null) {
                    markerMap.put(kidItem.kidData.getKidData().getChildId(), marker);
                    if (kidItem.selected) {
                        currentTrackedItem = kidItem;
                        trackedMarker = marker;
                        PolygonOptionsBuilder circle = new PolygonOptionsBuilder()
                                .points(MapUtil.createCircle(marker.r(), kidItem.deviceData.getLastSuccessfulLocation().getAccuracy()))
                                .strokeColor(Color.parseColor("#32b0a4"))
                                .strokeWidth(0.3f)
                                .fillColor(Color.TRANSPARENT);
                        accuracyCircle = map.h(circle);
                    }
                    if (getContext() != null) {
                        marker.x(IconHelper.createIcon("" + marker.b(), MarkerIconCache
                                .getIcon(kidItem.kidData.getKidData().getChildId(), kidItem.selected)));
                    }
                    markerList.add(marker);
                }
            } else {
                //Check for last location update instead of here being the main location
                try {
                    // Known kid: the existing marker moves to the newest fix, and its title, its
                    // "description;name" text and its icon are refreshed.
                    Marker updateMarker = markerMap.get(kidItem.kidData.getKidData().getChildId());
                    List<GeoPlaceEntity> places = trackingViewModel.getPlaces().getValue();

                    if (places == null) {
                        places = new ArrayList<>();
                    }

                    updateMarker.y(new LatLng(kidItem.deviceData.getLastSuccessfulLocation().getLatitude(), kidItem.deviceData.getLastSuccessfulLocation().getLongitude()));
                    updateMarker.A(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(kidItem.deviceData.getLastSuccessfulLocation().getTimeStamp(), getContext())));
                    updateMarker.z(LocationEntity.getLocationDescription(getContext(), kidItem.deviceData.getLastSuccessfulLocation(), places, false) + ";" + kidItem.kidData.getKidProfile().getName());
                    updateMarker.x(IconHelper.createIcon("" + updateMarker.b(), MarkerIconCache
                            .getIcon(kidItem.kidData.getKidData().getChildId(), kidItem.selected)));
                    // When the selected kid's newest fix id differs from the remembered one, the
                    // remembered item is replaced. If a locate was started, its result already
                    // handled, and the new fix is a MANUAL one with accuracy above 300, a dialog
                    // offers a retry.
                    if (kidItem.selected && currentTrackedItem != null && currentTrackedItem.deviceData != null) {
                        if (currentTrackedItem.deviceData.getLastSuccessfulLocation() != null && (currentTrackedItem.deviceData.getLastSuccessfulLocation().getId() != kidItem.deviceData.getLastSuccessfulLocation().getId())) {
                            currentTrackedItem = kidItem;
                            if (locateInitiated && kidItem.deviceData != null && kidItem.deviceData.getLastSuccessfulLocation() != null && !locateRequested && currentTrackedItem.deviceData.getLastSuccessfulLocation().getAccuracy() > 300 && currentTrackedItem.deviceData.getLastSuccessfulLocation().getReason() == LocationEntity.LocationReason.MANUAL) {

                                // Setting locateRequested and clearing locateInitiated keeps the
                                // dialog from reappearing on the next refresh.
                                locateRequested = true;
                                locateInitiated = false;
                                DialogBox.createForActivity(getActivity())
                                        .setCancelable(false)
                                        .setTitle(R.string.location_accuracy_title_dialog)
                                        .setMessage(R.string.location_accuracy_description_dialog, kidItem.kidData.getKidProfile().getName())
                                        .setPositiveText(R.string.location_accuracy_cancel_button_dialog)
                                        .setNeutralText(R.string.location_accuracy_confirm_button_dialog)
                                        .setNeutralAction(() -> {
                                            retryLocate();
                                        })
                                        .show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Redraws the accuracy circle around the tracked marker with the current accuracy.
                // Without a tracked fix, any existing circle is passed to map.Y and the field is
                // cleared.
                if (trackedMarker != null && currentTrackedItem.deviceData != null && currentTrackedItem.deviceData.getLastSuccessfulLocation() != null
                        && accuracyCircle != null) {
                    accuracyCircle.t(MapUtil.createCircle(trackedMarker.r(), this.currentTrackedItem.deviceData.getLastSuccessfulLocation().getAccuracy()));
                } else {
                    if (accuracyCircle != null) {
                        map.Y(accuracyCircle);
                    }
                    accuracyCircle = null;
                }
            }
        }

        // With no markers at all, the map is reset and the camera is left alone.
        if (markerMap == null || markerMap.size() == 0) {
            if (markerList == null || markerList.size() == 0) {
                MapUtil.resetMap(map);
                return;
            }
        }

        // mapZoomLevel is read fresh on each refresh, and a stored 3.0 becomes 16.2.
        zoom = preferences.getFloat("mapZoomLevel", 16.2f);
        if (zoom == 3.0) {
            zoom = 16.2f;
        }

        //animate to view markers (make sure markers fit screen)
        map.g0(0, 140, 0, 0);

        // With a tracked fix, the camera fits the accuracy circle when accuracy times 3.28 reaches
        // 250, and otherwise centres on the marker at zoom. Example: accuracy 80 gives 262.4 and
        // fits the circle; 70 gives 229.6 and centres on the marker.
        if (trackedMarker != null && currentTrackedItem.deviceData != null && currentTrackedItem.deviceData.getLastSuccessfulLocation() != null) {
            if ((float) currentTrackedItem.deviceData.getLastSuccessfulLocation().getAccuracy() * 3.28f >= 250 && accuracyCircle != null) {
                LatLngBounds latLngBounds = new LatLngBounds.b()
                        .c(accuracyCircle.r())
                        .a();
                map.F(com.mapbox.mapboxsdk.camera.a.b(latLngBounds, 50));
            } else {
                map.F(com.mapbox.mapboxsdk.camera.a.d(trackedMarker.r(), zoom));
            }

            lastCameraTarget = trackedMarker.r();
        } else {
            // Without a tracked marker, the camera moves to markerList's first marker only when
            // its point differs from lastCameraTarget, so repeated refreshes do not recentre.
            if (lastCameraTarget == null || lastCameraTarget.a() != markerList.get(0).r().a() || lastCameraTarget.b() != markerList.get(0).r().b()) {
                map.F(com.mapbox.mapboxsdk.camera.a.d(markerList.get(0).r(), zoom));

                lastCameraTarget = markerList.get(0).r();
            }
        }
    }

    /**
     * Simulates a tap on the selected day's picker item, which runs onPickerItemClicked. Does
     * nothing if that item has no view holder yet.
     */
    private void clickSelectedItem() {
        if (rvHorizontalPicker != null && rvHorizontalPicker.findViewHolderForAdapterPosition(selectedHistoryIndex) != null) {
            rvHorizontalPicker.findViewHolderForAdapterPosition(selectedHistoryIndex).itemView.performClick();
        }
    }

    /**
     * Ignored while tracking. Groups notifications by their local day, rebuilds historyKeys and
     * dayNumbers, updates the picker, and dims the history button when the list is empty or null.
     * Example: two notifications on the 3rd and one on the 4th give two day keys and dayNumbers
     * [3, 4].
     */
    public final void onHistoryListChanged(List<HistoryNotification> historyNotifications) {
        if (!tracking) {
            if (historyNotifications != null) {
                historiesByDay = new TreeMap<>();
                dayNumbers = new ArrayList<>();
                for (int i = 0; i < historyNotifications.size(); i++) {
                    long timeStamp = historyNotifications.get(i).getTimeStamp();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeStamp);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long dateWoTimeStamp = calendar.getTimeInMillis();
                    if (historiesByDay.containsKey(dateWoTimeStamp)) {
                        historiesByDay.get(dateWoTimeStamp).add(historyNotifications.get(i));
                    } else {
                        historiesByDay.put(dateWoTimeStamp, new ArrayList<>());
                        historiesByDay.get(dateWoTimeStamp).add(historyNotifications.get(i));
                        dayNumbers.add(calendar.get(Calendar.DAY_OF_MONTH));
                    }
                }
                historyKeys = historiesByDay.keySet()
                        .toArray(new Long[0]);

                // Redraws the selected day only if history mode is on; otherwise it just moves the
                // index to the newest day.
                refreshHistoryPicker();

            }
            if (historyNotifications != null && historyNotifications.size() > 0) {
                mEnableTrackingActivity.setAlpha(1.0f);
            } else {
                mEnableTrackingActivity.setAlpha(0.32f);
            }
        }

    }

    /**
     * Sizes the strip, builds the picker once, then draws the given day. The first point gets a
     * dot, and each later point gets an orange segment from the previous one plus a dot, or the
     * kid marker for the final point when lastMarker is set. Finally the camera fits a circle
     * around the last point.
     */
    public void updateHistoryPicker(List<HistoryNotification> notifications, boolean lastMarker) {

        // The strip is padded to a multiple of 5 items, each 50 dp wide. For example, 7 days give
        // remainder 2 and gap 3, so the width is 10 × 50 dp; 10 days give gap 0.
        int fullWeeksCount = dayNumbers.size() % 5;
        int gap = 0;
        if (fullWeeksCount > 0) {
            gap = 5 - fullWeeksCount;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (DimenUtil.dpToPx(50) * (dayNumbers.size() + gap)), FrameLayout.LayoutParams.WRAP_CONTENT);
        mHorizontalLayout.setLayoutParams(lp);

        // Built only when there is no adapter yet. Item space comes from the screen width minus
        // trackingActivityRVWidth, and later calls only replace the items.
        if (pickerAdapter == null || rvHorizontalPicker.getAdapter() == null) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int w = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.trackingActivityRVWidth);
            pickerAdapter = new HistoryPickerAdapter(getActivity(), w);

            pickerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            rvHorizontalPicker.setLayoutManager(pickerLayoutManager);
            pickerSnapHelper = new CenterSnapHelper(1);
            pickerSnapHelper.attachToRecyclerView(rvHorizontalPicker);

            rvHorizontalPicker.setAdapter(pickerAdapter);
            pickerAdapter.setItems(dayNumbers);
            pickerAdapter.setSelected(selectedHistoryIndex);
            rvHorizontalPicker.setVisibility(View.VISIBLE);

            // When scrolling stops, the page offset becomes one before the last visible item, and
            // each arrow is lit only if more items lie that way. Both dim when everything fits,
            // next dims at the end, previous dims at the start, and both light in between.
            rvHorizontalPicker.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    int visibleItemCount = pickerLayoutManager.getChildCount();
                    int totalItemCount = pickerLayoutManager.getItemCount();
                    int pastVisiblesItems = pickerLayoutManager.findFirstVisibleItemPosition();

                    int onLastItemVisible = pickerLayoutManager.findLastVisibleItemPosition();

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        historyPageOffset = onLastItemVisible - 1;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount + pastVisiblesItems >= totalItemCount && pastVisiblesItems == 0) {
                        mNextActivity.setAlpha(0.2f);
                        mPreviousActivity.setAlpha(0.2f);
                    } else {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            mNextActivity.setAlpha(0.2f);
                            mPreviousActivity.setAlpha(1.0f);
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && pastVisiblesItems == 0) {

                            mPreviousActivity.setAlpha(0.2f);
                            mNextActivity.setAlpha(1.0f);
                        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            mPreviousActivity.setAlpha(1.0f);
                            mNextActivity.setAlpha(1.0f);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Mirrors every scroll delta of the picker onto the horizontal strip.
                    mHorizontalScrollView.scrollBy(dx, dy);
                }
            });
            pickerAdapter.setOnItemClickListener(this::onPickerItemClicked);

        } else {
            pickerAdapter.setItems(dayNumbers);
        }
        // An empty day returns early when a day is already recorded in historyList and the map is
        // either missing or has a non-empty t().
        if (historyList != null && notifications.size() <= 0 && (map == null || map.t().size() != 0)) {
            return;
        }
        // Approximated manual locates are dropped. If nothing is left, the previous drawing stays
        // on the map.
        List<HistoryNotification> filteredList = filterHistory(notifications);
        if (filteredList.isEmpty()) {
            return;
        }
        historyList = filteredList;
        this.showLastMarker = lastMarker;
        if (map != null) {
            // Before drawing the route, the map's g0 and l() calls run and markerMap and
            // markerList are cleared; resetHistoryView rebuilds the live markers later.
            map.g0(0, 0, 0, 0);
            map.l();
            markerMap.clear();
            markerList.clear();
            mCommandRightLayout.setVisibility(View.GONE);
            MarkerIcon icon = IconHelper.createIcon("histories", MapUtil
                    .getMarkerDrawable(getContext(), R.drawable.ic_dot_orange));
            MarkerOptionsBuilder startMarker = new MarkerOptionsBuilder()
                    .position(historyList.get(0).getLocations().get(0).getLocation())
                    .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(historyList.get(0).getLocations().get(0).getTimeStamp(), getContext())))
                    .icon(icon)
                    .snippet(buildHistorySnippet(historyList.get(0)));
            map.a(startMarker);
            LatLng startingPoint = historyList.get(0).getLocations().get(0).getLocation();
            LatLng endingPoint = historyList.get(historyList.size() - 1).getLocations().get(0).getLocation();
            // zoomDistance starts as the distance from the first point to the last, and grows to
            // the largest distance from any later point to the last. For a day that ends back at
            // its start it begins at 0 and becomes the farthest excursion.
            double zoomDistance = MapUtil.distanceMeters(startingPoint, endingPoint);
            for (int i = 1; i < historyList.size(); i++) {
                if (historyList.get(i - 1).getLocations().get(0).getReason() != LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {
                    double ff = MapUtil.distanceMeters(historyList.get(i).getLocations().get(0).getLocation(), historyList.get(historyList.size() - 1).getLocations().get(0).getLocation());
                    if (zoomDistance < ff) {
                        zoomDistance = MapUtil.distanceMeters(historyList.get(i).getLocations().get(0).getLocation(), historyList.get(historyList.size() - 1).getLocations().get(0).getLocation());
                    }
                    map.i(new PolylineOptionsBuilder()
                            .add(historyList.get(i - 1).getLocations().get(0).getLocation())
                            .add(historyList.get(i).getLocations().get(0).getLocation())
                            .width(3)
                            .alpha(0.6f)
                            .color(Color.parseColor("#ED7000")));
                    // i reaches the last index only in the final step, so only the day's final
                    // point can get the kid marker.
                    if (i >= historyList.size() - 1 && showLastMarker) {
                        addHistoryMarker(historyList.get(i));
                    } else {
                        MarkerOptionsBuilder intermediateMarker = new MarkerOptionsBuilder()
                                .position(historyList.get(i).getLocations().get(0).getLocation())
                                .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(historyList.get(i).getLocations().get(0).getTimeStamp(), getContext())))
                                .icon(icon)
                                .snippet(buildHistorySnippet(historyList.get(i)));
                        map.a(intermediateMarker);
                    }
                }
            }

            // The bounds come from an invisible circle of radius zoomDistance around the last
            // point, so the whole route fits. If building or applying the bounds throws, the
            // camera centres on the first point at zoom 16.2.
            LatLngBounds.b boundBuilder =
                    new LatLngBounds.b();
            PolygonOptionsBuilder circle = new PolygonOptionsBuilder()
                    .points(MapUtil.createCircle(historyList.get(historyList.size() - 1).getLocations().get(0).getLocation(), zoomDistance))
                    .strokeWidth(0.0f)
                    .fillColor(Color.TRANSPARENT);
            Polygon polygon = map.h(circle);
            boundBuilder.c(polygon.r());

            try {
                LatLngBounds bounds = boundBuilder.a();
                map.j(com.mapbox.mapboxsdk.camera.a.b(bounds, 100));
            } catch (Exception e) {
                e.printStackTrace();
                map.g0(0, 200, 0, 100);
                map.j(com.mapbox.mapboxsdk.camera.a.d(historyList.get(0).getLocations().get(0).getLocation(), 16.2f));
            }
        }
    }

    /**
     * Leaves history mode, and does nothing until the map exists. historyModeActive is cleared
     * before refreshMapMarkers because the refresh returns early while history mode is on.
     */
    public void resetHistoryView() {
        if (map != null) {
            map.g0(0, 200, 0, 100);
            map.l();
            markerMap.clear();
            markerList.clear();
            historyList = null;
            trackingLayout.setVisibility(View.VISIBLE);
            historyModeActive = false;
            refreshMapMarkers(kidDataList);
        }
    }

    /**
     * Acts on the current flag. If tracking, it clears the RTT flag and asks the view model to
     * stop. Otherwise it starts at once when the warning was turned off or a restart is pending,
     * and if neither holds it shows the warning dialog, whose confirm starts tracking.
     */
    public final void toggleRealtimeTracking() {
        LogUtil.info(String.format("Device tracking %s", tracking ? "started" : "ended"));

        if (tracking) {
            Analytics.track(TrackingEvents.realtimeTracking(false, true));
            historyLoaded = false;
            preferences.edit().putBoolean("RTT" + deviceId, false).apply();
            preferences.edit().putFloat("mapZoomLevel", 16.2f).apply();
            stopTrackingRequest();
        } else {
            if (preferences.getBoolean("realTimeWarning", false) || rttPending) {
                // A pending restart keeps the old start time and zoom so the trail continues. A
                // normal start stores the current time in seconds and resets the tracking zoom to
                // 14.
                if (!rttPending) {
                    preferences.edit().putLong(deviceId + "-lastStart", System.currentTimeMillis() / 1000).apply();
                    preferences.edit().putFloat("trackingZoomLevel", 14.0f).apply();
                }
                rttPending = false;
                startTrackingRequest();
            } else {
                DialogBuilder.create(getActivity())
                        .setTitle(R.string.real_time_popup_title)
                        .setMessage(R.string.real_time_popup_body)
                        .setLayout(R.layout.dialog_realtime_activation)
                        .setLayoutInitializer((dialog, view) -> {
                            bindDontAskAgain(dialog, view);
                        })
                        .setPositiveText(R.string.real_time_popup_button)
                        .setPositiveAction(() -> {
                            startRealtimeTracking();
                        })
                        .setNegativeText(R.string.btn_cancel)
                        .show();


            }
        }
    }

    /**
     * Every tap on the checkbox stores its checked state as realTimeWarning, which lets later
     * starts skip the dialog.
     */
    private void bindDontAskAgain(DialogView dialog, View view) {
        CheckBox dontAskAgain = dialog.findViewById(R.id.dontAskAgain);

        if (dontAskAgain != null) {
            dontAskAgain.setOnClickListener(v -> {
                saveRealtimeWarningChoice(dontAskAgain, v);
            });
        }
    }

    /**
     * observeHistory later uses the stored value as the start of the history range it loads.
     */
    private void startRealtimeTracking() {

        Analytics.track(TrackingEvents.realtimeTracking(true, false));

        startTrackingRequest();
        // reset history next time
        preferences.edit().putLong(deviceId + "-lastStart", System.currentTimeMillis() / 1000).apply();

    }

    /**
     * Chosen from the stop-warning dialog. By the time it runs, setTracking has already set
     * tracking to false, so with rttPending set the toggle restarts tracking without the warning
     * dialog.
     */
    private void enableRealtimeTracking() {

        trackingLoading = true;
        preferences.edit().putBoolean("RTT" + deviceId, true).apply();
        LogUtil.verbose("RTT Device KidsLocation, DeviceId : " + preferences.getBoolean("RTT" + deviceId, false));
        rttPending = true;
        historyLoaded = false;

        toggleRealtimeTracking();
    }

    private void disableRealtimeTracking() {
        preferences.edit().putBoolean("RTT" + deviceId, false).apply();
    }

    /**
     * A device-settings update calls setTracking only when its real-time flag differs from the
     * current one.
     */
    private void onTrackingSettingChanged(DeviceSettingsEntity deviceSettingsEntity) {

        if (deviceSettingsEntity == null) return;

        if (tracking != deviceSettingsEntity.isReaTimeTracking()) {
            setTracking(deviceSettingsEntity.isReaTimeTracking());
        }
    }

    private void saveRealtimeWarningChoice(CheckBox dontAskAgain, View v) {
        preferences.edit().putBoolean("realTimeWarning", dontAskAgain.isChecked()).apply();
    }

    /**
     * Result of the address lookup started from an info window, ignored once the fragment is
     * detached. The host activity is cast to TabsActivity, and a null address clears the selection
     * through the controller.
     */
    private void onAddressSelected(@Nullable Address address) {
        if (isDetached() || !isAdded()) {
            return;
        }
        if (getActivity() != null) {
            ((TabsActivity) getActivity()).onAddressLookupFinished();
        }
        if (address != null) {
            getController().selectAddress(address, true);
        } else {
            getController().selectAddress(null, false);
        }
    }

    /**
     * Returns no window when the marker's s() text is null. Text starting with History is split at
     * ';' and shown in the history layout. Other text is split into a description part and a
     * kid-name part and shown in the place layout, with save and navigate buttons.
     */
    private View createInfoWindow(Marker marker) {

        View vw = null;
        if (marker.s() == null){
            return vw;
        }
        if(marker.s().startsWith("History")){
            vw = getLayoutInflater().inflate(R.layout.map_history_info_window, null);
            TextView placeTitle = vw.findViewById(R.id.window_info_title),
                    placeAddress = vw.findViewById(R.id.window_info_description),
                    placeDate = vw.findViewById(R.id.window_info_date_time);
            // Index 1 holds the timestamp that buildHistorySnippet wrote after "History;".
            String[] snippet = marker.s().split(";");

            // search for a geoplace with this reference point.
            GeoPlaceEntity place = LocationEntity.getPlaceNameFromAddress(GizmoApp.getAppState().getGeoPlaceDao(),
                    marker.r());

            // A saved place at this point supplies the name and address. Otherwise the address is
            // resolved on the io executor and filled into this window later.
            if (place != null) {
                placeTitle.setText(place.getName());
                placeAddress.setText(place.getAddress());
                placeDate.setText(DateTime.getDateTimeFromEpoch(Long.parseLong(snippet[1])));
            } else {
                TaskExecutors.io().execute(() -> loadAddressForMarker(marker, placeTitle, placeDate, snippet, placeAddress));
            }

        } else {
            vw = getLayoutInflater().inflate(R.layout.map_info_window, null);

            TextView childNameView = vw.findViewById(R.id.window_info_child_name);
            TextView placeName = vw.findViewById(R.id.window_info_title);
            TextView address = vw.findViewById(R.id.window_info_description);
            RelativeLayout layout = vw.findViewById(R.id.window_info_layout);
            View addToSavedLocation = vw.findViewById(R.id.addToSavedLocationIcon);
            View navigationImageView = vw.findViewById(R.id.navigationIcon);

            childNameView.setVisibility(View.GONE);

            String[] snippet = marker.s().split(";");

            if (snippet.length == 2 && !snippet[1].equals("")) {
                childNameView.setText(getResources().getString(R.string.window_info_child_name, snippet[1]));
            } else {
                childNameView.setVisibility(View.GONE);
            }

            //title is the place name
            placeName.setText(marker.t());
            String description;
            // Drops the last comma-separated part of the description: "A, B, C" is shown as "A,
            // B". Text without a comma is shown whole.
            String[] addressArray = snippet[0].split(",");
            if (addressArray.length > 1) {
                StringBuilder stringBuilder = new StringBuilder(addressArray[0]);
                for (int i = 1; i < addressArray.length - 1; i++) {
                    stringBuilder.append(", ").append(addressArray[i]);

                }
                description = stringBuilder.toString();
            } else {
                description = snippet[0];
            }
            address.setText(description);

            // The bottom margin is the p() bitmap height divided by the screen density, minus 10.
            int heightInDps = (int) ((double) marker.p().getBitmap().getHeight() / Resources.getSystem().getDisplayMetrics().density);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.setMargins(0, 0, 0, heightInDps - 10);
            layout.setLayoutParams(params);
            addToSavedLocation.setOnClickListener(v -> {
                onAddToSavedLocation(marker, v);
            });
            navigationImageView.setOnClickListener(v -> {
                openNavigation(marker, v);
            });
        }
        return vw;
    }

    /**
     * Runs off the main thread. The resolved address is applied on the UI thread only while the
     * fragment still has an activity.
     */
    private void loadAddressForMarker(Marker marker, TextView placeTitle, TextView placeDate, String[] snippet, TextView placeAddress) {

        String address = AddressResolver.getInstance().getAddress(
                marker.r().a(),
                marker.r().b()
        );

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> bindHistoryInfo(placeTitle, placeDate, snippet, address, placeAddress, marker));
        }
    }

    /**
     * Hides the title. A null or empty address falls back to the r() point's a() and b() values
     * joined by ';'.
     */
    public static void bindHistoryInfo(TextView placeTitle, TextView placeDate, String[] snippet, String address, TextView placeAddress, Marker marker) {
        placeTitle.setVisibility(View.GONE);
        placeDate.setText(DateTime.getDateTimeFromEpoch(Long.parseLong(snippet[1])));
        if (address == null || address.equals("")) {
            placeAddress.setText(String.format("%s;%s", marker.r().a(), marker.r().b()));
        } else {
            placeAddress.setText(address);
        }
    }

    /**
     * Opens any app that handles the navigation URI for the marker's point. If none exists, a
     * toast reports the error.
     */
    private void openNavigation(Marker marker, View v) {
        Uri navigationUri = Uri.parse("google.navigation:q=" + marker.r().a() + "," + marker.r().b());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, navigationUri));
        } catch (ActivityNotFoundException e) {
            Toaster.makeText(getContext(), R.string.intent_error)
                    .show();
        }
    }

    /**
     * Resolves the marker point's address on the io executor and passes the result to
     * onAddressSelected.
     */
    private void onAddToSavedLocation(Marker marker, View v) {
        new AddressResolver.LookupTask(getContext(), marker.r().a(), marker.r().b(), this::onAddressSelected)
                .executeOnExecutor(TaskExecutors.io());
    }


    /**
     * Removes entries from a copy while iterating the original, which avoids a
     * ConcurrentModificationException and leaves the caller's list untouched.
     */
    public final List<HistoryNotification> filterHistory(List<HistoryNotification> listToFilter) {
        List<HistoryNotification> filteredHistory = new ArrayList<>(listToFilter);
        for (HistoryNotification item : listToFilter) {
            if (item.getLocations().get(0).getReason() == LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {
                filteredHistory.remove(item);
            }
        }
        return filteredHistory;
    }

    /**
     * Clamps selectedHistoryIndex to the last key and, when the result is not negative, shows that
     * day's date. With no keys the index becomes -1 and the label is left as it is.
     */
    public final void observeHistoryPosition() {
        int numberOfDays = selectedHistoryIndex;

        if (numberOfDays > historyKeys.length - 1) {
            numberOfDays = historyKeys.length - 1;
        }
        selectedHistoryIndex = numberOfDays;
        if (selectedHistoryIndex >= 0) {
            Calendar calendar = Calendar.getInstance();
            if (historyKeys.length > 0) {
                calendar.setTimeInMillis(historyKeys[selectedHistoryIndex]);
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis() / 1000);
            }
            showHistoryDate(calendar);
        }
    }

    /**
     * The label's x is item width × index minus 40 dp. For example, 150 px items at index 3, with
     * 40 dp equal to 120 px, give 330 px.
     */
    public final void showHistoryDate(Calendar calendar) {
        mHorizontalTextView.setText(HtmlCompat.fromHtml("<b>" + DateTime.getDateTimeFromEpochActivity(calendar.getTime().getTime()) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        mHorizontalTextView.setTranslationX((int) (pickerAdapter.getItemWidth() * selectedHistoryIndex - DimenUtil.dpToPx(40)));
    }

    public void setTrackingListener(TrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    /**
     * Acts only when there are grouped days, a drawn history list and a non-negative index.
     * Outside history mode it moves the index to the newest day; inside, it redraws the selected
     * day, using the kid marker only for the newest one.
     */
    public final void refreshHistoryPicker() {
        if (historyList != null && historiesByDay != null) {
            if (historiesByDay.size() > 0 && historyList.size() > 0 && selectedHistoryIndex >= 0) {
                observeHistoryPosition();
                if (!historyModeActive) {
                    selectedHistoryIndex = historyKeys.length - 1;
                } else {
                    if (historyKeys.length - 1 < selectedHistoryIndex) return;
                    showLastMarker = selectedHistoryIndex == historyKeys.length - 1;

                    updateHistoryPicker(historiesByDay.get(historyKeys[selectedHistoryIndex]), showLastMarker);
                }
            }
        }
    }


    /**
     * Draws the trail since tracking started, once per session: a dot at every fix and a segment
     * between consecutive fixes. Both observers are always removed afterwards, so only the first
     * emission is used.
     */
    private void onHistoryLoaded(LiveData<List<HistoryNotification>> historyNotifications, List<HistoryNotification> histories) {
        if (map != null && tracking) {

            if (!historyLoaded && histories.size() > 0) {
                map.a(new MarkerOptionsBuilder()
                        .icon(IconHelper.getInstance(getContext()).fromBitmap(markerBitmap))
                        .position(histories.get(0).getLocations().get(0).getLocation())
                        .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(histories.get(0).getLocations().get(0).getTimeStamp(), getContext())))
                                .snippet(histories.get(0).getLocations().get(0).getAddress())

                        );
                for (int i = 1; i < histories.size(); i++) {
                    // Each step adds the previous fix, and the last fix is added after the loop,
                    // so trackerPositions gets one entry per history item and later positions
                    // extend the trail.
                    trackerPositions.add(histories.get(i - 1).getLocations().get(0).getLocation());
                    map.i(new PolylineOptionsBuilder()
                            .add(histories.get(i - 1).getLocations().get(0).getLocation())
                            .add(histories.get(i).getLocations().get(0).getLocation())
                            .add(histories.get(i).getLocations().get(0).getLocation())
                            .width(3)
                            .color(Color.parseColor("#ED7000")));
                    map.a(new MarkerOptionsBuilder()
                            .icon(IconHelper.getInstance(getContext()).fromBitmap(markerBitmap))
                            .position(histories.get(i).getLocations().get(0).getLocation())
                            .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(histories.get(i).getLocations().get(0).getTimeStamp(), getContext())))
                                    .snippet(histories.get(i).getLocations().get(0).getAddress())
                    );
                }

                trackerPositions.add(
                        new LatLng(histories.get(histories.size() - 1).getLocations().get(0).getLatitude(),
                                histories.get(histories.size() - 1).getLocations().get(0).getLongitude())
                );
            }

            historyLoaded = true;
        }
        deviceLiveData.removeObservers(this);
        historyNotifications.removeObservers(this);
    }


    /**
     * Loads history from the stored start time, which defaults to now in seconds, and passes the
     * first emission to onHistoryLoaded.
     */
    public final void observeHistory(@Nullable DeviceData device) {

        //get epoch time of last start
        long epochTime = preferences.getLong(deviceId + "-lastStart", System.currentTimeMillis() / 1000);
        LiveData<List<HistoryNotification>> historyNotifications = trackingViewModel.getHistoryForRange(getActivity(), deviceId, epochTime);

        historyNotifications.observe(GMapFragment.this, histories -> onHistoryLoaded(historyNotifications, histories));
    }

    /**
     * The only writer of tracking. On a real change with a map present, the map's l() runs and the
     * marker collections are cleared, and turning on arms the timeout check. Turning off clears
     * the trail and pending check; the stop-warning dialog appears and the RTT flag is cleared
     * only for a stop not requested here, after the user had started tracking.
     */
    public final void setTracking(boolean tracking) {

        if (map != null && this.tracking != tracking) {
            map.l();
            markerMap.clear();
            markerList.clear();
            if (tracking) scheduleRealtimeCheck();
        }

        updateTrackingButton(tracking);

        if (!tracking) {
            trackerPositions.clear();
            if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
            if (this.tracking && trackingStateOverride != null && !trackingStateOverride && trackingLoading) {
                trackingLoading = false;
                showRealtimeStopDialog();
                preferences.edit().putBoolean("RTT" + deviceId, false).apply();
            }
        }
        this.tracking = tracking;
        this.trackingStateOverride = false;
    }

    /**
     * Does nothing once detached, since loading the drawables needs a context.
     */
    public final void updateTrackingButton(boolean tracking) {

        if (getContext() == null) {
            return;
        }
        if (tracking) {
            mTrackingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_rtt_onstate));
        } else {
            mTrackingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_rtt_offstate));
        }
    }

    /**
     * Calls the map's l() before switching devices; the next refresh draws for the new device.
     */
    public void setDeviceId(String deviceId) {
        if (map != null) {
            map.l();
        }
        this.deviceId = deviceId;
    }

    public f.o mapClickListener;

    /**
     * Returns null for a missing fix or when building the marker throws. Callers then add no entry
     * to markerMap.
     */
    @Nullable
    public final Marker createLocationMarker(boolean selected, @Nullable LocationEntity location, String kidName) {

        if (location == null) return null;

        List<GeoPlaceEntity> places = trackingViewModel.getPlaces().getValue();

        if (places == null) {
            places = new ArrayList<>();
        }
        try {
            return addTrackerMarker(
                    selected,
                    location.getLocation(),
                    location.getTimeStamp(),


                    LocationEntity.getLocationDescription(getContext(), location, places, false),
                    kidName );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The text joins the description and the kid name with ';', and createInfoWindow splits it
     * back apart.
     */
    public final Marker addTrackerMarker(boolean selected, LatLng location, long timestamp, String vAddress, String kidName) {
        MarkerOptionsBuilder marker = new MarkerOptionsBuilder();

        marker.position(location);
        marker.title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(timestamp, getContext())));
        marker.snippet(vAddress + ";" + kidName);

        return map.a(marker);
    }

    /**
     * Uses the selected kid from app state rather than the history item's own device. With no
     * selected kid nothing is drawn; otherwise the marker is tagged with that kid's profile id.
     */
    public final void addHistoryMarker(HistoryNotification activity) {

        LocationEntity locationEntity = activity.getLocation();

        if (locationEntity == null) return;

        LatLng latLng = new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude());
        FamilyRepository gizmoApplication = GizmoApp.getAppState();
        if (gizmoApplication.getSelectedKidData() != null) {
            KidProfileEntity kidProfileEntity = gizmoApplication.getSelectedKidData().getKidProfile();
            MarkerOptionsBuilder marker = new MarkerOptionsBuilder()
                    .position(latLng)
                    .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis( activity.getLocations().get(0).getTimeStamp(), getContext())))
                    .snippet(buildHistorySnippet(activity));

            Marker theMarker = map.a(marker);
            MapUtil.bindMarkerTag(getContext(), theMarker, kidProfileEntity.getId(), true);
        }
    }

    /**
     * createInfoWindow checks for the "History" prefix to choose the history layout.
     */
    public String buildHistorySnippet(HistoryNotification history) {
        return "History;" + history.getLocations().get(0).getTimeStamp();
    }

    /**
     * With an empty t() it creates the tracked marker at the fix and centres on it at
     * trackingZoomLevel. Otherwise it ignores a fix at the same coordinates as the last one, or
     * one within 2500 ms of the last accepted fix. It stops tracking on a POWER_OFF fix, restarts
     * the 60-second check, and moves the marker, leaving a segment and dot behind once the trail
     * holds more than one point.
     */
    public final void updateRealtimeMarker(KidProfileEntity profile, LatLng location, LocationEntity locationEntity, String address) {
        Long refTime = Calendar.getInstance().getTimeInMillis() - lastTrackerUpdateTime;
        if (map.t().size() == 0) {
            LogUtil.info("RTTIssue : Map Markers Size = 0");
            lastTrackedLatLng = location;
            lastTrackerUpdateTime = Calendar.getInstance().getTimeInMillis();

            trackerPositions.add(lastTrackedLatLng);
            LatLng newPosition = new LatLng(location.a(),
                    location.b());

            // reset view
            map.g0(0, 200, 0, 0);

            trackedMarker = addTrackerMarker(true, newPosition, locationEntity.getTimeStamp(), address, profile.getName());

            MapUtil.bindMarkerTag(getContext(), trackedMarker, profile.getId(), true);

            try {
                float mapZoom = preferences.getFloat("trackingZoomLevel", 14.0f);

                map.F(com.mapbox.mapboxsdk.camera.a.d(trackedMarker.r(), mapZoom));
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.debugPair("Selected Marker Position", "Lat=" + trackedMarker.r().a() + ",Long=" + trackedMarker.r().b());

            LogUtil.debugPair("mTrackerPositions size :", "" + trackerPositions.size());
        } else {
            //Check if marker has been already updated so that update happens only once
            if (location.a() == lastTrackedLatLng.a()
                    && location.b() == lastTrackedLatLng.b() || refTime <= 2500)
                return;
            // Example: a fix 1800 ms after the previous one gives refTime 1800 and is skipped even
            // if it moved, because the || clause alone is enough.
            LogUtil.info("RTTIssue : Map Markers Size > 0");

            if (locationEntity.getReason().equals(LocationEntity.LocationReason.POWER_OFF)) {
                stopTrackingRequest();
                return;
            }

            //Start the timeout timer again since we received a new position
            LogUtil.debug("STOPPING_REALTIME, Got new RTT position : Here!");
            scheduleRealtimeCheck();
             /*Reset the data on the marker here so that before setting the new position
            we move the current position down the list and create an additional marker at the
            point if there are more than one which should be added*/
            map.m(trackedMarker);
            // The title uses the current time, while the dot left behind carries
            // lastTrackerUpdateTime, the time of the previous accepted fix.
            trackedMarker.A(getString(R.string.device_last_updated,
                    DateTime.getFriendlyDateFromMillis(DateTime.getEpochTimeNowMilliseconds(), getContext())));

            if (trackerPositions.size() > 1) {
                map.i(new PolylineOptionsBuilder()
                        .add(trackedMarker.r())
                        .add(location)
                        .width(3)
                        .color(Color.parseColor("#ED7000")));
                map.a(new MarkerOptionsBuilder()
                        .icon(IconHelper.getInstance(getContext()).fromBitmap(markerBitmap))
                        .position(trackedMarker.r())
                        .title(getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(lastTrackerUpdateTime, getContext())))
                        .snippet(trackedMarker.s())
                );
                //Now set the marker position to the new location
                trackedMarker.y(location);
            } else {
                trackedMarker.y(location);
            }

            lastTrackedLatLng = location;
            lastTrackerUpdateTime = Calendar.getInstance().getTimeInMillis();

            try {
                float mapZoom = preferences.getFloat("trackingZoomLevel", 14.0f);

                map.j(com.mapbox.mapboxsdk.camera.a.d(location, mapZoom));
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackerPositions.add(location);

            LogUtil.debugPair("Selected Marker Position", "Lat=" + trackedMarker.r().a() + ",Long=" + trackedMarker.r().b());
            LogUtil.debugPair("mTrackerPositions size :", "" + trackerPositions.size());
        }
    }

    /**
     * Moves the date label over the tapped item, aligns the strip with the picker's scroll offset,
     * clamps the index to the last day key, and redraws that day through refreshHistoryPicker.
     */
    private void onPickerItemClicked(View v) {
        int position = rvHorizontalPicker.getChildAdapterPosition(v);

        mHorizontalTextView.setTranslationX((int) (pickerAdapter.getItemWidth() * position - DimenUtil.dpToPx(40)));
        mHorizontalScrollView.scrollTo(rvHorizontalPicker.computeHorizontalScrollOffset(), mHorizontalScrollView.getScrollY());
        selectedHistoryIndex = Math.min(rvHorizontalPicker.getChildAdapterPosition(v), this.historyKeys.length - 1);
        pickerAdapter.setSelected(selectedHistoryIndex);
        refreshHistoryPicker();
    }

    /**
     * Slides the history panel and strip one map-width to the left, out of view, and brings back
     * the right-hand controls.
     */
    public void hideTrackingPanel() {

        mCommandRightLayout.setVisibility(View.VISIBLE);
        mTrackingActivityLayout.animate().translationX(-mMapView.getMeasuredWidth());
        mHorizontalScrollView.animate().translationX(-mMapView.getMeasuredWidth());
        mHorizontalTextView.setVisibility(View.INVISIBLE);

    }

    /**
     * Slides both back to x 0 and shows the date label; setTrackingActivity hides the right-hand
     * controls.
     */
    public void showTrackingPanel() {

        mTrackingActivityLayout.animate().translationX(0);
        mHorizontalScrollView.animate().translationX(0);
        mHorizontalTextView.setVisibility(View.VISIBLE);

    }

    /**
     * Continue restarts tracking through enableRealtimeTracking. Stop only clears the device's RTT
     * flag.
     */
    @SuppressLint("InflateParams")
    public final void showRealtimeStopDialog() {
        DialogBox.create(getContext())
                .setTitle(R.string.real_time_tracking_off_warning_title)
                .setMessage(R.string.real_time_tracking_off_warning)
                .setPositiveText(R.string.real_time_tracking_continue)
                .setPositiveAction(() -> {
                    enableRealtimeTracking();
                })
                .setNegativeText(R.string.real_time_tracking_stop)
                .setNegativeAction(() -> {
                    disableRealtimeTracking();
                }
                )
                .show();
    }

    /**
     * Does not set locateRequested, because the accuracy dialog that calls this has already set
     * it.
     */
    private void retryLocate() {
        locateInitiated = true;
        trackingViewModel.locate(getContext());

    }

    /**
     * Clears the locating flag of the kid at kidIndex and writes it back. onLocateResult runs this
     * on a plain thread.
     */
    private void clearLocatingState() {
        if (GizmoApp.getAppState().getKidDataByIndex(kidIndex) != null) {
            KidDataEntity currentKidData = GizmoApp.getAppState().getKidDataByIndex(kidIndex).getKidData();
            currentKidData.setLocating(false);
            GizmoApp.getAppState().updateKidData(currentKidData);
        }
    }

    /**
     * Shows the locate dialog only for a result with a message that follows a locate tap.
     * locateRequested is cleared for every result, including null.
     */
    private void onLocateResult(LocateResult result) {
        if (result != null && !TextUtils.isEmpty(result.message) && locateRequested) {
            DeviceData dev = GizmoApp.getAppState().getDeviceData(deviceId);
            LocateDialogBuilder.create(getContext(), dev).show();
            new Thread(() -> {
                clearLocatingState();
            }).start();
        }

        locateRequested = false;
    }

    /**
     * Any result with a non-empty message becomes a long snackbar, whatever its type.
     */
    private void showMessage(LocateResult result) {
        if (result != null && !TextUtils.isEmpty(result.message)) {
            SnackBar.make(getContext())
                    .setMessage(result.message)
                    .setLong()
                    .show();
        }
    }

    /**
     * Only ERROR-type results with a non-empty message are shown.
     */
    private void showErrorMessage(LocateResult result) {

        if (result != null && !TextUtils.isEmpty(result.message) && result.type == LocateResult.Type.ERROR) {
            SnackBar.make(getContext())
                    .setMessage(result.message)
                    .setLong()
                    .show();
        }
    }

    /**
     * A missing index argument means the app's default kid index; the heights default to -1 and
     * trackingLoading to false. The observers are bound to the fragment's own lifecycle rather
     * than to its view, so they stay registered across view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("index")) {
                kidIndex = getArguments().getInt("index");
            } else {
                kidIndex = GizmoApp.getAppState().getDefaultKidIndex();
            }

            layerHeight = getArguments().getInt("layerHeight", -1);
            consoleHeight = getArguments().getInt("consoleHeight", -1);
            trackingLoading = getArguments().getBoolean("trackingLoading", false);
        }

        // deviceId stays null until onResume resolves it from kidIndex.
        deviceId = null;

        markerBitmap = DensityUtil.drawableToBitmap(getContext(), R.drawable.ic_dot_orange,0);

        trackingViewModel = new ViewModelProvider(this).get(KidTrackingViewModel.class);
        trackingViewModel.init(GizmoApp.getAppState(), kidIndex);

        // The settings subscription is wrapped in its own try, so a failure there does not stop
        // the subscriptions below.
        try {
            trackingViewModel.getDeviceSettings().observe(this, this::onTrackingSettingChanged);
        } catch (Exception e) {
            e.printStackTrace();
        }

        trackingViewModel.getLocateResult().observe(this, this::onLocateResult);
        trackingViewModel.getMessage().observe(this, this::showMessage);
        trackingViewModel.getErrorMessage().observe(this, this::showErrorMessage);
        trackingViewModel.getKidItems().observe(this, this.createKidDataObserver());
        trackingViewModel.getPlaces().observe(this, this.createPlacesObserver());
    }
}
