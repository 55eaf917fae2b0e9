/*
 * Drives a Mapbox map screen for the selected kid's device. It places a marker for each kid whose
 * device has a last successful location, draws location-alert zones that are in their active
 * window right now, follows the device live while real-time tracking is on, and replays stored
 * location history as a trail of dots and orange lines while history mode is on. onCreateView
 * builds the map and registers LiveData observers on a fragment-scoped TrackingViewModel. onResume
 * prunes stale device entries and hands the rest to refreshMarkers, which chooses between the
 * empty, history, tracking and normal marker paths. onDestroyView drops every observer, handler
 * and map reference, so the map helpers are only usable between onCreateView and onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.HistoryNotification;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/*
 * Map screen showing the kid device markers, the location alert zones, real-time tracking
 * and the location history timeline.
 */
public class GMapFragment extends NavigableFragment {

    public static final int NO_VALUE = 0;

    static {
        // Sample route; built but never used.
        List<Point> samplePath = new ArrayList<Point>() {
        };
        samplePath.add(Point.fromLngLat(-84.286401, 34.048577));
        samplePath.add(Point.fromLngLat(-84.282668, 34.039047));
        samplePath.add(Point.fromLngLat(-84.274170, 34.034175));
        samplePath.add(Point.fromLngLat(-84.269364, 34.028129));
        samplePath.add(Point.fromLngLat(-84.264171, 34.021798));
        samplePath.add(Point.fromLngLat(-84.248207, 34.021834));
        samplePath.add(Point.fromLngLat(-84.225376, 34.011020));
    }

    /**
     * Read from the "consoleHeight" argument, -1 when absent; adjustMapHeight subtracts it from
     * layerHeight to size the map.
     */
    public int consoleHeight;
    /**
     * Called with false in onDestroyView, but only while overlayActive is set, so its listener
     * learns the overlay is gone before teardown.
     */
    public DelegatingCallback3 trackingCallback;
    /**
     * Id of the selected kid's first linked device, resolved in onResume and set to null in
     * onCreate. It also keys the "-lastStart" and "RTT" preferences, so those must be read only
     * after onResume has set it.
     */
    public String deviceId;
    /**
     * Device LiveData subscribed only while a tracking start time is recorded; its observers are
     * removed in onDestroyView.
     */
    public LiveData<DeviceData> trackingLiveData;
    // Variables
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kid markers keyed by child id. refreshMarkers uses it to decide between adding a new marker
     * and moving an existing one, and removes keys for kids missing from the current entries.
     */
    public HashMap<String, MarkerAnnotation> kidMarkers = new HashMap<>();
    /**
     * Filled circle around the selected kid's marker, with the last location's accuracy as its
     * radius; null when no active kid marker has been given one.
     */
    public PolygonAnnotation accuracyCircle = null;
    /**
     * Current map mode. Only setRealTimeTracking writes it, and it compares the incoming value
     * against it to decide whether the map must be cleared.
     */
    public boolean trackingActive;
    /**
     * Null until the first setRealTimeTracking call, which leaves it false; the tracking-off
     * warning requires it to be non-null and false.
     */
    public Boolean lastTrackingState = null;
    /**
     * Positions shown during tracking, in arrival order. showRealTimeMarker draws a connecting
     * line only when this already holds more than one point before the new one is added.
     */
    public final ArrayList trackerPositions = new ArrayList(); // RTT marker positions
    /**
     * False until refreshMarkers has placed the camera once; after that, camera moves animate
     * instead of jumping. It is reset when the view is destroyed and when tracking is switched
     * off.
     */
    public boolean initialCameraSet = false;
    public int layerHeight;
    /**
     * Set when the low-accuracy dialog is shown; nothing in this class resets it, so the dialog
     * appears at most once per fragment instance.
     */
    public boolean accuracyDialogShown = false;
    /**
     * Initial value comes from the "trackingLoading" argument; it gates the tracking-off warning
     * and is cleared once that warning shows.
     */
    public boolean trackingLoading = false;
    /**
     * Bitmap left at each past position during tracking; created in onViewCreated and dropped in
     * onDestroyView.
     */
    public Bitmap dotBitmap;
    /**
     * Obtained through ViewModelProvider(this) in each onCreateView and set to null in
     * onDestroyView.
     */
    public TrackingViewModel trackingViewModel;
    /**
     * Holds the pending 60-second tracking timeout; scheduleTrackingTimeout replaces it with a new
     * handler each time it runs.
     */
    public Handler delayedHandler;
    // Views
    public MapView mapView;
    /**
     * Views looked up once in onCreateView; every UI update in this class goes through it, so
     * those updates must not run after onDestroyView nulls it.
     */
    public CardViewHolder mapViews;
    /**
     * When set, toggleRealTimeTracking starts tracking with no dialog and without saving a start
     * time or zoom, then clears the flag.
     */
    public boolean skipWarning = false;
    // Index of the currently selected kid
    public int kidIndex;
    /**
     * Handles the navigate and address-lookup actions for a tapped point; registerMapListener
     * hands it to the annotation helper.
     */
    public MapClickListener mapClickListener;
    /**
     * Wrapper around the MapView that creates, updates and deletes the point, line and polygon
     * annotations used by every drawing method here.
     */
    public MapAnnotations mapAnnotations;
    public MapboxMap mapboxMap;
    public ActivityPickerViews activityPickerViews;
    public Point lastPosition;
    public TrackingViewModel.DeviceEntry selectedEntry;   // to select the correct marker
    public LinearLayoutManager layoutManager;
    /**
     * Gesture listener added to the location component in onCreateView and removed in
     * onDestroyView before this field is cleared.
     */
    public FullMapToggleCallback cameraListener;
    /**
     * One of the conditions for the low-accuracy dialog in refreshMarkers, which clears it when
     * the dialog shows.
     */
    public boolean accuracyWarningPending = false;
    /**
     * Kid markers in creation order. When no kid is selected, the first element is the camera
     * target.
     */
    public ArrayList markerList = new ArrayList();
    public List<TrackingViewModel.DeviceEntry> deviceEntries = new ArrayList<>();
    /**
     * Millis of the last accepted tracking position. showRealTimeMarker ignores positions that
     * arrive within 2.5 seconds of it.
     */
    public Long lastUpdateTime = 0L;

    public ArrayList<Integer> timelinePositions; // To hold positions for the History Timeline bubble
    public TimelineAdapter timelineAdapter;
    public List<HistoryNotification> historyNotifications = new ArrayList<>();
    /**
     * History grouped by timestamp. A group is fetched with timestamps[timeIndex] as its key.
     */
    public TreeMap<Long, List<HistoryNotification>> notificationsByTime;
    public boolean historyLoaded = false;
    /**
     * Index into timestamps of the group on screen. updateTimeLabel pulls it back to the last
     * index when it runs past the end.
     */
    public int timeIndex;
    public Long[] timestamps;
    public int lastScrollPosition = 0;
    /**
     * While true, refreshMarkers replays history instead of drawing live markers; onStop sets it
     * back to false.
     */
    public boolean historyMode = false;
    /**
     * True when the shown group is the newest timestamp; only then does showHistory put the kid's
     * pin at the end of the trail.
     */
    public boolean isLatestEntry = false;
    public boolean overlayActive = false;


    /**
     * Marker of the active kid in normal mode, or the moving marker in tracking mode; camera moves
     * and the accuracy circle follow its geometry.
     */
    public MarkerAnnotation selectedMarker = null;
    /**
     * Re-read from the "mapZoomLevel" preference on each normal refresh before the camera moves.
     */
    public double zoomLevel = 16.2f;
    /**
     * Last point the camera was sent to in normal mode. It keeps the view from moving again to the
     * same first marker when no kid is selected.
     */
    public Point lastCameraTarget = null;
    /**
     * Alert zones, each a List<Point> ring; drawLocationAlerts rebuilds the whole list on every
     * call.
     */
    public ArrayList alertPolygons;
    public MapViewFragment trackingHelper2;

    public HelperOverlay overlayHelper;

    /**
     * Outline lines of the alert zones from the last draw; they are deleted before each redraw so
     * stale zones do not remain.
     */
    public ArrayList polylineAnnotations = new ArrayList();
    @Nullable
    public DeviceAccess deviceAccess;

    /**
     * The key comes from the first location's timestamp, so entries whose first locations share a
     * timestamp get the same key. Example: a timestamp of 1000 gives "History;1000".
     */
    public static String buildHistoryKey(HistoryNotification entry) {
        return "History;" + entry.getLocations().get(0).getTimeStamp();
    }


    //region RealTimeTracking
    public final void showRealTimeMarker(KidProfileEntity kidProfile, Point newPosition, LocationEntity entry,
                                         String text2) {
        // Measured before either branch runs, so the first branch's reset of lastUpdateTime does
        // not affect it. With no annotations on the map, a tracking marker is created at
        // newPosition and the camera centres on it. Otherwise, early positions are ignored, a
        // power-off ends tracking, and any other position rearms the timeout, leaves a trail
        // behind and moves the marker.
        long timeDifference = Calendar.getInstance().getTimeInMillis() - lastUpdateTime;
        if (mapAnnotations.getAllAnnotations().isEmpty()) {
            Logger2.debug("RTTIssue : Map Markers Size = 0");

            // Seeds the trail with this first point, so later calls find one point already
            // recorded.
            lastPosition = newPosition;
            lastUpdateTime = Calendar.getInstance().getTimeInMillis();
            trackerPositions.add(lastPosition);
            Point markerPoint = Point.fromLngLat(newPosition.longitude(), newPosition.latitude());
            String snippet = DateTime.getFriendlyDateFromMillis(entry.getTimeStamp(), getContext());
            String title = kidProfile.getName();
            // An absent description becomes an empty string so the marker always has one.
            String description = text2 != null ? text2 : "";

            selectedMarker = mapAnnotations.addTaggedAnnotation(
                    markerPoint,
                    getString(R.string.device_last_updated, snippet),
                    description,
                    title);

            // Gives the new marker the kid's icon in its selected form, the same form
            // refreshMarkers uses for the active kid.
            mapAnnotations.updateAnnotationIcon(
                    selectedMarker,
                    MapImageUtils.markerIcon(kidProfile.getId(), true));
            try {
                // Zoom comes from the "trackingZoomLevel" preference (default 14). Keeping the
                // current pitch means a tilted view stays tilted after recentring. Any failure is
                // logged and the camera stays where it was.
                float zoom2 = SettingsPrefs.getSettings().getFloat("trackingZoomLevel", 14.0f);
                CameraOptions cameraPosition = new CameraOptions.Builder()
                        .center(selectedMarker.geometry)
                        .zoom((double) zoom2)
                        .pitch(mapboxMap.getCameraState().getPitch())
                        .build();
                mapboxMap.setCamera(cameraPosition);
            } catch (Exception e) {
                Logger2.error(e, "Caught:");
            }
            Logger2.verbose("Selected Marker Position", "Lat=" + selectedMarker.geometry.latitude() + ",Long=" + selectedMarker.geometry.longitude());
            Logger2.verbose("mTrackerPositions size :", trackerPositions.size() + "");
        } else {
            // Example: a position arriving 1,800 ms after the last accepted one fails this test,
            // and the marker, timeout and trail are left untouched.
            if (timeDifference > 2500) {
                Logger2.debug("RTTIssue : Map Markers Size > 0");
                // A power-off report switches tracking off through the view model instead of
                // moving the marker.
                if (entry.getReason().equals(LocationEntity.LocationReason.POWER_OFF)) {
                    trackingViewModel.setRealTimeTracking(false);
                    return;
                }
                Logger2.info("STOPPING_REALTIME, Got new RTT position : Here!");
                // Each accepted position pushes the 60-second timeout back.
                scheduleTrackingTimeout();
                // On the first move after the marker appears only one point is recorded, so the
                // marker just jumps. From the second move on, a line joins the old spot to the new
                // one and a dot marks the old spot.
                if (trackerPositions.size() > 1) {
                    MapAnnotation point = selectedMarker;
                    ArrayList linePoints = new ArrayList();
                    linePoints.add((Point) point.geometry);
                    linePoints.add(newPosition);
                    int orangecolor = Color.parseColor("#ED7000");
                    mapAnnotations.addPolylineAnnotation(linePoints, orangecolor, 3, 1);
                    // The dot goes at the marker's old geometry before that geometry is
                    // overwritten below. Its label uses lastUpdateTime, which still holds the
                    // previous update's time at this point.
                    mapAnnotations.addAnnotation(
                            selectedMarker.geometry,
                            dotBitmap,
                            getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(lastUpdateTime, getContext())), "");

                    selectedMarker.geometry = newPosition;
                } else {
                    selectedMarker.geometry = newPosition;
                }
                // Both values are updated only for accepted positions, which is what the
                // 2.5-second check measures against.
                lastPosition = newPosition;
                lastUpdateTime = Calendar.getInstance().getTimeInMillis();
                try {
                    float zoom2 = SettingsPrefs.getSettings().getFloat("trackingZoomLevel", 14.0f);
                    CameraOptions cameraPosition = new CameraOptions.Builder()
                            .center(selectedMarker.geometry)
                            .zoom((double) zoom2)
                            .pitch(mapboxMap.getCameraState().getPitch())
                            .build();
                    mapboxMap.setCamera(cameraPosition);
                } catch (Exception e) {
                    Logger2.error(e, "Caught:");
                }
                // Appended after the size check, so that check counts only earlier positions.
                trackerPositions.add(newPosition);
                Logger2.verbose("Selected Marker Position", "Lat=" + selectedMarker.geometry.latitude() + ",Long=" + selectedMarker.geometry.longitude());
                Logger2.verbose("mTrackerPositions size :", trackerPositions.size() + "");
            }
        }
    }
    //endregion


    public final void updateTimeLabel() {
        // The timeIndex is clamped to the last timestamp. The bubble then shows that entry's
        // bolded date and is shifted to sit over item timeIndex, pulled back by 40 dp. Example:
        // itemWidth 150 px, timeIndex 3 and 40 dp at 105 px give a translationX of 345. A negative
        // index leaves the label unchanged.
        int adjustedIndex = timeIndex;
        if (adjustedIndex > timestamps.length - 1) {
            timeIndex = timestamps.length - 1;
        }
        if (timeIndex >= 0) {
            Calendar validTimestamp = Calendar.getInstance();
            if (timestamps.length > 0) {
                validTimestamp.setTimeInMillis(timestamps[timeIndex]);
            } else
                validTimestamp.setTimeInMillis(System.currentTimeMillis() / 1000);
            String activityTime = DateTime.getDateTimeFromEpochActivity(validTimestamp.getTime().getTime());
            mapViews.title.setText(HtmlCompat.fromHtml("<b>" + activityTime + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
            // The (int) cast drops any fractional pixel after the subtraction.
            int x = (int) (timelineAdapter.itemWidth * timeIndex - MessageUtils.dpToPx(40F));
            mapViews.title.setTranslationX(x);
        }
    }

    public final void refreshHistoryView() {
        // Works only when history groups exist and timeIndex is non-negative. Outside history
        // mode, timeIndex is parked on the newest timestamp and nothing is drawn. In history mode,
        // the indexed group is drawn. Example: with 5 timestamps and timeIndex 4, the group is
        // drawn with isLatestEntry true.
        if (historyNotifications != null) {
            if (!(notificationsByTime == null || notificationsByTime.isEmpty() || historyNotifications.isEmpty()) && timeIndex >= 0) {
                // Runs first so timeIndex is already clamped before the bounds check and lookup
                // below.
                updateTimeLabel();
                if (!historyMode) {
                    timeIndex = timestamps.length - 1;
                    return;
                }
                if (timestamps.length - 1 >= timeIndex) {
                    isLatestEntry = (timeIndex == timestamps.length - 1);
                    List<HistoryNotification> historyGroup = notificationsByTime.get(timestamps[timeIndex]);
                    showHistory(historyGroup, isLatestEntry);
                }
            }
        }

    }

    public final void drawLocationAlerts() {

        // Rebuilt from scratch on every call. Zones are drawn only when the device exists, has
        // alerts, tracking is off and its access grants the caregiver location-alerts permission.
        // In every other case the outlines drawn earlier are deleted.
        this.alertPolygons = new ArrayList();

        DeviceData mDevice = GizmoApp.getRepository().findDeviceById(deviceId);
        if (mDevice != null) {
            if (mDevice.getLocationAlerts() != null
                    && !mDevice.getLocationAlerts().isEmpty()
                    && !trackingActive) {
                DeviceAccess access = this.deviceAccess;
                if (access != null && access.is_additionalPermissionForCaregiver_LocationAlerts()) {

                    int i = 0;
                    while (true) {
                        if (i >= mDevice.getLocationAlerts().size()) {
                            break;
                        }

                        LocationAlertEntity locationAlert = mDevice.getLocationAlerts().get(i);

                        // Repeating days are expanded to weekdays. Clock times are parsed with an
                        // HH:mm pattern, so only hour and minute take part in the comparison.
                        ArrayList<DateTime.Weekday> daysList = DateTime.Weekday.toDaysList(locationAlert.getRepeatingDays());
                        Time startTime = null;
                        Time endTime = null;
                        Time currentTime = null;
                        DateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        try {
                            // If either time fails to parse it stays null, and the window check
                            // below then lands in the per-day catch, which logs and skips this
                            // alert's remaining days.
                            startTime = new Time(formatter.parse(locationAlert.getStartTime()).getTime());
                            endTime = new Time(formatter.parse(locationAlert.getEndTime()).getTime());
                        } catch (ParseException e) {
                            Logger2.error(e, "Caught:");
                        }

                        Calendar currentDate = Calendar.getInstance();
                        try {
                            // Builds "H:m" from the current clock, for example "9:5" at 09:05.
                            // Parsing it with the same formatter gives a value on the same base
                            // day as the start and end times, so the three compare directly.
                            currentTime = new Time(formatter.parse(currentDate.get(Calendar.HOUR_OF_DAY) + ":" + currentDate.get(Calendar.MINUTE)).getTime());
                        } catch (ParseException e) {
                            Logger2.error(e, "Caught:");
                        }

                        // Maps the alert's day index (0 = Monday) to a Calendar day of week
                        HashMap<Integer, Integer> weekDays = new HashMap<>();
                        weekDays.put(0, Calendar.MONDAY);
                        weekDays.put(1, Calendar.TUESDAY);
                        weekDays.put(2, Calendar.WEDNESDAY);
                        weekDays.put(3, Calendar.THURSDAY);
                        weekDays.put(4, Calendar.FRIDAY);
                        weekDays.put(5, Calendar.SATURDAY);
                        weekDays.put(6, Calendar.SUNDAY);

                        // A day matches when its mapped Calendar constant equals today's
                        // DAY_OF_WEEK.
                        for (int j = 0; j < daysList.size(); j++) {
                            try {
                                if (weekDays.get(daysList.get(j).get_dayOfWeek()) == currentDate.get(Calendar.DAY_OF_WEEK)) {
                                    // The window includes both ends. Example: for 08:00 to 15:00,
                                    // 15:00 is inside and 15:01 is not.
                                    if (currentTime.after(startTime) && currentTime.before(endTime)
                                            || currentTime.equals(startTime) || currentTime.equals(endTime)) {
                                        if (locationAlert.isEnabled()) {
                                            // Only enabled alerts become zones: a ring of points
                                            // around the alert centre, using the alert's radius.
                                            List<Point> matrix = GeoUtils.circlePoints(Point.fromLngLat(locationAlert.getLongitude(), locationAlert.getLatitude()), locationAlert.getRadius());
                                            alertPolygons.add(matrix);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.error(e, "Caught:");
                                break;
                            }
                        }
                        i++;
                    }

                    // Nothing to draw and nothing left from before to erase.
                    if (this.alertPolygons.isEmpty() && polylineAnnotations.isEmpty()) {
                        return;
                    }

                    // Old outlines go first, so a zone whose window has ended disappears on this
                    // redraw.
                    for (i = 0; i < polylineAnnotations.size(); i++) {
                        LineAnnotation line = (LineAnnotation) polylineAnnotations.get(i);
                        mapAnnotations.polylineAnnotations.delete(line);
                    }
                    polylineAnnotations.clear();

                    // Each zone is drawn as a closed outline by appending its first point again at
                    // the end. Example: a 4-point ring becomes a 5-point line.
                    for (int j = 0; j < alertPolygons.size(); j++) {
                        ArrayList<Point> polygonPoints = new ArrayList();
                        for (i = 0; i < ((List<Point>) alertPolygons.get(j)).size(); i++) {
                            polygonPoints.add(Point.fromLngLat(((List<Point>) alertPolygons.get(j)).get(i).longitude(), ((List<Point>) alertPolygons.get(j)).get(i).latitude()));
                        }
                        polygonPoints.add(Point.fromLngLat(((List<Point>) alertPolygons.get(j)).get(0).longitude(), ((List<Point>) alertPolygons.get(j)).get(0).latitude()));
                        polylineAnnotations.add(mapAnnotations.addPolylineAnnotation(polygonPoints, Color.parseColor("#32b0a4"), 2, 1));
                    }
                    return;
                }
            }
            // Reached when the device exists but zones should not show (no alerts, tracking on, or
            // no permission), so any outlines are removed.
            if (polylineAnnotations != null) {
                for (int i = 0; i < polylineAnnotations.size(); i++) {
                    LineAnnotation line = (LineAnnotation) polylineAnnotations.get(i);
                    mapAnnotations.polylineAnnotations.delete(line);
                }
                polylineAnnotations.clear();
            }
            return;
        }
        // No device found for deviceId: outlines are removed here too.
        for (int i = 0; i < polylineAnnotations.size(); i++) {
            LineAnnotation line = (LineAnnotation) polylineAnnotations.get(i);
            mapAnnotations.polylineAnnotations.delete(line);
        }
        polylineAnnotations.clear();
    }


    // Fragment Life Cycle and UI binding
    //* ====================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start and end timer strings bracket onCreate in the trace log.
        Object[] objArr = new Object[2];
        TraceTimer timer = TraceTimer.start();
        objArr[0] = timer.toStartString();
        objArr[1] = this.toString();
        Logger2.tracef("%s, %s", objArr);

        // An explicit "index" argument wins over the repository's selected kid index. Missing
        // heights default to -1, and since -1 minus -1 is 0, adjustMapHeight then leaves the map
        // size alone.
        if (getArguments() != null) {
            if (getArguments().containsKey("index")) {
                kidIndex = getArguments().getInt("index");
            } else kidIndex = GizmoApp.getRepository().getSelectedKidIndex();

            layerHeight = getArguments().getInt("layerHeight", -1);
            consoleHeight = getArguments().getInt("consoleHeight", -1);
            trackingLoading = getArguments().getBoolean("trackingLoading", false);

        }
        // Cleared here; onResume resolves it from the kid's first linked device.
        deviceId = null;
        Logger2.tracef("%s", timer.toEndString());
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        // Collects the layout's views into one holder so the rest of the class reaches them
        // through mapViews.
        CardViewHolder holder = new CardViewHolder();
        holder.placeholder = inflater.inflate(R.layout.fragment_gmap_texture, container, false);
        holder.container = holder.placeholder.findViewById(R.id.map_locating);
        holder.divider = holder.placeholder.findViewById(R.id.map_locate);
        holder.avatar = holder.placeholder.findViewById(R.id.map_tracking);
        holder.badge = holder.placeholder.findViewById(R.id.trackingLayout);
        holder.thumbnailContainer = holder.placeholder.findViewById(R.id.map_fragment);
        holder.thumbnail = holder.placeholder.findViewById(R.id.map_switch_view);
        holder.overlay = holder.placeholder.findViewById(R.id.map_tracking_progress);
        holder.placeholder.findViewById(R.id.locatingLayout);
        holder.footerContainer = holder.placeholder.findViewById(R.id.horizontalLayout);
        holder.title = holder.placeholder.findViewById(R.id.horizontalTextView);
        holder.scrollView = holder.placeholder.findViewById(R.id.horizontalScrollView);
        holder.actionRow = holder.placeholder.findViewById(R.id.command_right_layout);
        holder.actionIcon = holder.placeholder.findViewById(R.id.map_enable_tracking_activity);
        FrameLayout mapContainer = holder.placeholder.findViewById(R.id.map_container);
        mapViews = holder;
        // The MapView is built in code and added to the map_container frame. The map and the
        // annotation helper are taken from it, so both exist only while this view does.
        mapView = new MapView(inflater.getContext());
        mapContainer.addView(mapView);
        mapboxMap = mapView.getMapboxMap();
        mapAnnotations = new MapAnnotations(mapView);
        // Camera gestures are reported to a FullMapToggleCallback that holds this fragment.
        cameraListener = new FullMapToggleCallback(this);
        mapAnnotations.locationComponent.addGestureListener(cameraListener);

        View root = holder.placeholder;
        ActivityPickerViews activityPickerViews1 = new ActivityPickerViews();
        activityPickerViews1.activityLayout = root.findViewById(R.id.tracking_activity_layout);
        activityPickerViews1.recyclerView = root.findViewById(R.id.rv_horizontal_picker);
        activityPickerViews1.previousButton = root.findViewById(R.id.previous_activity);
        activityPickerViews1.nextButton = root.findViewById(R.id.next_activity);
        activityPickerViews1.previousLayout = root.findViewById(R.id.previous_activity_layout);
        activityPickerViews1.nextLayout = root.findViewById(R.id.next_activity_layout);

        activityPickerViews = activityPickerViews1;

        requireActivity().getWindow().setFlags( // Enable hardware acceleration
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Observers here use the view lifecycle owner so they stop with the view; onDestroyView
        // also removes them explicitly.
        GizmoApp.getRepository().selectedKidIndex.observe(
                getViewLifecycleOwner(), new SelectedKidObserver(this, 0));

        // Scoped to the fragment, so the model survives view recreation while the fields set below
        // are written again each time the view is created.
        trackingViewModel = new ViewModelProvider(this).get(TrackingViewModel.class);
        TrackingViewModel viewModel = this.trackingViewModel;
        viewModel.kidIndex = this.kidIndex;

        // Saved places supply the place names used in marker descriptions.
        viewModel.savedLocationsLiveData = GizmoApp.getRepository().getSavedLocationsLiveData();
        viewModel.entries = new ArrayList<>();

        // region Observers
        TrackingViewModel settingsModel = this.trackingViewModel;
        // Created once per view model. switchMap re-evaluates DeviceSettingsSwitch, built with the
        // kid index captured here, whenever the kids LiveData emits.
        if (settingsModel.deviceSettingsLiveData == null) {
            FamilyRepository repository = GizmoApp.getRepository();
            int index = settingsModel.kidIndex;
            MediatorLiveData source = repository.getKidsLiveData();
            // If the kids LiveData is null, the settings LiveData stays null and is tried again
            // the next time the view is created.
            settingsModel.deviceSettingsLiveData = source == null ? null
                    : Transformations.switchMap(source, new DeviceSettingsSwitch(repository, index));
        }
        LiveData settingsLiveData = settingsModel.deviceSettingsLiveData;
        if (settingsLiveData != null) {
            settingsLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher3(this, 1));
        }

        this.trackingViewModel.kidLiveData.observe(
                getViewLifecycleOwner(), new TrackingStateObserver(this, 0));

        this.trackingViewModel.deviceLiveData.observe(
                getViewLifecycleOwner(), new ChangeObserver(this, 1));

        this.trackingViewModel.locationsLiveData.observe(
                getViewLifecycleOwner(), new LiveDataObserver(this, 2));

        TrackingViewModel combinedModel = this.trackingViewModel;
        // Built once per view model. It merges the kids and paired-devices sources so a single
        // observer reacts when either one changes.
        if (combinedModel.combinedLiveData == null) {
            combinedModel.combinedLiveData = new MediatorLiveData<>();
            FamilyRepository repository = GizmoApp.getRepository();
            combinedModel.combinedLiveData.addSource(repository.getKidsLiveData(), new KidsSourceObserver(combinedModel));
            combinedModel.combinedLiveData.addSource(repository.getPairedDevicesLiveData(), new DeviceProfileObserver(combinedModel));
        }
        combinedModel.combinedLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher4(this, 2));

        this.trackingViewModel.savedLocationsLiveData.observe(
                getViewLifecycleOwner(), new TrackingStateObserver(this, 1));

        this.mapClickListener = new MapClickListener() {
            @Override
            public final void onNavigate(@NonNull Point point) {
                // Latitude comes first in the query, for example q=10.5,20.25. When no app can
                // handle the intent, a long toast shows instead.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + point.latitude() + "," + point.longitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                try {
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Context context = getContext();
                    Toast.makeText(context, context.getString(R.string.intent_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public final void onLookupAddress(@NonNull Point point) {
                // The reverse geocode runs on the shared background executor, and its result goes
                // to CallbackAdapter3.
                new AddressGeocoder.ReverseGeocodeTask(GMapFragment.this.requireContext(),
                        point.latitude(),
                        point.longitude(),
                        new CallbackAdapter3(GMapFragment.this, 2)).executeOnExecutor(BackgroundExecutors.getExecutor());
            }
        };

        // endregion
        return mapViews.placeholder;
    }

    @Override
    public final void onDestroyView() {
        // Runs first, while the callback and state still exist.
        if (trackingCallback != null && overlayActive) {
            trackingCallback.accept(false);
        }

        // A recreated view starts with an empty trail and a jumped, not animated, first camera
        // move.
        trackerPositions.clear();
        initialCameraSet = false;

        // Pending posts are dropped so none of them runs against the views nulled below.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        selectedMarker = null;
        selectedEntry = null;
        dotBitmap = null;
        accuracyCircle = null;
        notificationsByTime = null;

        // Removed before cameraListener and mapAnnotations are set to null below.
        MapAnnotations annotations = this.mapAnnotations;
        if (annotations != null) {
            annotations.locationComponent.removeGestureListener(cameraListener);
        }
        // Every view-owned observer is removed. Each removal is null-checked because some LiveData
        // fields are created lazily or only on certain paths.
        TrackingViewModel viewModel = this.trackingViewModel;
        LifecycleOwner owner = getViewLifecycleOwner();
        if (viewModel.combinedLiveData != null) {
            viewModel.combinedLiveData.removeObservers(owner);
        }
        if (viewModel.kidLiveData != null) {
            viewModel.kidLiveData.removeObservers(owner);
        }
        if (viewModel.deviceLiveData != null) {
            viewModel.deviceLiveData.removeObservers(owner);
        }
        if (viewModel.locationsLiveData != null) {
            viewModel.locationsLiveData.removeObservers(owner);
        }
        if (viewModel.savedLocationsLiveData != null) {
            viewModel.savedLocationsLiveData.removeObservers(owner);
        }
        if (viewModel.deviceSettingsLiveData != null) {
            viewModel.deviceSettingsLiveData.removeObservers(owner);
        }
        if (viewModel.historyLiveData != null) {
            viewModel.historyLiveData.removeObservers(owner);
        }

        // Set to null only after its LiveData observers are gone; the next onCreateView obtains
        // the model again.
        trackingViewModel = null;
        if (delayedHandler != null) {
            delayedHandler.removeCallbacksAndMessages(null);
        }
        delayedHandler = null;

        mapViews = null;
        activityPickerViews = null;
        cameraListener = null;

        mapAnnotations = null;
        // Collections are replaced with empty ones rather than nulled, so code reached after
        // teardown finds them empty.
        kidMarkers = new HashMap<>();
        markerList = new ArrayList();
        mapboxMap = null;
        timestamps = null;
        timelinePositions = null;
        mapClickListener = null;
        polylineAnnotations = new ArrayList();
        alertPolygons = null;

        // These removals run before super.onDestroyView, while the view lifecycle owner is still
        // available.
        if (trackingLiveData != null) {
            trackingLiveData.removeObservers(getViewLifecycleOwner());
        }
        trackingLiveData = null;
        deviceAccess = null;
        // onResume skips its pruning step when this is null, and refreshMarkers treats a null list
        // as empty.
        deviceEntries = null;

        if (GizmoApp.getRepository().selectedKidIndex != null) {
            GizmoApp.getRepository().selectedKidIndex.removeObservers(getViewLifecycleOwner());
        }
        this.mainHandler = null;
        lastCameraTarget = null;
        // The MapView is stopped and destroyed only after its annotations and listeners have been
        // released above.
        if (mapView != null) {
            mapView.onStop();
            mapView.onDestroy();
        }
        super.onDestroyView();
    }


    // * UPDATES
    // ====================================================================
    @Override
    public final void onLowMemory() {
        Logger2.warn("----- LOW MEMORY -----");
        super.onLowMemory();
    }


    @Override
    public final void onResume() {
        // Restores zoom from preferences and resolves the device again before redrawing markers.
        super.onResume();
        TraceTimer timer = TraceTimer.start();
        Logger2.trace("[START]GMapFragment::onResume");

        MapImageUtils.prepare();

        // Click routing is reattached only once a selected marker exists.
        if (selectedMarker != null) {
            registerMapListener();
        }
        if ((mapboxMap != null)) {
            // Zoom is "trackingZoomLevel" (default 14) while tracking, otherwise "mapZoomLevel"
            // (default 16.2). Centre, pitch and bearing are kept, so only the zoom changes.
            double zoomLevel = trackingActive ?
                    SettingsPrefs.getSettings().getFloat("trackingZoomLevel", 14.0f)
                    : SettingsPrefs.getSettings().getFloat("mapZoomLevel", 16.2f);
            CameraOptions cameraPosition = new CameraOptions.Builder()
                    .center(mapboxMap.getCameraState().getCenter())
                    .pitch(mapboxMap.getCameraState().getPitch())
                    .zoom(zoomLevel)
                    .bearing(mapboxMap.getCameraState().getBearing())
                    .build();
            mapView.getMapboxMap().setCamera(cameraPosition);
        }
        FamilyRepository mFamilyRepository = GizmoApp.getRepository();

        KidData kid = mFamilyRepository.getKidAt(this.kidIndex);
        String kidId = kid == null ? null : kid.getKidProfile().getId();
        int i = 0;

        // deviceId becomes the kid's first linked device, or null when no kid is at the index or
        // the kid has no devices. The locating indicator follows the kid's locating flag.
        if (kid != null && mFamilyRepository.getKidByUid(kidId).hasDevices()) {
            deviceId = mFamilyRepository.getKidByUid(kidId).getFirstLinkedDeviceId();
            KidData kid1 = mFamilyRepository.getKidByUid(kidId);
            if (kid1 == null) {
                resetMapState();
            } else mapViews.container.
                    setVisibility(kid1.getKidData().isLocating() ? View.VISIBLE : View.GONE);
        } else deviceId = null;

        // Removes entries whose device the repository no longer knows. i advances only when
        // nothing was removed, so the entry that shifts into the gap is still checked. Example:
        // for [A, B, C] with B gone, B is removed at i=1 and C is then checked at i=1.
        if (deviceEntries != null) {
            try {
                while (i < deviceEntries.size()) {
                    if (deviceEntries.get(i).deviceData != null
                            && GizmoApp.getRepository().findDeviceById(deviceEntries.get(i).deviceData.getDeviceId()) == null) {
                        deviceEntries.remove(i);
                    } else i++;
                }
            } catch (Exception e) {
                Logger2.error(e, "Caught:");
            }
        }

        // Also reached with a null list, which refreshMarkers handles as empty.
        refreshMarkers(deviceEntries);

        Logger2.tracef("[END]GMapFragment::onResume %s", timer.formatElapsed());
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Leaving the screen ends history replay and forgets the drawn history, so showHistory
        // redraws from scratch next time.
        historyMode = false;
        historyNotifications = null;
    }
    // ====================================================================

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TraceTimer timer = TraceTimer.start();

        Logger2.tracef("%s, %s", timer.toStartString(), this.toString());
        // Dot bitmap for past tracking positions; it must exist before showRealTimeMarker leaves
        // its first trail dot.
        dotBitmap = DimensionUtils.drawableToBitmap(R.drawable.ic_dot_orange, view.getContext());
        mapViews.scrollView.setOnTouchListener(new TouchConsumerListener());
        // Uses the heights read in onCreate, and the views collected in onCreateView.
        adjustMapHeight();

        activityPickerViews.previousLayout.setOnClickListener(new ClickHandler(this, 5));
        activityPickerViews.nextLayout.setOnClickListener(new ClickDispatcher3(this, 9));
        mapViews.divider.setOnClickListener(new TaggedClickListener(this, 9));
        mapViews.avatar.setOnClickListener(new ClickRouter(this, 7));
        mapViews.thumbnail.setOnClickListener(new ClickDispatcher2(this, 10));
        mapViews.actionIcon.setOnClickListener(new ClickDispatcher4(this, 6));

        Logger2.tracef("%s", timer.toEndString());
    }


    /**
     * Shows or hides the locate and tracking controls for the given device and applies its
     * real-time tracking setting.
     */
    public final void applyDeviceData(@Nullable DeviceData deviceData) {
        // A null device clears the controls and the map, and forces tracking off.
        if (deviceData == null) {
            resetMapState();
            setRealTimeTracking(false);
            return;
        }
        mapViews.divider.setVisibility(View.VISIBLE);
        // The tracking controls need both the parent role and a device spec that supports
        // real-time tracking; any other combination hides them.
        if (deviceAccess != null && deviceAccess.hasParentRole()) {
            if (deviceData.getDeviceSpec().supportsRealTimeTracking()) {
                mapViews.badge.setVisibility(View.VISIBLE);
                mapViews.avatar.setVisibility(View.VISIBLE);
            } else {
                mapViews.badge.setVisibility(View.GONE);
                mapViews.avatar.setVisibility(View.GONE);
            }
        } else {
            mapViews.badge.setVisibility(View.GONE);
            mapViews.avatar.setVisibility(View.GONE);
        }
        // The device's stored tracking setting picks the map mode; setRealTimeTracking clears the
        // map whenever it differs from the current mode.
        boolean tracking = deviceData.getDeviceSettings().isReaTimeTracking();
        setRealTimeTracking(tracking);
    }

    public final void scheduleTrackingTimeout() {
        // Cancels any pending timeout, then posts a new one for 60,000 ms on a fresh main-looper
        // handler, so only the latest arming fires.
        if (delayedHandler != null) {
            delayedHandler.removeCallbacksAndMessages(null);
        }
        delayedHandler = new Handler(Looper.getMainLooper());
        delayedHandler.postDelayed(new DispatchRunnable7(this, 9), 60000);

    }

    //region ON THE MAP
    public final void refreshMarkers(List<TrackingViewModel.DeviceEntry> entries) {
        // bearing passed to cameraForGeometry
        Double bearing = 0.0;

        // Does nothing before the map exists or after the view has been torn down.
        if (this.mapboxMap == null || mapAnnotations == null) {
            return;
        }
        // With no entries the screen falls back to its empty state: controls hidden, tracking off,
        // and the camera reset to the helper's default centre and zoom.
        if (entries == null || entries.isEmpty()) {
            resetMapState();
            applyDeviceData(null);
            mapAnnotations.clearAll();
            mapAnnotations.moveCamera(mapAnnotations.center, mapAnnotations.defaultZoom);
            return;
        }

        // History mode draws from the stored timeline instead of live device data.
        if (historyMode) {
            refreshHistoryView();
            return;
        }

        // apply selected device data to top of fragment
        for (TrackingViewModel.DeviceEntry entry : entries) {
            if (!entry.active) {
                continue;
            }

            if (entry.deviceData != null) {
                deviceAccess = entry.deviceData.getDevice().getUserDeviceAccess();
            } else {
                deviceAccess = null;
            }

            KidData kid = entry.kidData;
            mapViews.container.setVisibility(kid.getKidData().isLocating() ? View.VISIBLE : View.GONE);

            applyDeviceData(entry.deviceData);
            break;
        }

        // A powered-off device dims the locate and tracking buttons to 0.32 alpha; a powered one
        // restores full alpha.
        DeviceData device = GizmoApp.getRepository().findDeviceById(deviceId);
        if (device != null) {
            if (!device.getDeviceStatus().isPowered()) {
                mapViews.divider.setAlpha(0.32f);
                mapViews.avatar.setAlpha(0.32f);
            } else {
                mapViews.divider.setAlpha(1);
                mapViews.avatar.setAlpha(1);
            }
        }

        // Alert zones are redrawn on every refresh; while tracking is on they are removed instead.
        drawLocationAlerts();

        MapImageUtils.prepare();
        // Tracking path, taken with tracking on and the parent role. A powered-off device returns
        // early and leaves the current drawing. Otherwise the progress overlay shows, the controls
        // dim, the timeout is cancelled (showRealTimeMarker rearms it) and the first active
        // entry's last location is passed to showRealTimeMarker.
        if (trackingActive && deviceAccess != null && deviceAccess.hasParentRole()) {

            if (device != null && !device.getDeviceStatus().isPowered()) {
                return;
            }

            mapViews.overlay.setVisibility(View.VISIBLE);
            mapViews.divider.setAlpha(0.32f);
            mapViews.actionIcon.setAlpha(0.32f);
            mapViews.container.setVisibility(View.GONE);
            if (delayedHandler != null) {
                delayedHandler.removeCallbacksAndMessages(null);
            }
            for (TrackingViewModel.DeviceEntry entry : entries) {
                if (entry.active) {
                    KidData kid = entry.kidData;
                    if (entry.deviceData != null) {
                        LocationEntity lastLocation = entry.deviceData.getLastSuccessfulLocation();
                        List<GeoPlaceEntity> places = trackingViewModel.savedLocationsLiveData.getValue();
                        if (places == null) {
                            places = new ArrayList<>();
                        }
                        if (lastLocation != null) {
                            try {
                                // On the first tracking refresh the start time is read from
                                // preferences. When that is 0, it is taken from the first status
                                // entry and saved. A non-zero start subscribes to the device
                                // LiveData.
                                if (!initialCameraSet) {
                                    FamilyRepository mFamilyRepository = GizmoApp.getRepository();

                                    DeviceData mDevice = mFamilyRepository.findDeviceById(deviceId);
                                    if (mDevice != null) {
                                        try {
                                            long lastStart = SettingsPrefs.getSettings().getLong(deviceId + "-lastStart", 0);
                                            if (lastStart == 0) {
                                                lastStart = mDevice.getStatusList().get(0).getTrackingLastStart();
                                                SettingsPrefs.getSettings().edit().putLong(deviceId + "-lastStart", lastStart).apply();
                                            }
                                            if (lastStart != 0) {
                                                trackingLiveData = mFamilyRepository.getDeviceLiveData(deviceId);
                                                trackingLiveData.observe(getViewLifecycleOwner(), new TrackingDataObserver(this, 0));
                                            }
                                        } catch (Exception e) {
                                            Logger2.error(e, "Caught:");
                                            trackingLiveData.removeObservers(GMapFragment.this.getViewLifecycleOwner());
                                            TrackingViewModel viewModel = this.trackingViewModel;
                                            LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
                                            if (viewModel.historyLiveData != null) {
                                                viewModel.historyLiveData.removeObservers(lifecycleOwner);
                                            }
                                        }
                                    }
                                }

                                // Stores a start time even when the camera was already set and the
                                // block above was skipped.
                                if (SettingsPrefs.getSettings().getLong(deviceId + "-lastStart", 0) == 0) {
                                    long lastStart = entry.deviceData.getStatusList().get(0).getTrackingLastStart();
                                    SettingsPrefs.getSettings().edit().putLong(deviceId + "-lastStart", lastStart).apply();
                                }
                                if (kid.getKidProfile() != null) {
                                    // The point is built from the last location's longitude and
                                    // latitude, and its place description uses the saved places.
                                    Point point = Point.fromLngLat(lastLocation.getLongitude(), lastLocation.getLatitude());
                                    showRealTimeMarker(
                                            kid.getKidProfile(),
                                            point,
                                            lastLocation,
                                            LocationEntity.getLocationDescription(getContext(), lastLocation, places, false)
                                    );
                                }
                            } catch (Exception e) {
                                Logger2.error(e, "Caught:");
                                Logger2.error(e, "Unexpected exception when tracking position");
                            }
                            // Only the first active entry is tracked; the method ends here in
                            // every tracking case.
                            return;
                        }
                    }
                    return;
                }
            }
            return;
        }

        // Normal path: the tracking overlay is hidden.
        mapViews.overlay.setVisibility(View.GONE);
        if (device != null && device.getDeviceStatus().isPowered()) {
            mapViews.divider.setAlpha(1);
        }

        // history implementation:
        TrackingViewModel viewModel = this.trackingViewModel;
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        String historyDeviceId = deviceId;
        // The previous history subscription is removed before a new one is made for the current
        // device, so each refresh leaves a single history observer.
        if (viewModel.historyNotificationsLiveData != null) {
            viewModel.historyNotificationsLiveData.removeObservers(lifecycleOwner);
        }
        viewModel.historyNotificationsLiveData = GizmoApp.getRepository().database.notifDao().getLocationHistories(historyDeviceId);
        viewModel.historyNotificationsLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver3(this, 0));

        // Remove the markers of kids that are no longer in the entries
        ArrayList<MarkerAnnotation> markersToRemove = new ArrayList<>();
        ArrayList<String> keysToRemove = new ArrayList<>();
        // Stale markers are collected here and removed after the loop, because removing from a
        // HashMap while iterating its entry set throws ConcurrentModificationException.
        for (Map.Entry<String, MarkerAnnotation> entry : this.kidMarkers.entrySet()) {
            boolean foundKidData = false;
            int i = 0;
            while (i < entries.size() && !foundKidData) {
                KidData kidData = entries.get(i).kidData;
                if (entries.get(i).kidData.getKidData().getChildId().equals(entry.getKey())) {
                    foundKidData = true;
                } else i++;
            }
            if (!foundKidData) {
                markersToRemove.add(entry.getValue());
                keysToRemove.add(entry.getKey());
            }
        }

        for (int i = 0; i < markersToRemove.size(); i++) {
            mapAnnotations.pointAnnotations.delete(markersToRemove.get(i));
            kidMarkers.remove(keysToRemove.get(i));
            markerList.remove(markersToRemove.get(i));
        }

        // If the map has no annotations left, the bookkeeping is emptied so every kid gets a fresh
        // marker below.
        if (mapAnnotations.getAllAnnotations().isEmpty()) {
            kidMarkers.clear();
            markerList.clear();
        }

        // With no kid markers, the selection, camera target and accuracy circle are reset and the
        // map is cleared.
        if (kidMarkers == null || kidMarkers.isEmpty()) {
            lastCameraTarget = null;
            accuracyCircle = null;
            selectedMarker = null;
            mapAnnotations.clearAll();
        }

        // Entries without a device or with an empty location history are skipped. A kid with no
        // marker gets one; a kid that already has one has it moved and its icon updated.
        for (TrackingViewModel.DeviceEntry entry : entries) {
            DeviceData deviceData1 = entry.deviceData;
            boolean active = entry.active;
            KidData kid = entry.kidData;
            if (deviceData1 == null || deviceData1.getLocationHistory().isEmpty()) {
                continue;
            }

            if (!kidMarkers.containsKey(kid.getKidData().getChildId())) // Check if this kid marker is in the map
            {
                LocationEntity lastLocation = entry.deviceData.getLastSuccessfulLocation();
                String kidName = kid.getKidProfile().getName();
                MarkerAnnotation kidMarker = null;
                // A kid whose device has no last successful location gets no marker. A failure
                // while building the marker is logged and also leaves none.
                if (lastLocation != null) {
                    List<GeoPlaceEntity> places = trackingViewModel.savedLocationsLiveData.getValue();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                    try {

                        Point place = lastLocation.getLocation();
                        long timeStamp = lastLocation.getTimeStamp();
                        String description = LocationEntity.getLocationDescription(getContext(), lastLocation, places, false);
                        if (description == null) {
                            description = "";
                        }
                        kidMarker = mapAnnotations.addTaggedAnnotation(place,
                                getString(R.string.device_last_updated,
                                        DateTime.getFriendlyDateFromMillis(timeStamp, getContext())),
                                description, kidName);

                    } catch (Exception e) {
                        Logger2.error(e, "Caught:");
                        kidMarker = null;
                    }
                }
                if (kidMarker != null) {
                    kidMarkers.put(kid.getKidData().getChildId(), kidMarker);
                    // The active kid becomes the selection and gets an accuracy circle sized by
                    // its last location's accuracy.
                    if (active) {
                        selectedEntry = entry;
                        selectedMarker = kidMarker;

                        // Polygon geometry is a list of rings; this one holds a single outer ring.
                        ArrayList<List<Point>> geometry = new ArrayList<>();
                        geometry.add(GeoUtils.circlePoints(kidMarker.geometry, entry.deviceData.getLastSuccessfulLocation().getAccuracy()));
                        accuracyCircle = mapAnnotations.addPolygonAnnotation(geometry,
                                Color.parseColor("#32b0a4"), 0.3d);
                    }

                    mapAnnotations.updateAnnotationIcon(
                            kidMarker,
                            MapImageUtils.markerIcon(kid.getKidData().getChildId(), active));

                    markerList.add(kidMarker);
                }
            } else // Kid marker is in the map, update it's position and image
            {
                try {
                    MarkerAnnotation kidMarker = kidMarkers.get(kid.getKidData().getChildId());
                    List<GeoPlaceEntity> places = trackingViewModel.savedLocationsLiveData.getValue();
                    if (places == null) {
                        places = new ArrayList<>();
                    }
                    // Moves the marker, swaps its icon and updates the label. The description
                    // joins location text and kid name with ";".
                    mapAnnotations.updateAnnotation(
                            kidMarker,
                            Point.fromLngLat(
                                    entry.deviceData.getLastSuccessfulLocation().getLongitude(),
                                    entry.deviceData.getLastSuccessfulLocation().getLatitude()),
                            MapImageUtils.markerIcon(kid.getKidData().getChildId(), active),
                            getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(entry.deviceData.getLastSuccessfulLocation().getTimeStamp(), getContext())),
                            LocationEntity.getLocationDescription(getContext(), entry.deviceData.getLastSuccessfulLocation(), places, false)
                                    + ";" + kid.getKidProfile().getName());
                    if (active) {
                        // The accuracy dialog is considered only when the active kid's last
                        // location id differs from the one previously selected.
                        if (selectedEntry != null
                                && (selectedEntry.deviceData != null
                                && selectedEntry.deviceData.getLastSuccessfulLocation() != null)
                                && (selectedEntry.deviceData.getLastSuccessfulLocation().getId()
                                != entry.deviceData.getLastSuccessfulLocation().getId())) {

                            selectedEntry = entry;

                            // Shown at most once. It needs the pending flag, accuracy above 300, a
                            // MANUAL reason and no earlier dialog. Example: accuracy 450 with
                            // reason MANUAL shows it, while 250 does not.
                            if (accuracyWarningPending
                                    && entry.deviceData != null
                                    && entry.deviceData.getLastSuccessfulLocation() != null
                                    && !accuracyDialogShown
                                    && selectedEntry.deviceData.getLastSuccessfulLocation().getAccuracy() > 300
                                    && selectedEntry.deviceData.getLastSuccessfulLocation().getReason() == LocationEntity.LocationReason.MANUAL) {

                                // Both flags change before show2, so a refresh that arrives while
                                // the dialog is open cannot open another.
                                accuracyDialogShown = true;
                                accuracyWarningPending = false;

                                FragmentActivity activity10 = getActivity();
                                GenericMessageBox popup = new GenericMessageBox(activity10);
                                popup.cancelableOnTouchOutside = false;

                                popup.titleTextRes = R.string.location_accuracy_title_dialog;
                                popup.titleArgs = null;

                                Object[] kname = new Object[]{kid.getKidProfile().getName()};
                                popup.messageTextRes = R.string.location_accuracy_description_dialog;
                                popup.messageArgs = kname;

                                popup.primaryButtonTextRes = R.string.location_accuracy_cancel_button_dialog;
                                popup.primaryButtonArgs = null;

                                popup.tertiaryButtonTextRes = R.string.location_accuracy_confirm_button_dialog;
                                popup.tertiaryAction = new UiActionRunnable(this, 1);
                                popup.show2();

                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error(e, "Caught:");
                }

                // Moves the existing accuracy circle to the selected marker with the current
                // accuracy. With no selection or no circle, any circle is removed.
                if (selectedMarker != null && selectedEntry.deviceData != null && selectedEntry.deviceData.getLastSuccessfulLocation() != null && accuracyCircle != null) {
                    ArrayList<List<Point>> circlePoints2 = new ArrayList<>();
                    circlePoints2.add(GeoUtils.circlePoints(selectedMarker.geometry, selectedEntry.deviceData.getLastSuccessfulLocation().getAccuracy()));
                    PolygonAnnotation circle = accuracyCircle;
                    circle.geometry = Polygon.fromLngLats(circlePoints2);
                    mapAnnotations.polygonAnnotations.update(circle);
                } else {
                    if (accuracyCircle != null) {
                        mapAnnotations.polygonAnnotations.delete(accuracyCircle);
                    }
                    accuracyCircle = null;
                }
            }

            try {
                // Entries without a location, or a missing marker map, get no icon update.
                if (entry.deviceData == null || entry.deviceData.getLastSuccessfulLocation() == null || kidMarkers == null) {
                    continue;
                }
                // Update marker icons
                if (active && entry.deviceData.getLastSuccessfulLocation().getReason() != LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {
                    MarkerAnnotation selectedKidMarker1 = kidMarkers.get(kid.getKidData().getChildId());
                    Objects.requireNonNull(selectedKidMarker1);
                    mapAnnotations.updateAnnotationIcon(selectedKidMarker1, MapImageUtils.markerIcon(kid.getKidData().getChildId(), active));
                } else if (active) {
                    // Approximated locations get the hidden pin
                    MarkerAnnotation selectedKidMarker1 = kidMarkers.get(kid.getKidData().getChildId());
                    Objects.requireNonNull(selectedKidMarker1);
                    mapAnnotations.updateAnnotationIcon(selectedKidMarker1, DimensionUtils.bitmapFromResource(DrawableIds.hidden_map_pin, getContext()));
                }
            } catch (Exception e) {
                Logger2.error(e, "Caught:");
            }
        }

        // No kid markers: reset the map to its default position
        if (kidMarkers == null || kidMarkers.isEmpty()) {
            // The map resets only when neither the marker map nor the marker list holds anything.
            if (markerList == null || markerList.isEmpty()) {
                mapAnnotations.clearAll();
                mapAnnotations.moveCamera(mapAnnotations.center, mapAnnotations.defaultZoom);
                return;
            }
        }

        // Zoom comes from "mapZoomLevel" (default 16.2); a stored value of exactly 3.0 is also
        // replaced by 16.2.
        zoomLevel = SettingsPrefs.getSettings().getFloat("mapZoomLevel", 16.2f);

        if (zoomLevel == 3.0d) {
            zoomLevel = 16.2f;
        }
        // With a selected kid, the camera fits the accuracy circle when accuracy is 250 ft or
        // more, and otherwise centres on the marker. Without one, it goes to the first marker only
        // when that differs from the last target. Moves animate once initialCameraSet is true and
        // jump on the first pass.
        if (selectedMarker != null && selectedEntry.deviceData != null && selectedEntry.deviceData.getLastSuccessfulLocation() != null) {
            // accuracy converted from meters to feet
            float accFeet = selectedEntry.deviceData.getLastSuccessfulLocation().getAccuracy() * 3.28F;
            // Example: 80 m of accuracy is 262.4 ft, so the camera fits the circle; 70 m is 229.6
            // ft, so it centres on the marker.
            if (accFeet >= 250 && accuracyCircle != null) {
                if (initialCameraSet) {
                    MapAnnotations annotations = this.mapAnnotations;
                    // Fits the circle with 1 px padding on each side and bearing 0, animated over
                    // 1000 ms.
                    CameraOptions options = this.mapboxMap.cameraForGeometry(accuracyCircle.geometry, new EdgeInsets(1.0d, 1.0d, 1.0d, 1.0d), bearing, this.mapboxMap.getCameraState().getPitch());
                    MapboxMap mapboxMap = annotations.mapView.getMapboxMap();
                    CameraAnimationOptions.Builder builder = new CameraAnimationOptions.Builder();
                    builder.duration(1000L);
                    CameraExtensionsKt.applyCameraAnimation(mapboxMap, options, builder.build());

                } else {
                    MapAnnotations annotations = this.mapAnnotations;
                    CameraOptions options = this.mapboxMap.cameraForGeometry(accuracyCircle.geometry, new EdgeInsets(1.0d, 1.0d, 1.0d, 1.0d), bearing, this.mapboxMap.getCameraState().getPitch());
                    annotations.mapView.getMapboxMap().setCamera(options);
                }
            } else if (initialCameraSet) {
                mapAnnotations.flyCameraTo(selectedMarker.geometry, zoomLevel, mapboxMap.getCameraState().getPitch());
            } else {
                mapAnnotations.moveCameraWithPitch(selectedMarker.geometry, zoomLevel, mapboxMap.getCameraState().getPitch());
            }
            lastCameraTarget = selectedMarker.geometry;
        } else if (lastCameraTarget == null
                || lastCameraTarget.longitude() != ((MarkerAnnotation) markerList.get(0)).geometry.longitude()
                || lastCameraTarget.latitude() != ((MarkerAnnotation) markerList.get(0)).geometry.latitude()) {
            if (initialCameraSet) {
                mapAnnotations.flyCameraTo(((MarkerAnnotation) markerList.get(0)).geometry, zoomLevel, this.mapboxMap.getCameraState().getPitch());
            } else {
                mapAnnotations.moveCameraWithPitch(((MarkerAnnotation) markerList.get(0)).geometry, zoomLevel, this.mapboxMap.getCameraState().getPitch());
            }
            lastCameraTarget = ((MarkerAnnotation) markerList.get(0)).geometry;
        }
        // Reached only on the normal path with markers, so only that path's first completed
        // refresh jumps the camera.
        initialCameraSet = true;
    }

    public final void setRealTimeTracking(boolean tracking) {
        // A mode change clears all annotations and marker bookkeeping so the next refresh rebuilds
        // for the new mode. Switching on, with a selected kid the user has parent access to, also
        // arms the 60-second timeout.
        if (mapboxMap != null) {
            if (trackingActive != tracking) {
                mapAnnotations.clearAll();
                kidMarkers.clear();
                markerList.clear();
                if (tracking && !(
                        GizmoApp.getRepository().getSelectedKid() == null
                                || !GizmoApp.getRepository().hasParentAccess(GizmoApp.getRepository().getSelectedKid().getKidProfile())
                )) {

                    scheduleTrackingTimeout();
                }
            }
        }
        // The tracking button icon follows the requested state whenever a context is attached.
        if (getContext() != null) {
            if (tracking) {
                mapViews.avatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_rtt_onstate));
            } else {
                mapViews.avatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_rtt_offstate));
            }
        }

        // Switching off, even when tracking was already off, empties the trail and cancels the
        // timeout.
        if (!tracking) {
            // Tracking off, disable tracking state
            trackerPositions.clear();
            if (delayedHandler != null) {
                delayedHandler.removeCallbacksAndMessages(null);
            }

            // Times are in seconds. With no saved start, lastTime defaults to now, so the elapsed
            // check below passes.
            long lastTime = SettingsPrefs.getSettings().getLong(deviceId + "-lastStart", System.currentTimeMillis() / 1000L);
            long currentTime = System.currentTimeMillis() / 1000;

            // The warning needs tracking to have been on, lastTrackingState false, the
            // trackingLoading argument, and a start no more than 330 s ago. Example: started at
            // 1000 s and switched off at 1200 s gives 200 s, so it shows; at 1400 s it does not.
            if (trackingActive &&
                    lastTrackingState != null &&
                    !lastTrackingState &&
                    trackingLoading &&
                    (currentTime - lastTime) <= 330) {
                trackingLoading = false;
                Context context = getContext();
                GenericMessageBox popup = new GenericMessageBox(context);
                popup.titleTextRes = R.string.real_time_tracking_off_warning_title;
                popup.titleArgs = null;
                popup.messageTextRes = R.string.real_time_tracking_off_warning;
                popup.messageArgs = null;
                popup.primaryButtonTextRes = R.string.real_time_tracking_continue;
                popup.primaryButtonArgs = null;
                popup.primaryAction = new CancelListener(this, 3);
                popup.secondaryButtonTextRes = R.string.real_time_tracking_stop;
                popup.secondaryAction = new AudioCallListener(this, 5);
                popup.show2();
                // Records under "RTT" + deviceId that tracking is off for this device.
                SettingsPrefs.getSettings().edit().putBoolean("RTT" + deviceId, false).apply();

            }
        }
        // Both fields are written last so the checks above see the mode from before this call.
        trackingActive = tracking;
        lastTrackingState = false;
    }

    /**
     * Sets the map height to the space between the layer and the console.
     */
    public final void adjustMapHeight() {

        // Resizes only when the gap exceeds 100 px. Example: a layer of 1800 and a console of 600
        // give a 1200 px map, while missing arguments (-1 and -1) leave the layout's height.
        if (layerHeight - consoleHeight > 100) {
            ViewGroup.LayoutParams layoutParams = mapViews.thumbnailContainer.getLayoutParams();
            layoutParams.height = layerHeight - consoleHeight;
            mapViews.thumbnailContainer.setLayoutParams(layoutParams);
        }

    }
    //endregion

    public final void resetMapState() {
        // Hides the locate, locating and tracking-badge views, cancels the timeout, and returns
        // the map to its default centre and zoom; mapViews and mapAnnotations must still exist.
        mapViews.divider.setVisibility(View.GONE);
        mapViews.container.setVisibility(View.GONE);
        if (delayedHandler != null) {
            delayedHandler.removeCallbacksAndMessages(null);
        }
        mapViews.badge.setVisibility(View.GONE);

        mapAnnotations.clearAll();
        mapAnnotations.moveCamera(mapAnnotations.center, mapAnnotations.defaultZoom);
    }

    public final void applyTimelineTheme(boolean dark) {
        // No-op until showHistory has created the adapter. Dark switches the arrows and bubble
        // text to their white forms; light switches them to the default icons and black text.
        if (timelineAdapter != null) {
            if (dark) {
                timelineAdapter.darkTheme = true;
                timelineAdapter.notifyDataSetChanged();
                activityPickerViews.nextButton.setImageDrawable(
                        ContextCompat.getDrawable(
                                activityPickerViews.nextButton.getContext(),
                                R.drawable.ic_activity_next_white));
                activityPickerViews.previousButton.setImageDrawable(
                        ContextCompat.getDrawable(
                                activityPickerViews.previousButton.getContext(),
                                R.drawable.ic_activity_previous_white));

                mapViews.title.setTextColor(ContextCompat.getColor(mapViews.title.getContext(), ColorResources.gizmoWhite));

            } else {
                timelineAdapter.darkTheme = false;
                timelineAdapter.notifyDataSetChanged();
                activityPickerViews.nextButton.setImageDrawable(
                        ContextCompat.getDrawable(
                                activityPickerViews.nextButton.getContext(),
                                R.drawable.ic_activity_next));
                activityPickerViews.previousButton.setImageDrawable(
                        ContextCompat.getDrawable(
                                activityPickerViews.previousButton.getContext(),
                                R.drawable.ic_activity_previous));

                mapViews.title.setTextColor(ContextCompat.getColor(mapViews.title.getContext(), ColorResources.gizmoBlack));
            }
        }

    }

    public final void registerMapListener() {
        // Adds a MarkerClickForwarder to the helper's marker click listeners and makes
        // mapClickListener its click handler, so tapped points reach the navigate and address
        // actions.
        if (mapboxMap == null) {
            return;
        }
        MapAnnotations annotations = this.mapAnnotations;
        annotations.pointAnnotations.clickListeners.add(new MarkerClickForwarder(annotations));
        MapClickListener mapPointListener = this.mapClickListener;
        mapAnnotations.clickHandler = mapPointListener;

    }

    public final void showHistory(List<HistoryNotification> newHistoryNotifications, boolean isLatestTimestamp) {

        if (mapAnnotations == null) {
            return; // Map not initialized
        }

        // Pads the timeline out to a multiple of 5 items, each 50 dp wide. Example: 12 positions
        // give 12 % 5 = 2, so 3 spacers and a width of 15 × 50 dp.
        int spacerCount = timelinePositions.size() % 5 > 0 ? 5 - (timelinePositions.size() % 5) : 0;
        int spacerWidth = (int) (MessageUtils.dpToPx(50F) * (timelinePositions.size() + spacerCount));

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(spacerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mapViews.footerContainer.setLayoutParams(layoutParams);

        // An adapter that is already attached only gets new items. Otherwise the adapter, a
        // horizontal layout manager and the snap helper are built and attached.
        if (timelineAdapter != null && activityPickerViews.recyclerView.getAdapter() != null) {
            timelineAdapter.setItems(timelinePositions);

        } else {

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            getActivity();

            // The adapter receives the screen width minus the trackingActivityRVWidth dimension.
            int screenWidth = metrics.widthPixels - getResources().getDimensionPixelSize(DimenResources.trackingActivityRVWidth);
            timelineAdapter = new TimelineAdapter(screenWidth);
            layoutManager = new LinearLayoutManager(
                    getActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            activityPickerViews.recyclerView.setLayoutManager(layoutManager);

            (new GridSnapHelper()).attachToRecyclerView(activityPickerViews.recyclerView);

            activityPickerViews.recyclerView.setAdapter(timelineAdapter);

            timelineAdapter.setItems(timelinePositions);
            // Selection starts at the current timeIndex so the picker and the map show the same
            // group.
            timelineAdapter.selectedIndex = timeIndex;
            timelineAdapter.notifyDataSetChanged();
            activityPickerViews.recyclerView.setVisibility(View.VISIBLE);

            activityPickerViews.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // When scrolling stops, lastScrollPosition becomes the last visible position
                    // minus one.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int distanceInItems = lastVisibleItemPosition - 1;
                        lastScrollPosition = distanceInItems;
                    }
                    // Dim the arrows at either end of the timeline
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition + visibleItemCount >= totalItemCount && firstVisibleItemPosition == 0) {
                        // All items visible: both arrows dimmed. At the end: only next is dimmed.
                        // At the start: only previous is dimmed. Otherwise both are at full alpha.
                        activityPickerViews.nextButton.setAlpha(0.2f);
                        activityPickerViews.previousButton.setAlpha(0.2f);
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        activityPickerViews.nextButton.setAlpha(0.2f);
                        activityPickerViews.previousButton.setAlpha(1.0f);
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition == 0) {
                        activityPickerViews.previousButton.setAlpha(0.2f);
                        activityPickerViews.nextButton.setAlpha(1.0f);
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        activityPickerViews.previousButton.setAlpha(1.0f);
                        activityPickerViews.nextButton.setAlpha(1.0f);
                    }

                }

                @Override
                public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Scrolls the bubble's scroll view by the same amount so the time label
                    // follows the picker.
                    mapViews.scrollView.scrollBy(dx, dy);

                }
            });
            timelineAdapter.itemClickListener = new DelegatingCallback3(this, 8);
        }

        //region history implementation
        if (historyNotifications == null || !newHistoryNotifications.isEmpty() || (mapboxMap != null && mapAnnotations.getAllAnnotations().isEmpty())) {

            historyNotifications = newHistoryNotifications;
            this.isLatestEntry = isLatestTimestamp;
            if (mapboxMap != null) {
                // History replaces the live markers, so the map and marker bookkeeping are cleared
                // and the action row is hidden.
                mapAnnotations.clearAll();

                kidMarkers.clear();
                markerList.clear();

                mapViews.actionRow.setVisibility(View.GONE);

                // Only the last 100 entries are drawn
                int startIndex = 0;

                // Example: 130 entries give a startIndex of 30, so entries 30 through 129 are
                // drawn.
                if (historyNotifications.size() > 100) {
                    startIndex = historyNotifications.size() - 100;
                }

                // The first drawn entry gets a dot whose snippet is its history key.
                Point historyPoint =
                        historyNotifications.get(startIndex).getLocations().get(0).getLocation();
                Bitmap historyDot = GeoUtils.createDotBitmap(getContext());

                String historyTitle = getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(historyNotifications.get(startIndex).getLocations().get(0).getTimeStamp(), getContext()));
                String historySnippet = buildHistoryKey(historyNotifications.get(startIndex));

                mapAnnotations.addAnnotation(historyPoint, historyDot, historyTitle, historySnippet);

                // estimate starts as the distance from the first drawn point to the newest one.
                // Inside the loop it grows to the largest distance any drawn point has from the
                // newest, and it later sizes the camera fit. Example: points 200, 500 and 300 m
                // from the newest give 500 m.
                double estimate = GeoUtils.haversineMeters(
                        historyNotifications.get(startIndex).getLocations().get(0).getLocation(),
                        historyNotifications.get(historyNotifications.size() - 1).getLocations().get(0).getLocation());

                for (int i = startIndex + 1; i < historyNotifications.size(); i++) {

                    // A segment, and the marker at its end, are skipped when the segment's
                    // starting location is an approximated manual locate.
                    if (historyNotifications.get(i - 1).getLocations().get(0).getReason() != LocationEntity.LocationReason.MANUAL_LOCATE_APPROXIMATED) {

                        if (estimate < GeoUtils.haversineMeters(
                                historyNotifications.get(i).getLocations().get(0).getLocation(),
                                historyNotifications.get(historyNotifications.size() - 1).getLocations().get(0).getLocation())) {

                            estimate = GeoUtils.haversineMeters(
                                    historyNotifications.get(i).getLocations().get(0).getLocation(),
                                    historyNotifications.get(historyNotifications.size() - 1).getLocations().get(0).getLocation());
                        }

                        ArrayList<Point> points = new ArrayList<>();
                        points.add(historyNotifications.get(i - 1).getLocations().get(0).getLocation());
                        points.add(historyNotifications.get(i).getLocations().get(0).getLocation());

                        int orange = Color.parseColor("#ED7000");
                        mapAnnotations.addPolylineAnnotation(points, orange, 3, 0.6);

                        // The final point gets the kid's pin only when this group is the latest
                        // timestamp; otherwise it gets a plain dot like the others.
                        if ((i) >= historyNotifications.size() - 1 && isLatestEntry) {
                            // Add a marker for the kid's latest location.

                            final HistoryNotification notification = historyNotifications.get(i);
                            LocationEntity notificationLocation = notification.getLocation();

                            if (notificationLocation != null) {
                                Point point1 = Point.fromLngLat(notificationLocation.getLocation().longitude(), notificationLocation.getLocation().latitude());

                                if (GizmoApp.getRepository().getSelectedKid() != null) {
                                    KidProfileEntity kid = GizmoApp.getRepository().getSelectedKid().getKidProfile();

                                    // The snippet falls back to an empty string when no history
                                    // key is built.
                                    String snippet = buildHistoryKey(notification) != null ? buildHistoryKey(notification) : "";
                                    String description = getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(notification.getLocations().get(0).getTimeStamp(), getContext()));

                                    MarkerAnnotation kidlatestmarker = mapAnnotations.addTaggedAnnotation(point1, description, snippet, "");

                                    mapAnnotations.updateAnnotationIcon(
                                            kidlatestmarker,
                                            MapImageUtils.markerIcon(kid.getId(), true));
                                }
                            }

                        } else {
                            mapAnnotations.addAnnotation(historyNotifications.get(i).getLocations().get(0).getLocation(), GeoUtils.createDotBitmap(getContext()),
                                    getString(R.string.device_last_updated, DateTime.getFriendlyDateFromMillis(historyNotifications.get(i).getLocations().get(0).getTimeStamp(), getContext())),
                                    buildHistoryKey(historyNotifications.get(i)));
                        }
                    }
                }


                ArrayList<List<Point>> points = new ArrayList<>();

                // An invisible circle centred on the newest point with radius estimate lets
                // cameraForGeometry frame the drawn trail.
                points.add(GeoUtils.circlePoints(historyNotifications.get(historyNotifications.size() - 1).getLocations().get(0).getLocation(), estimate));
                MapAnnotation polygon = mapAnnotations.addPolygonAnnotation(points, ColorResources.transparent, 0.0d);

                try {

                    CameraOptions options = mapboxMap.cameraForGeometry(polygon.geometry, new EdgeInsets(1.0, 1.0, 1.0, 1.0), 0d, mapboxMap.getCameraState().getPitch());

                    // Zoom is capped at 18, so a trail of points close together is not shown too
                    // close. Example: a fitted zoom of 20.5 becomes 18.
                    if (options.getZoom() != null && options.getZoom() > 18) {
                        mapboxMap.setCamera(options.toBuilder().zoom(18d).build());
                    } else {
                        mapboxMap.setCamera(options);
                    }
                } catch (Exception e) {
                    // On failure the camera centres on entry 0, not startIndex, at zoom 16.2 with
                    // the current pitch.
                    Logger2.error(e, "Caught:");
                    CameraOptions cameraPosition = new CameraOptions.Builder()
                            .center(
                                    historyNotifications.get(0).getLocations().get(0).getLocation())
                            .zoom(16.2)
                            .pitch(mapboxMap.getCameraState().getPitch())
                            .build();
                    mapboxMap.setCamera(cameraPosition);
                }

            }
        }
        //endregion
    }


    public final void toggleRealTimeTracking() {
        Logger2.debug(trackingActive ? "Device tracking started" : "Device tracking ended");

        // Switching off: sends the analytics event, resets the camera flag, clears the "RTT"
        // preference, resets the map zoom to 16.2, then tells the view model.
        if (trackingActive) {
            AnalyticsHelper.postAnalyticsTask(new TrackingEvent(false, true));
            initialCameraSet = false;
            SettingsPrefs.getSettings().edit().putBoolean("RTT" + deviceId, false).apply();
            SettingsPrefs.getSettings().edit().putFloat("mapZoomLevel", 16.2f).apply();
            this.trackingViewModel.setRealTimeTracking(false);
        } else if (!SettingsPrefs.getSettings().getBoolean("realTimeWarning", false) && !skipWarning) {

            FragmentActivity activity = getActivity();
            GenericMessageBox popup = new GenericMessageBox(activity);

            popup.titleTextRes = R.string.real_time_popup_title;
            popup.titleArgs = null;

            popup.messageTextRes = R.string.real_time_popup_body;
            popup.messageArgs = null;

            popup.payloadLayoutRes = R.layout.dialog_realtime_activation;

            popup.payloadListener = (dialog, child) -> {
                // The "don't ask again" box stores the realTimeWarning setting.
                android.widget.CheckBox dontAskAgain = child.findViewById(R.id.dontAskAgain);
                dontAskAgain.setOnClickListener(new DispatchingClickListener2(dontAskAgain, 10));
            };

            popup.primaryButtonTextRes = R.string.real_time_popup_button;
            popup.primaryButtonArgs = null;

            popup.primaryAction = new InteractBoxAction(this, 1);
            popup.tertiaryButtonTextRes = StringIds.btn_cancel;
            popup.show2();

        } else if (!skipWarning) {
            // Without the dialog, the start time in seconds and a tracking zoom of 14 are saved
            // before tracking starts. The skipWarning path below starts tracking without saving
            // either.
            SettingsPrefs.getSettings().edit().putLong(deviceId + "-lastStart", System.currentTimeMillis() / 1000).apply();
            SettingsPrefs.getSettings().edit().putFloat("trackingZoomLevel", 14.0f).apply();
            skipWarning = false;
            this.trackingViewModel.setRealTimeTracking(true);
        } else {
            skipWarning = false;
            this.trackingViewModel.setRealTimeTracking(true);
        }
    }
}
