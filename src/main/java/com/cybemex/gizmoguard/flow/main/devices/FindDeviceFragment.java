/*
 * Shows a device's reported location and the user's own location as two markers on a map, and runs
 * a "find device" request with a loading screen and a result. onCreate reads the device and kid
 * ids from the arguments, starts the view model and observes its device location, user location,
 * find state and device data. onViewCreated loads the map asynchronously. Once it is ready,
 * onMapReady stores it and tells the view model. The marker handlers do nothing while map is null,
 * and onDestroyView clears map and markers so that a recreated view adds fresh markers to its new
 * map.
 */
package com.cybemex.gizmoguard.flow.main.devices;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.pelvatix.location.maps.MapView;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmopal.R;

import unnamed.BaseFragment;
import unnamed.BitmapUtil;
import unnamed.ImageUtils;
import unnamed.DimensionUtils;
import unnamed.FindDeviceViewModel;
import unnamed.MapError;
import unnamed.MapStyle;
import unnamed.MapHelper;
import unnamed.MarkerHelper;
import unnamed.OnMapReadyCallback;
import unnamed.Resource;
import unnamed.SnackbarBuilder;
import unnamed.WindowInfoBinding;

public class FindDeviceFragment extends BaseFragment {

    public Marker                userMarker;
    public Marker                deviceMarker;
    @BindView(R.id.map_layout) protected View     mMapLayout;
    @BindView(R.id.find_device_layout) protected View     mFindingDeviceLayout;
    @BindView(R.id.finding_anim) protected ImageView    mAnimation;
    @BindView(R.id.try_again) protected Button   mTryAgainBtn;
    @BindView(R.id.found_device) protected Button   mFoundBtn;

    @BindView(R.id.band_header) protected TextView mBandTypeHeader;

    @BindView(R.id.headerBar) HeaderActionBar mActionBarFragment;
    @BindView(R.id.mapview) MapView         mMapView;

    public FindDeviceViewModel viewModel;
    public MapStyle            style;
    public MapboxMap           map;

    /**
     * Stores both ids under the same keys that onCreate reads back.
     */
    public static Fragment newInstance(String deviceId, String kidId) {
        Fragment fragment = new FindDeviceFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("kidId", kidId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so it is created once
        // per fragment and not once per view.
        viewModel = new ViewModelProvider(this).get(FindDeviceViewModel.class);
        // Missing arguments or keys leave the ids empty, and init still runs with those empty ids.
        String deviceId = "";
        String kidId = "";
        if (getArguments() != null) {
            if (getArguments().containsKey("deviceId"))
                deviceId = getArguments().getString("deviceId");
            if (getArguments().containsKey("kidId"))
                kidId = getArguments().getString("kidId");
        }
        viewModel.init(GizmoApp.instance, kidId, deviceId);

        // Observers are tied to the fragment's lifecycle, not the view's, so they can fire before
        // the map loads or after onDestroyView; the two marker handlers return early while map is
        // null to cover both periods.
        viewModel.getDeviceLocation().observe(this, p -> showDeviceLocation(p));
        viewModel.getUserLocation().observe(this, l -> updateUserMarker(l));
        viewModel.getFindState().observe(this, s -> onFindStateChanged(s));
        viewModel.getDeviceData().observe(this, d -> updateDeviceType(d));
    }

    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_find_device_texture, container, false);
        // The bound view fields stay null until this bind runs, so the observers' view updates
        // depend on it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView();
        // Dropping the markers along with the map matters because showDeviceLocation and
        // updateUserMarker decide between adding and moving by checking the marker for null; stale
        // markers would belong to the destroyed map.
        mMapView.onDestroy();
        map = null;
        style = null;
        deviceMarker = null;
        userMarker = null;
    }

    @Override
    public void onLowMemory ()
    {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onPause ()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume ()
    {
        super.onResume();
        mMapView.onResume();
        // refreshInfoWindows dereferences map, so it can only run once the map has loaded.
        if (map != null) {
            refreshInfoWindows();
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // This saved state comes back to mMapView.onCreate in onViewCreated.
        mMapView.saveState(outState);
    }

    @Override
    public void onStart ()
    {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop ()
    {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mActionBarFragment.setTitleFormatted(R.string.device_find_gizmo);

        // MapView.onCreate has to run with the saved state before getMapAsync asks for the map.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync("", new OnMapReadyCallback()
        {
            @Override
            public void onMapError (@NonNull MapError e)
            {

            }

            @Override
            public void onMapReady (@NonNull MapStyle mapStyle)
            {
                // The style is kept in a field, and its underlying map is cast to MapboxMap before
                // it is handed to the fragment's own onMapReady.
                style = mapStyle;
                FindDeviceFragment.this.onMapReady((MapboxMap) style.getMap());
            }
        });
    }

    /**
     * The pair is raw: first is cast to KidProfileEntity and second to LocationEntity. A null pair
     * or either null half is ignored, and so is any fix that arrives before the map is ready.
     */
    private void showDeviceLocation (Pair kidLocation)
    {
        if (kidLocation == null || kidLocation.first == null || kidLocation.second == null) {
            return;
        }

        if (map != null) {
            // On the first fix a marker is added and the camera jumps to it (animate is false). On
            // each later fix the existing marker is moved, its address title is updated and the
            // camera animates.
            boolean addDeviceMarker = deviceMarker == null;
            if (addDeviceMarker) {
                deviceMarker = map.addMarker(new MarkerOptions().position(new LatLng(
                        ((LocationEntity) kidLocation.second).getLocation().latitude(),
                        ((LocationEntity) kidLocation.second).getLocation().longitude())).title(
                        ((LocationEntity) kidLocation.second).getAddress()));
            } else {
                deviceMarker.setPosition(new LatLng(((LocationEntity) kidLocation.second).getLocation().latitude(),
                        ((LocationEntity) kidLocation.second).getLocation().longitude()));
                deviceMarker.setTitle(((LocationEntity) kidLocation.second).getAddress());
            }
            // The icon is applied again after every add or move, keyed by the kid's id.
            MapHelper.setKidMarkerIcon(getContext(), deviceMarker, ((KidProfileEntity)kidLocation.first).getId(), true);
            // The device marker is passed first, so once it exists the camera frames it alone, or
            // frames both markers when the user marker is present too.
            moveCamera(!addDeviceMarker, deviceMarker, userMarker);
        }
    }

    private void updateUserMarker (Location location)
    {
        if (location == null || getContext() == null || map == null) {
            return;
        }

        // The icon bitmap is built only once: the pin is tinted teal, scaled to 110x110 px,
        // labelled, then turned into a marker bitmap. Later fixes only move the marker.
        if (userMarker == null) {
            // Teal pin labelled for the user's own position
            Bitmap bmBase = BitmapUtil.addLabel(Bitmap.createScaledBitmap(
                    BitmapUtil.tint(ImageUtils.getBitmap(R.drawable.ic_notification_pin, getContext()),
                            ContextCompat.getColor(getContext(), R.color.gizmoTeal)), 110, 110,
                    false), getContext(),
                    getString(R.string.device_find_user), android.R.color.black);
            Bitmap bm = MarkerHelper.toMarkerBitmap(bmBase);
            userMarker = map.addMarker(new MarkerOptions().position(
                    new LatLng(location.getLatitude(), location.getLongitude())).icon(
                    IconFactory.getInstance(getContext()).fromBitmap(bm)));
        } else {
            userMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // Always a jump, not an animation. If no device marker exists yet, moveCamera returns and
        // the camera stays where it is.
        moveCamera(false, deviceMarker, userMarker);
    }

    /**
     * A null state is the initial one. LOADING swaps the map for the finding layout and disables
     * both buttons. SUCCESS re-enables them but keeps the finding layout on screen. ERROR returns
     * to the map and shows a snackbar. Any other status changes nothing.
     */
    private void onFindStateChanged (Resource<Boolean> findState)
    {
        if (findState == null) {
            //Initial state, show the map
            mFindingDeviceLayout.setVisibility(View.GONE);
            mMapLayout.setVisibility(View.VISIBLE);
        } else if (findState.status == Resource.Status.LOADING) {
            //Show loading
            mMapLayout.setVisibility(View.GONE);
            mTryAgainBtn.setEnabled(false);
            mFoundBtn.setEnabled(false);
            showFindingAnimation();
            mFindingDeviceLayout.setVisibility(View.VISIBLE);
        } else if (findState.status == Resource.Status.SUCCESS) {
            mTryAgainBtn.setEnabled(true);
            mFoundBtn.setEnabled(true);
        } else if (findState.status == Resource.Status.ERROR) {
            //Show error message
            mFindingDeviceLayout.setVisibility(View.GONE);
            mMapLayout.setVisibility(View.VISIBLE);
            SnackbarBuilder.make(getContext()).setMessage(R.string.device_find_failed).asError().show();
        }
    }

    private void updateDeviceType (DeviceData data)
    {
        if (data != null) {
            // The header text is a string resource id taken from the device spec.
            mBandTypeHeader.setText(data.getDeviceSpec().getDisplayLabelResource());
            mBandTypeHeader.setVisibility(View.VISIBLE);
        } else {
            mBandTypeHeader.setVisibility(View.GONE);
        }
    }

    /**
     * markerA is required and markerB is optional. A single marker is centred at zoom 18, which
     * equals the max zoom set in onMapReady. Two markers are framed by their bounds with 200 px
     * padding. The method uses map directly, so callers only call it once map is set.
     */
    public final void moveCamera (boolean animate, @Nullable Marker markerA, @Nullable Marker markerB)
    {
        if (markerA == null) {
            return;
        }

        CameraUpdate update;
        if (markerB == null) {
            update = CameraUpdateFactory.newLatLngZoom(markerA.getPosition(), 18.0);
        } else {
            LatLngBounds bounds = new LatLngBounds.Builder().include(markerA.getPosition()).include(markerB.getPosition()).build();
            update = CameraUpdateFactory.newLatLngBounds(bounds, 200);
        }

        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }

    /**
     * Rotation and tilt gestures are turned off and zoom is capped at 18 before the view model is
     * told the map is ready. The info window adapter is installed last.
     */
    public void onMapReady (MapboxMap mapboxMap)
    {
        map = mapboxMap;
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.setMaxZoomPreference(18.0);
        viewModel.onMapReady();
        refreshInfoWindows();
    }

    public final void refreshInfoWindows ()
    {
        // This is set again on every resume, so each marker tap builds its window through
        // createInfoWindow.
        map.setInfoWindowAdapter((marker) -> createInfoWindow(marker));
    }

    /**
     * A new view is inflated for each window the map asks for, titled with the marker's title.
     */
    private View createInfoWindow (Marker marker)
    {
        WindowInfoBinding b = WindowInfoBinding.inflate(getLayoutInflater());
        TextView title = b.getRoot().findViewById(R.id.window_info_title);
        RelativeLayout windowInfoLayout = b.getRoot().findViewById(R.id.window_info_layout);
        title.setText(marker.getTitle());

        // The pin's bitmap height in pixels is divided by the density. For example, a 220 px pin
        // at density 2.0 gives 110, so the bottom margin below becomes 100.
        int pinIconHeight = (int) ((double) marker.getIcon().getBitmap().getHeight() / Resources.getSystem()
                .getDisplayMetrics().density);

        // Lift the info window above the pin icon
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) windowInfoLayout
                .getLayoutParams();
        layoutParams.setMargins(0, 0, 0, pinIconHeight - 10);
        windowInfoLayout.setLayoutParams(layoutParams);

        return b.getRoot();
    }

    @OnClick(R.id.try_again)
    public void findDevice ()
    {
        // Bound both to the try-again button and to the find_gizmo view.
        viewModel.findDevice();
    }

    @OnClick(R.id.found_device)
    public void foundDevice ()
    {
        // Closes this screen through the activity's back handling; does nothing when the fragment
        // is detached.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public final void showFindingAnimation ()
    {
        if (getActivity() != null) {
            // 128 dp converted to pixels is passed to override, which sets both the width and the
            // height of the load. The placeholder icon shows until the GIF asset is ready.
            int finalHeightInt = DimensionUtils.dpToPx(128.0F);

            Glide.with(getActivity()).load(
                    Uri.parse("file:///android_asset/associate195.a.gif"))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_gizmo))
                    .apply(new RequestOptions().override(finalHeightInt))
                    .apply(new RequestOptions().centerCrop())
                    .apply(new RequestOptions().centerInside())
                    .into(mAnimation);
        }
    }
}
