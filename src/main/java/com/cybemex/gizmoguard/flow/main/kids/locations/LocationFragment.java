/*
 * Lets a user pick, name and save a place. The user either types an address search, picks a search
 * result, or uses the device's last known position; the chosen place is shown on a map with one
 * marker and a shaded circle, then saved through LocationSync. The screen switches between a
 * search mode, where the button advances with Next, and an edit mode, where the name field is
 * shown and the button saves. Views, the map and the chosen place are shared state. onViewCreated
 * wires the views, starts the asynchronous map load and calls loadArguments to choose a mode.
 * onMapReady draws whatever place is known by then, and the search text watcher drives geocoding
 * searches whose results feed back into the chosen place. A snapshot of the place taken at start
 * is restored on teardown unless a save succeeded.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.widget.CustomMapBoxMapView;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.AreaOptions;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.SavedPlace;
import unnamed.DuplicateLocationListener;
import unnamed.PermissionRequesters;
import unnamed.LocationSync;
import unnamed.CameraChange;
import unnamed.AddressSearchAdapter;
import unnamed.CameraChanges;
import unnamed.BaseFragment;
import unnamed.GeocodeHelper;
import unnamed.SnackbarBuilder;
import unnamed.AppFlags;
import unnamed.MapContext;
import unnamed.KeyboardUtils;
import unnamed.OnMapReadyListener;
import unnamed.MapUtils;
import unnamed.NameInputFilter;
import unnamed.AppExecutors;
import unnamed.MarkerSettings;
import unnamed.ActivityHelper;
import unnamed.GeoUtils;

/**
 * Implements OnMapReadyListener so mMapView.getMapAsync(this) hands the map back here, and
 * OnSuccessListener<Location> so the fused client's last-location lookup calls onSuccess directly.
 */
@SuppressLint("NonConstantResourceId") public class LocationFragment extends BaseFragment implements OnMapReadyListener, OnSuccessListener<Location> {
    @BindView(R.id.headerBar) public HeaderActionBar _headerActionBar;
    /**
     * Set only from the "address" argument in loadArguments; onMapReady uses it when no SavedPlace
     * exists yet.
     */
    public Address address;
    @BindView(R.id.location_map_layout) public View mLocationMapLayout;
    @BindView(R.id.location_mapview) public CustomMapBoxMapView mMapView;
    /**
     * Stays null until onMapReady; showLocationOnMap checks for that, but moveCamera, addMarker
     * and showAddressOnMap assume the map is bound.
     */
    public MapContext mapboxMap;
    @BindView(R.id.location_name_action) public ImageView mNameAction;
    @BindView(R.id.location_name_input) public EditText mNameInput;
    @BindView(R.id.location_name_layout) public View mNameLayout;
    @BindView(R.id.location_name_location_label) public TextView mNameLocationLabel;
    @BindView(R.id.location_save) public Button mSaveButton;
    @BindView(R.id.map_scroll_view) public NestedScrollView mScrollView;
    @BindView(R.id.location_search_action) public ImageView mSearchAction;
    @BindView(R.id.location_search_input) public EditText mSearchInput;
    @BindView(R.id.location_search_layout) public View mSearchLayout;
    @BindView(R.id.location_search_results_layout) public View mSearchResultsLayout;
    @BindView(R.id.location_search_results) public RecyclerView mSearchResultsView;
    @BindView(R.id.location_search_title_label) public TextView mSearchTitleLabel;
    public AddressSearchAdapter searchAdapter;
    /**
     * Shared with the hosting activity in requestCurrentLocation so permission results can reach
     * it; onRequestPermissionsResult also forwards to it.
     */
    public final PermissionRequester permissionHelper = PermissionRequesters.create();
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * The place being picked or edited; null means nothing is chosen yet, which keeps Next from
     * entering edit mode.
     */
    public SavedPlace location;
    /**
     * Copy of location taken in onViewCreated right after loadArguments; onDestroyView rolls
     * location back to it unless saveCompleted is true.
     */
    public SavedPlace originalLocation;
    public String userId;
    /**
     * Built lazily so the very same instance can be removed and re-added around programmatic text
     * changes.
     */
    public TextWatcher searchTextWatcher;

    public boolean showSearchOnBack = true;
    public boolean autoSearchEnabled = true;
    /**
     * Set only when a save or add callback reports success, so onDestroyView keeps the saved edits
     * instead of restoring originalLocation.
     */
    public boolean saveCompleted = false;

    /**
     * A null id yields a fragment without arguments, which loadArguments treats as adding a new
     * place from the current position.
     */
    public static LocationFragment newInstanceWithLocationId(final Long locationId) {
        LocationFragment fragment = new LocationFragment();
        if (locationId == null) {
            return fragment;
        }

        Bundle arguments = new Bundle();
        arguments.putLong("location_id", locationId);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * newAddress true opens in search mode with the address prefilled; false goes straight to edit
     * mode for naming.
     */
    public static LocationFragment newInstanceWithAddress(final Address address, final boolean newAddress) {
        LocationFragment fragment = new LocationFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("address", address);
        arguments.putBoolean("newAddress", newAddress);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Zoom is fixed at 18; animate selects a smooth camera animation instead of an instant jump.
     */
    public final void moveCamera(final LatLng position, final boolean animate) {
        final CameraChange cameraUpdate = CameraChanges.atZoom(position, 18);
        if (animate) {
            mapboxMap.animateCamera(cameraUpdate);
        } else {
            mapboxMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Receives the fused client's last known position, which can be null when the device has none,
     * so that case is ignored. The position is reverse-geocoded on the background executor, and
     * the callback touches views only while the fragment is still added. A failed lookup moves the
     * map to its default location.
     */
    @Override
    public void onSuccess(final Location locationArg) {
        if (getContext() == null || locationArg == null) {
            return;
        }

        new GeocodeHelper.ReverseGeocodeTask(getContext(), locationArg.getLatitude(), locationArg.getLongitude(), address -> {
            if (!isDetached() && isAdded()) {
                if (address != null) {
                    applyResolvedAddress(locationArg, address);
                } else {
                    MapUtils.moveToDefaultLocation(mapboxMap);
                }
            }
        }).executeOnExecutor(AppExecutors.background(), new Void[0]);
    }

    /**
     * Edit mode needs a chosen place, so without one it falls back to search mode. It hides the
     * search box and shows the map, the name field and Save.
     */
    public void showEditMode() {
        if (location == null) {
            showSearchMode();
            return;
        }

        mSearchLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getLifecycleActivity());

        mSaveButton.setVisibility(View.VISIBLE);
        // Replaces the Next listener that search mode installed, so the same button now saves.
        mSaveButton.setOnClickListener(createSaveClickListener());

        mMapView.setVisibility(View.VISIBLE);
        mSaveButton.setVisibility(View.VISIBLE);
        mNameLayout.setVisibility(View.VISIBLE);

        setNameLayoutVisible(true);

        // Same rule as onNameInputTextChanged: Save is usable only when a name is present.
        mSaveButton.setEnabled(mNameInput.getText().length() > 0);
    }

    /**
     * Hides the name field and the result list and turns the button into Next. The action icon
     * becomes a cross, which clears the box, when there is text, and a magnifier otherwise.
     */
    public void showSearchMode() {
        setNameLayoutVisible(false);
        mSearchResultsLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getLifecycleActivity());

        mSaveButton.setText(R.string.btn_next);
        mSaveButton.setEnabled(true);
        mSaveButton.setOnClickListener(createNextClickListener());

        mSearchLayout.setVisibility(View.VISIBLE);
        if (mSearchInput.getText().length() > 0) {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dialog_cross));
        } else {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_magnifying));
        }

        // Overrides the unconditional enable above, so Next is usable only with search text.
        mSaveButton.setEnabled(mSearchInput.getText().length() > 0);
    }

    /**
     * While results are listed, the button stays disabled; picking a result calls showSearchMode,
     * which enables it again.
     */
    public void showSearchResults() {
        setNameLayoutVisible(false);
        mSaveButton.setEnabled(false);

        Checks.focus(mSearchInput);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchResultsLayout.setVisibility(View.VISIBLE);

        if (mSearchInput.getText().length() > 0) {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dialog_cross));
        } else {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_magnifying));
        }
    }

    /**
     * Clears the name, fills the search box with the formatted address, and builds a new
     * SavedPlace from the raw coordinates, the feature name and that same formatted text. The
     * place is then drawn without animation.
     */
    public void applyResolvedAddress(final Location locationArg, final Address locationAddress) {
        // Goes through updateInputs so filling the search box does not fire a new search.
        updateInputs("", GeocodeHelper.getInstance().formatAddress(locationAddress));
        location = new SavedPlace(locationArg, locationAddress.getFeatureName(), GeocodeHelper.getInstance().formatAddress(locationAddress));
        showLocationOnMap(false);
    }

    /**
     * The adapter builds a fresh info window view per marker. It is installed again after each
     * addMarker and in onResume.
     */
    public final void setupInfoWindowAdapter() {
        mapboxMap.setInfoWindowAdapter(marker -> {
            @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.map_info_window_location, null);

            TextView infoText = v.findViewById(R.id.window_info_title);
            RelativeLayout infoLayout = v.findViewById(R.id.window_info_layout);
            // Uses k() when it returns a non-empty string, otherwise l().
            if (null != marker.k() && marker.k().length() > 0) {
                infoText.setText(marker.k());
            } else {
                infoText.setText(marker.l());
            }
            // The height from h().a() is divided by the system display density; for example, a
            // height of 90 at density 3.0 gives 30, so the bottom margin below becomes 20.
            int infoheight = (int) ((double) marker.h().a().getHeight() / Resources.getSystem().getDisplayMetrics().density);
            RelativeLayout.LayoutParams windowLayoutParams = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
            windowLayoutParams.setMargins(0, 0, 0, infoheight - 10);
            infoLayout.setLayoutParams(windowLayoutParams);
            // The returned view is hidden, so the window is built but not shown.
            v.setVisibility(View.GONE);
            return v;
        });
    }

    /**
     * Top padding is 95 dp converted to pixels, for example 190 px at density 2.0, so camera
     * targets sit in the area below that band. Rotation gestures are turned off.
     */
    public final void bindMap(final @NonNull MapContext mapContext) {
        mapboxMap = mapContext;
        mapboxMap.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, getResources().getDisplayMetrics()), 0, 0);
        mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    /**
     * Has three cases. First, a stored id that still resolves in the store opens that place for
     * editing in search mode with Save disabled. Second, an "address" argument prefills from it.
     * Third, a plain new place starts a current-location request. An id missing from the store,
     * with no address key, falls through to the new-place case.
     */
    public void loadArguments() {
        if (getArguments() != null && getArguments().containsKey("location_id")
                && GizmoApp.getStore().getLocation(getArguments().getLong("location_id")) != null) {
            location = GizmoApp.getStore().getLocation(getArguments().getLong("location_id"));
            _headerActionBar.setTitleLabel(getString(R.string.location_edit_title));
            mNameInput.setText(location.getName());
            mNameInput.setSelection(mNameInput.getText().length());
            mSearchInput.setText(location.getAddressText());
            mSearchInput.setSelection(mSearchInput.getText().length());

            mSaveButton.setEnabled(false);
            showSearchMode();
        } else if (getArguments() != null && getArguments().containsKey("address")) {
            _headerActionBar.setTitleLabel(getString(R.string.location_add_title));
            address = getArguments().getParcelable("address");
            if (address != null) {
                // String.format writes "null" for a missing part; for example, feature "12" and
                // thoroughfare "Main St" give "12 Main St".
                mNameInput.setText(String.format("%s %s", address.getFeatureName(), address.getThoroughfare()));
                mNameInput.setSelection(mNameInput.getText().length());
            }
            if (getArguments().getBoolean("newAddress", false)) {
                // The search box gets the address's first line.
                updateInputs("",address.getAddressLine(0));
                setAddress(address);
                showSearchMode();
            } else {
                if (address != null) {
                    setAddress(address);
                }
                showEditMode();
            }
        } else {
            _headerActionBar.setTitleLabel(getString(R.string.location_add_title));

            showSearchMode();

            requestCurrentLocation();
        }
        // The clear-name icon is shown only when the name field has text.
        if (mNameInput.getText().toString().equals("")) {
            mNameAction.setVisibility(View.GONE);
        } else {
            mNameAction.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Next/Save follows whether the query is empty. An empty query shows the results panel with an
     * empty list instead of searching. Otherwise an asynchronous search biased to the given
     * coordinates replaces the list, but only if the fragment is still added and the result is
     * non-null.
     */
    public void searchLocations(final CharSequence query, final double latitude, final double longitude) {
        mSaveButton.setEnabled(query.length() > 0);

        if (getContext() == null) {
            return;
        }

        if (query.toString().length() == 0) {
            showSearchResults();
            searchAdapter.setAddresses(new ArrayList<Address>());
        } else {
            showSearchResults();
            new GeocodeHelper.AddressSearchTask(getContext(), query.toString(), latitude, longitude, address -> {
                if (!isDetached() && isAdded() && address != null) {
                    searchAdapter.setAddresses(address);
                }
            }).executeOnExecutor(AppExecutors.background(), new Void[0]);
        }
    }

    /**
     * A null name leaves the name field as it is, while "" clears it. The search text is set with
     * the watcher detached, so no search runs.
     */
    public void updateInputs(final String name, final String search) {
        mSaveButton.setEnabled(mSearchInput.getText().toString().length() > 0);

        // Removal works only because getSearchTextWatcher returns the same cached instance that
        // was added.
        mSearchInput.removeTextChangedListener(getSearchTextWatcher());
        mSearchInput.setText(search);
        mSearchInput.setSelection(mSearchInput.getText().length());
        mSearchInput.addTextChangedListener(getSearchTextWatcher());
        if (mSearchInput.getText().length() > 0) {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dialog_cross));
        } else {
            mSearchAction.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_magnifying));
        }
        if (name != null) {
            mNameInput.setText(name);
        }
        mNameInput.setSelection(mNameInput.getText().length());
        if (mNameInput.getText().toString().equals("")) {
            mNameAction.setVisibility(View.GONE);
        } else {
            mNameAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no place yet, creates one from the address. Otherwise it changes the existing place in
     * place, which is why onDestroyView may need originalLocation to undo unsaved edits.
     */
    public void setAddress(final Address locationAddress) {
        if (location == null) {
            location = new SavedPlace(locationAddress);
        } else {
            location.setAddress(locationAddress);
        }
    }

    public void setNameLayoutVisible(final boolean visible) {
        mNameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Drawing priority is the chosen place, then the argument address, then the default location.
     * The place may already be set by loadArguments, since the map arrives asynchronously.
     */
    @Override
    public void onMapReady(final @NonNull MapContext mapContext) {
        bindMap(mapContext);

        if (location != null) {
            showLocationOnMap(false);
        } else if (address != null) {
            showAddressOnMap();
        } else {
            MapUtils.moveToDefaultLocation(mapboxMap);
        }

        setupInfoWindowAdapter();
        mMapView.refreshMap();
    }

    /**
     * The map is cleared first, so only one marker and circle are ever shown. An empty title puts
     * details into the title with no snippet. The info window is selected only when details are
     * non-empty.
     */
    public final void addMarker(final LatLng position, @Nullable final String title, final String details) {
        mapboxMap.clear();
        final MarkerSettings markerOption = new MarkerSettings();
        markerOption.position(position);

        if (TextUtils.isEmpty(title)) {
            markerOption.title(details);
        } else {
            markerOption.snippet(details);
            markerOption.title(title);
        }

        final Marker marker = mapboxMap.addMarker(markerOption);

        MapUtils.styleMarker(getContext(), marker, userId, true);

        setupInfoWindowAdapter();

        if (!TextUtils.isEmpty(details)) {
            mapboxMap.selectMarker(marker);
        }
    }

    /**
     * Does nothing until both a place and a bound map exist; onMapReady calls it again to cover
     * places set before the map was ready.
     */
    public void showLocationOnMap(boolean animate) {
        if (location == null || mapboxMap == null) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        addMarker(latLng, location.getName(), location.getAddressText());

        // The shaded area is a polygon from MapUtils.circlePoints with argument 25, filled with
        // 0.3 alpha and a transparent outline.
        mapboxMap.addPolygon(new AreaOptions().addAll(MapUtils.circlePoints(latLng, 25)).fillColor(R.color.mapbox_blue).alpha(0.3f).strokeColor(android.R.color.transparent));

        moveCamera(latLng, animate);
    }

    /**
     * Requires address to be non-null; onMapReady calls it only in that case.
     */
    public final void showAddressOnMap() {
        final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        // The text is built in the form "feature thoroughfare, locality, admin postal, country",
        // for example "12 Main St, Springfield, IL 62701, United States".
        final String details = String.format("%s %s, %s, %s %s, %s",
            address.getFeatureName(), address.getThoroughfare(), address.getLocality(), address.getAdminArea(), address.getPostalCode(), address.getCountryName());
        addMarker(latLng, address.getFeatureName(), details);

        mapboxMap.addPolygon(new AreaOptions().addAll(MapUtils.circlePoints(latLng, 25)).fillColor(R.color.mapbox_blue).alpha(0.3f).strokeColor(android.R.color.transparent));

        moveCamera(latLng, false);
    }

    /**
     * The callback is set before the request so a grant reaches it. On grant, the last location is
     * delivered to onSuccess. A SecurityException is swallowed, and a denial leaves the map at the
     * default set in onMapReady.
     */
    public void requestCurrentLocation() {
        final class PermissionResultImpl implements PermissionCallback {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {
                try {
                    fusedLocationClient.getLastLocation().addOnSuccessListener(LocationFragment.this);
                } catch (SecurityException ignored) {
                }
            }

            @Override
            public void onDenied() {
            }
        }

        permissionHelper.setCallback(new PermissionResultImpl());
        permissionHelper.request(getLifecycleActivity(), mLocationMapLayout);
        ((TabsActivity) getLifecycleActivity()).setPermissionRequester(permissionHelper);
    }

    /**
     * Next enters edit mode only once a place is chosen; otherwise it shows the no-location
     * message.
     */
    public View.OnClickListener createNextClickListener() {
        return v -> {
            if (location != null) {
                showEditMode();
            } else {
                SnackbarBuilder.make(getContext(), R.string.location_none_failure).show();
            }
        };
    }

    /**
     * Takes the trimmed name and stops on an empty one; the error appears only when AppFlags
     * validation is enabled. The place is then checked against every stored place, stopping at the
     * first match. A match blocks only a place whose id is 0. For example, editing stored place 7
     * matches itself, but id 7 lets it save.
     */
    public View.OnClickListener createSaveClickListener() {
        return v -> {
            final String name = mNameInput.getText().toString().trim();

            if (name.length() == 0) {
                if (AppFlags.isValidationEnabled()) {
                    SnackbarBuilder.with(getContext()).message(R.string.location_name_failure).error().show();
                }
                return;
            }

            final List<SavedPlace> locations = GizmoApp.getStore().getLocations();
            boolean isDuplicate = false;
            int i = 0;

            while (!isDuplicate && i < locations.size()) {
                // A match is exactly equal latitude and longitude, or identical address text.
                if ((location.getLatitude() == locations.get(i).getLatitude() && location.getLongitude() == locations.get(i).getLongitude())
                        || location.getAddressText().equals(locations.get(i).getAddressText())) {
                    isDuplicate = true;
                    break;
                }
                i++;
            }

            if (location == null && address == null) {
                SnackbarBuilder.with(getContext()).message(R.string.location_none_failure).error().show();
                return;
            }

            final long id = location.getId() ;
            if (isDuplicate && id == 0) {
                // The duplicate dialog gets a listener built around this fragment.
                Dialogs.showDuplicateLocationDialog(getLifecycleActivity(), new DuplicateLocationListener(this));
            } else if (location != null) {
                location.setName(name);
                // On success, saveCompleted is set before leaving, so onDestroyView keeps the
                // edits. Both callbacks check the fragment is still attached before touching the
                // UI.
                LocationSync.saveLocation(getContext(), location, success -> {
                    if (isAdded() && !isDetached() && getLifecycleActivity() != null) {
                        if (success) {
                            saveCompleted = true;
                            getLifecycleActivity().onBackPressed();
                        } else {
                            SnackbarBuilder m = SnackbarBuilder.with(getContext());
                            m.message(R.string.location_save_failure);
                            m.error();
                            m.show();
                        }
                    }
                });
            } else if (address != null) {
                LocationSync.addLocation(getContext(), name, address, success -> {
                    if (isAdded() && !isDetached() && getLifecycleActivity() != null) {
                        if (success) {
                            saveCompleted = true;
                            getLifecycleActivity().onBackPressed();
                        } else {
                            SnackbarBuilder m = SnackbarBuilder.with(getContext());
                            m.message(R.string.location_save_failure);
                            m.error();
                            m.show();
                        }
                    }
                });
            } else {
                SnackbarBuilder.with(getContext()).message(R.string.location_none_failure).error().show();
            }
        };
    }

    @Override public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                                       final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_add_location_texture, container, false);
        ActivityHelper.applyWindowSettings(getLifecycleActivity());
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The map view is destroyed, then unsaved edits to location are rolled back. Any exception
     * during rollback is printed so teardown still finishes.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        try {
            if (location != null && !saveCompleted) {
                location.restore(originalLocation);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The Done key closes the keyboard and consumes the event; other actions are left to default
     * handling.
     */
    @OnEditorAction
    public boolean onInputEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(getLifecycleActivity());
            return true;
        }
        return false;
    }

    /**
     * MapView needs each fragment lifecycle callback forwarded; this and the start, resume, pause,
     * stop and save-state overrides below do that.
     */
    @Override public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Clearing the text triggers onNameInputTextChanged, which hides this icon and disables Save.
     */
    @OnClick
    public void onNameActionClick() {
        mNameInput.setText("");
    }

    /**
     * Save is enabled purely on whether a name exists. Here the icon becomes INVISIBLE, keeping
     * its space, while other paths use GONE.
     */
    @OnTextChanged
    public void onNameInputTextChanged(final Editable s) {
        if (s.length() > 0) {
            mNameAction.setVisibility(View.VISIBLE);
            mSaveButton.setEnabled(true);
        } else {
            mNameAction.setVisibility(View.INVISIBLE);
            mSaveButton.setEnabled(false);
        }
    }

    @Override public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // The helper runs first so its PermissionCallback fires for this result.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The info window adapter is installed again only when the map has already been bound.
        if (mapboxMap != null) {
            setupInfoWindowAdapter();
        }
    }

    @Override public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick
    public void onSearchActionClick() {
        if (mSearchInput.getText().length() > 0) {
            // Clearing goes through the watcher, so it runs an empty search that empties the
            // result list.
            mSearchInput.setText("");
        } else {
            // With an empty box, the tap focuses the action icon instead of clearing.
            Checks.focus(mSearchAction);
        }
    }

    @Override public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    /**
     * Order matters here. The fused client must exist before loadArguments may call
     * requestCurrentLocation, and the watcher and adapter must exist before loadArguments fills
     * inputs. The snapshot is taken only after loadArguments sets location.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSaveButton.setEnabled(mSearchInput.getText().toString().length() > 0);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(view.getContext());

        mSearchTitleLabel.setTypeface(mSearchTitleLabel.getTypeface(), Typeface.BOLD);
        mNameLocationLabel.setTypeface(mNameLocationLabel.getTypeface(),Typeface.BOLD);


        // Back from edit mode returns to search mode; from search mode it leaves the screen.
        _headerActionBar.setOnBackPressedListener(view1 -> {
            KeyboardUtils.hideKeyboardFor(view);

            if (mNameLayout.getVisibility() == View.VISIBLE) {
                showSearchOnBack = true;
                showSearchMode();
            } else if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
        });

        // With no signed-in user, the screen closes and skips all further setup, including the map
        // load.
        if (GizmoApp.getStore().getCurrentUser() == null) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().onBackPressed();
            }
            return;
        }

        userId = GizmoApp.getStore().getCurrentUser().getProfile().getId();

        mSearchResultsView.setLayoutManager(new LinearLayoutManager(getContext()));

        mSearchInput.addTextChangedListener(getSearchTextWatcher());

        searchAdapter = new AddressSearchAdapter();
        mSearchResultsView.setAdapter(searchAdapter);

        // Picking a result fills the name with the feature name and the search box with the
        // formatted address, sets the place, animates the map to it and returns to search mode.
        searchAdapter.setOnAddressClickListener(address -> {
            autoSearchEnabled = false;
            updateInputs(address.getFeatureName(), GeocodeHelper.getInstance().formatAddress(address));
            setAddress(address);
            showLocationOnMap(true);
            showSearchMode();
        });

        final ViewGroup.LayoutParams layoutParams = mLocationMapLayout.getLayoutParams();
        // The map takes 73% of the screen height; for example, 800 dp at density 2.0 is 1600 px,
        // giving 1168 px.
        layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            getResources().getConfiguration().screenHeightDp, getResources().getDisplayMetrics()) * 0.73);
        mLocationMapLayout.setLayoutParams(layoutParams);

        // The map arrives later through onMapReady, usually after loadArguments has already run.
        mMapView.getMapAsync(this);

        mNameInput.setFilters(
            new InputFilter[]{new InputFilter.LengthFilter(30), new NameInputFilter()});

        loadArguments();

        if (location != null) {
            // The copy is built field by field, so later changes to location leave it unchanged.
            originalLocation = new SavedPlace(location.getId(), location.getLatitude(), location.getLongitude(), location.getAddressText(), location.getName());
        }

        if (mNameInput.getText().toString().equals("")) {
            mNameAction.setVisibility(View.GONE);
        } else {
            mNameAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns one cached watcher, so updateInputs can detach and reattach it reliably.
     */
    public TextWatcher getSearchTextWatcher() {
        if (searchTextWatcher == null) {
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing.
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing searches near the place once one exists, otherwise near
                    // GeoUtils.USA_CENTER.
                    if (location != null)
                        searchLocations(s, location.getLatitude(), location.getLongitude());
                    else
                        searchLocations(s, GeoUtils.USA_CENTER.latitude(), GeoUtils.USA_CENTER.longitude());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Do nothing.
                }
            };
        }
        return searchTextWatcher;
    }
}
