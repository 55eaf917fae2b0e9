/*
 * Shows one recorded location of a child on a map, with a marker, a shaded accuracy circle and an
 * info window whose title says why the location was recorded. onCreateView reads the location and
 * kid profile from the arguments, starts the map and observes saved geo places. The map's ready
 * callback places the marker and camera, while each non-null geo place list runs showLocation,
 * which starts reverse geocoding and sets windowTitle. The info window reads windowTitle and
 * address when it is built, so these fields are shared between the background geocoding and the
 * map callbacks.
 */
package com.cybemex.gizmoguard.flow.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.pelvatix.location.maps.MapView;
import com.norveno.shared.helpers.DateTime;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AddressGeocoder;
import unnamed.AppExecutors;
import unnamed.BaseFragment;
import unnamed.LocationActionsView;
import unnamed.MapError;
import unnamed.MapHelper;
import unnamed.MapStyle;
import unnamed.OnMapReadyCallback;

public class LocationHistoryFragment extends BaseFragment
{

    /**
     * Bound in onCreateView by ButterKnife; each lifecycle override below forwards to it, and
     * onDestroyView checks it for null before destroying it.
     */
    @BindView(R.id.mapview)
    MapView mMapView;

    /**
     * profile of the kid the location belongs to
     */
    public KidProfileEntity kidProfile;

    /**
     * Set from the style passed to the getMapAsync callback; null until then.
     */
    @Nullable
    public MapStyle style;

    /**
     * Null until the map is ready; setupInfoWindowAdapter and addLocationMarker use it without a
     * check, so they may run only after onMapReady has stored it.
     */
    @Nullable
    public MapboxMap mapboxMap;

    /**
     * title text for the info window
     */
    public String windowTitle;
    /**
     * Filled by updateAddress on a background thread and passed unchanged to the add-place click,
     * so it stays null until reverse geocoding returns.
     */
    public Address address;
    /**
     * Read from the "location" argument in onCreateView; showLocation, the marker and the accuracy
     * circle all depend on it.
     */
    public LocationEntity location;

    /**
     * Found in onAttach by walking up the parent fragments; attaching throws if none is found.
     */
    public LocationActionsView navigationCallback;

    /**
     * Both values are stored as parcelables under "location" and "kid", the keys onCreateView
     * reads back, so a recreated fragment gets the same data.
     */
    public static LocationHistoryFragment newInstance(LocationEntity location, KidProfileEntity kid)
    {
        LocationHistoryFragment instance = new LocationHistoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("location", location);
        args.putParcelable("kid", kid);
        instance.setArguments(args);
        return instance;
    }

    private void updateAddress(LocationEntity location)
    {
        // Runs on the background executor from showLocation; each call replaces address with
        // whatever reverseGeocode returns.
        address = AddressGeocoder.InstanceHolder.INSTANCE.reverseGeocode(location.getLatitude(), location.getLongitude());
    }

    private void saveLocationHistory()
    {
        // The repository takes a list, so the single location is wrapped; the new ArrayList gives
        // a mutable list instead of the fixed-size singleton.
        GizmoApp.getRepository().updateLocations(new ArrayList<>(Collections.singletonList(location)));
    }

    /**
     * Called when reverse geocoding finishes. A null address stores an empty string. A null
     * formatted address leaves the stored address alone. The title is rebuilt while the fragment
     * is still added; once the user has left, the address is only stored.
     */
    private void onAddressResolved(String kidName, Address address)
    {
        String newAddress = "";
        if (address != null)
            newAddress =  AddressGeocoder.formatAddress(address);
        if (newAddress != null)
        {
            location.setAddress(newAddress);
            // The database write runs on the background executor, not on the thread that delivered
            // the result.
            AppExecutors.background().execute(this::saveLocationHistory);
        }
        // isAdded guards updateWindowTitle, whose getString calls need an attached context.
        if (isAdded())
            updateWindowTitle(location, kidName);
    }

    private void onLocationsLoaded(List<GeoPlaceEntity> geoPlaces)
    {
        // A null emission is skipped; each non-null list reruns showLocation, which restarts
        // geocoding and rebuilds the title.
        if(geoPlaces != null){
            showLocation(location, geoPlaces);
        }
    }

    private void onAddToSavedLocationClick(View v)
    {
        // address may still be null here if geocoding has not finished yet.
        navigationCallback.showAddLocation(address, true);
    }

    private void onNavigationClick(Marker marker, View v)
    {
        // Coordinates come from the marker position, not the location field, written as
        // latitude,longitude.
        Uri navigation = Uri.parse("google.navigation:q=" + marker.getPosition().getLatitude() + "," + marker.getPosition().getLongitude());
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, navigation));
        }
        catch (ActivityNotFoundException ignore)
        {
            // When no installed app handles the navigation URI, a short toast is shown instead of
            // letting startActivity throw.
            Toast.makeText(getContext(), R.string.intent_error, Toast.LENGTH_SHORT).show();
        }
    }

    private View createInfoWindow(Marker marker)
    {
        // Inflated without a parent, so the bottom margin below is set directly on the inner
        // layout's params.
        View infoWindow = getLayoutInflater().inflate(R.layout.map_info_window, null);

        TextView childName = infoWindow.findViewById(R.id.window_info_child_name);
        // The child name row is always hidden on this screen.
        childName.setVisibility(View.GONE);

        TextView info = infoWindow.findViewById(R.id.window_info_title);
        TextView infoDescription = infoWindow.findViewById(R.id.window_info_description);
        RelativeLayout infoLayout = infoWindow.findViewById(R.id.window_info_layout);
        final View iconView = infoWindow.findViewById(R.id.addToSavedLocationIcon);
        final View navigationView = infoWindow.findViewById(R.id.navigationIcon);

        iconView.setOnClickListener(v -> onAddToSavedLocationClick(v));
        navigationView.setOnClickListener(v -> onNavigationClick(marker, v));

        // windowTitle is read when the map builds the window, so a title set later shows only once
        // the window is built again.
        info.setText(windowTitle);
        infoDescription.setText(marker.getTitle());

        // lift the window above the marker icon
        int infoWindowOffsetHeight = (int) ((double) marker.getIcon().getBitmap().getHeight() / Resources.getSystem().getDisplayMetrics().density);

        ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
        // Example: a 120 px icon at density 2.0 gives an offset of 60, so the bottom margin is 50.
        params.setMargins(0, 0, 0, infoWindowOffsetHeight - 10);
        infoLayout.setLayoutParams(params);

        return infoWindow;
    }

    public final void setupInfoWindowAdapter()
    {
        // Needs mapboxMap set, which is why onMapReady calls it only after storing the map.
        mapboxMap.setInfoWindowAdapter(marker -> createInfoWindow(marker));
    }

    public final void showLocation(LocationEntity location, List<GeoPlaceEntity> geoPlaces)
    {
        // Separate from the geofence task below: this fills the address field for the add-place
        // button, while that task writes the location's stored address.
        AppExecutors.background().execute(()-> updateAddress(location));

        String kidName = "";
        // Falls back to an empty name when there is no profile or its name is empty, which keeps
        // the @NonNull contract of updateWindowTitle.
        if (kidProfile != null && !TextUtils.isEmpty(kidProfile.getName()))
        {
            kidName = kidProfile.getName();
        }

        if (location.getReason() == LocationEntity.LocationReason.GEO_FENCE)
        {
            // Geocoding is needed only when the geofence event has neither a fence name nor a
            // stored address; otherwise the title is built at once.
            if (TextUtils.isEmpty(this.location.getGeoFenceName()) && TextUtils.isEmpty(this.location.getAddress()))
            {
                // Copied into an effectively final local so the lambda can capture it.
                final String resolvedKidName = kidName;
                AddressGeocoder.ReverseGeocodeTask task = new AddressGeocoder.ReverseGeocodeTask(requireContext(), this.location.getLatitude(), this.location.getLongitude(), address -> onAddressResolved(resolvedKidName, address));
                // Runs on the shared background executor rather than the task's default executor.
                task.executeOnExecutor(AppExecutors.background(), new Void[0]);
            }
            else
            {
                updateWindowTitle(this.location, kidName);
            }
        }
        else
        {
            LocationEntity.LOC_ERROR_TYPE errorType = location.getErrorType();
            String description = LocationEntity.getLocationDescription(getContext(), location, geoPlaces, true);
            // Only a check-in with none of these four error types gets the check-in wording; for
            // example a CHECK_IN with NO_CONNECTIVITY, or any other non-geofence reason, shows the
            // plain description.
            if (errorType == LocationEntity.LOC_ERROR_TYPE.NO_LOC ||
                    errorType == LocationEntity.LOC_ERROR_TYPE.NO_LOC_MAC_ERROR ||
                    errorType == LocationEntity.LOC_ERROR_TYPE.NO_CONNECTIVITY ||
                    errorType == LocationEntity.LOC_ERROR_TYPE.POOR_CONNECTIVITY ||
                    location.getReason() != LocationEntity.LocationReason.CHECK_IN)
            {
                windowTitle = description;
            }
            else
            {
                windowTitle = getString(R.string.history_checkin, description);
            }
        }
    }

    /**
     * Walks up the parent fragments to the nearest one implementing LocationActionsView.
     * Attaching fails right away if there is none, because the add-place click needs it.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        Fragment parent;
        Fragment cur = this;
        // The walk starts at this fragment and stops at the first ancestor implementing the
        // interface or when there are no more parents; the hosting activity is not checked.
        do
        {
            parent = cur.getParentFragment();
            if (parent instanceof LocationActionsView)
            {
                navigationCallback = (LocationActionsView) parent;
                break;
            }
            cur = parent;
        } while (parent != null);

        if (navigationCallback == null)
        {
            throw new RuntimeException(LocationHistoryFragment.class.getName()
                    + " parent must implement LocationActionsView");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_location_history, container, false);
        ButterKnife.bind(this, rootView);
        // Each field is assigned only when its key is present, so a missing key leaves the field
        // unchanged instead of writing null.
        if (getArguments() != null)
        {
            if (getArguments().getParcelable("location") != null)
            {
                location = getArguments().getParcelable("location");
            }

            if (getArguments().getParcelable("kid") != null)
            {
                kidProfile = getArguments().getParcelable("kid");
            }
        }
        // The map view must get onCreate with the saved state before getMapAsync; the other
        // lifecycle calls are forwarded by the overrides below.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync("", new OnMapReadyCallback()
        {
            // load errors are ignored
            @Override
            public void onMapError(@NonNull MapError error) {}

            @Override
            public void onMapReady(@NonNull MapStyle mapStyle)
            {
                style = mapStyle;
                // The style's map object is cast to MapboxMap and handed to this fragment's
                // onMapReady.
                LocationHistoryFragment.this.onMapReady((MapboxMap) style.getMap());
            }
        });
        // Observed with the view lifecycle owner so updates stop with the view; location is
        // already set above, which onLocationsLoaded relies on.
        GizmoApp.getRepository().getGeoPlaces().observe(getViewLifecycleOwner(), this::onLocationsLoaded);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mMapView != null)
        {
            // The map is destroyed with the view, matching onCreate being called in onCreateView.
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mMapView.saveState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mMapView.onStop();
    }

    /**
     * Updates the info window title from the location's geofence transition and place name
     *
     * @param currentLocation current location information
     * @param kidName         kid name
     */
    public final void updateWindowTitle(final LocationEntity currentLocation, @NonNull final String kidName)
    {
        // The fence name wins; the stored address is the fallback and may still be empty if
        // geocoding has not finished.
        String locName = TextUtils.isEmpty(currentLocation.getGeoFenceName()) ? currentLocation.getAddress() : currentLocation.getGeoFenceName();
        // Transitions are stored as numbers and compared with each enum value in turn; any
        // unmatched value gets the generic history title.
        if (currentLocation.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.ARRIVED.getValue())
        {
            windowTitle = getString(R.string.history_fragment_geofence_entered, locName);
        } else if (currentLocation.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.LEFT.getValue())
        {
            windowTitle = getString(R.string.history_fragment_geofence_left, locName);
        } else if (currentLocation.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.AT.getValue())
        {
            windowTitle = getString(R.string.history_fragment_geofence_inside, locName);
        } else if (currentLocation.getGeoFenceTransition() == LocationEntity.GeoFenceTransition.IS_NOT_AT.getValue())
        {
            windowTitle = getString(R.string.history_fragment_geofence_outside, locName);
        } else
        {
            windowTitle = getString(R.string.history_location, locName);
        }
    }

    public void onMapReady(MapboxMap mapboxMap)
    {
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setTiltGesturesEnabled(false);
        mapboxMap.setMaxZoomPreference(20.0);

        Marker currentMarker = addLocationMarker();
        // The points approximate a circle of the location's accuracy radius around the marker and
        // also define the camera bounds below.
        List<LatLng> polyList = MapHelper.getAccuracyCirclePoints(currentMarker.getPosition(), location.getAccuracy());
        PolygonOptions polygonOptions = new PolygonOptions().addAll(polyList).fillColor(Color.parseColor("#32b0a4")).alpha(0.3F).strokeColor(android.R.color.transparent);
        mapboxMap.addPolygon(polygonOptions);

        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(polyList)
                .build();

        // accuracy in feet: large circles are framed whole, small ones get a fixed zoom
        if (location.getAccuracy() * 3.28F >= 250.0F)
        {
            // 50 is the padding around the bounds. The 250 ft threshold is about 76 m: accuracy 80
            // m gives 262.4 ft and frames the circle, while 70 m gives 229.6 ft and zooms to 16.2
            // on the marker.
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        }
        else
        {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentMarker.getPosition(), 16.200000762939453));
        }

        // The adapter is set before selectMarker so the selected marker opens this fragment's
        // custom window.
        setupInfoWindowAdapter();
        mapboxMap.selectMarker(currentMarker);
    }

    public final Marker addLocationMarker()
    {
        LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
        // The friendly date goes into the marker title, which createInfoWindow shows as the
        // description.
        String localDate = DateTime.getFriendlyDateFromMillis(location.getTimeStamp(), getContext());
        Marker currentMarker = mapboxMap.addMarker(new MarkerOptions()
                .position(latlng)
                .title(getString(R.string.device_last_updated, localDate)));
        // kidProfile must be non-null here, unlike in showLocation, where a null profile is
        // tolerated.
        MapHelper.setKidMarkerIcon(getContext(), currentMarker, this.kidProfile.getId(), true);
        return currentMarker;
    }

}
