/*
 * Drives a screen for creating or editing a saved geographic place on a Mapbox map, with a search
 * box, a name box and a save or next button. onCreateView binds the required child views into a
 * LocationAlertBinding. onViewCreated wires listeners, sizes the map, calls initFromArguments to
 * pick edit, given-address or add mode, and then passes the map to onMapReady. Typing in the
 * search box goes through the lazily created search watcher into searchPlaces, which starts a
 * background geocoding task near savedPlace or a default center. savedPlace is the shared working
 * copy, and originalPlace is a snapshot that onDestroyView writes back unless skipSave is set.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.helpers.MapScrollView;
import com.cybemex.gizmoguard.widget.CustomImageView;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * View for adding and editing geofence locations.
 */
public class AddLocationFragment extends BackHandlingFragment implements OnSuccessListener {

    /**
     * Assigned in onCreateView only after every looked-up child view was found, so the later
     * lifecycle methods use it without null checks.
     */
    public LocationAlertBinding binding;
    /**
     * Bound from the same root view as binding, right after it.
     */
    public TimeAlertBinding includedBinding;
    /**
     * Built in onCreate for the coarse location permission, so it already exists when
     * initFromArguments calls request on it in add mode.
     */
    public PermissionRequester permissionHelper;
    /**
     * Null until onMapReady stores it; showSelectedPlace and onResume test it before touching the
     * map.
     */
    public MapboxMap mapboxMap;
    /**
     * Created from the view's context in onViewCreated.
     */
    public zzbi locationClient;
    /**
     * Read from the selected kid's profile in onViewCreated, before initFromArguments and
     * onMapReady draw the marker image from it.
     */
    public String kidId;
    /**
     * Its address list is replaced with a new empty list, not cleared, when the search text
     * becomes empty.
     */
    public PlaceResultsAdapter resultsAdapter;
    /**
     * Working place being added or edited; null until edit mode finds it, saveAddress creates it
     * or setPlaceFromLocation builds it. Its coordinates also center the address searches.
     */
    public GeoPlaceEntity savedPlace;
    /**
     * Set from the "address" fragment argument in initFromArguments; onMapReady shows it only when
     * savedPlace is still null.
     */
    public Address selectedAddress;
    /**
     * Created once by getSearchWatcher, so updateInputs removes and re-adds the very same
     * instance.
     */
    public TextWatcher searchWatcher;
    /**
     * Copy of savedPlace's id, coordinates, address and name taken in onViewCreated; onDestroyView
     * writes it back into savedPlace.
     */
    public GeoPlaceEntity originalPlace;
    /**
     * Built in onViewCreated around binding.mapView, before initFromArguments and onMapReady,
     * which both reach its annotations and camera.
     */
    public MapAnnotations mapController;

    /** Whether the save button, with an empty name, depends on the search text. */
    public boolean requireSearchText = true;

    public boolean searchEnabled = true;

    /**
     * When false, the edited place is restored to its original values as the view is destroyed.
     */
    public boolean skipSave = false;

    /**
     * One listener bound to this fragment, shared by both the search and the name inputs in
     * onViewCreated.
     */
    public final EditorActionListener editorActionListener = new EditorActionListener(this);

    /**
     * Keeps the name clear button and save button in step with the name text. A non-empty name
     * always enables save; an empty one enables it only when requireSearchText is true and the
     * search box has text. Example: name cleared while search holds "Main St" leaves save enabled;
     * with the search box also empty, it is disabled.
     */
    public final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public final void afterTextChanged(Editable editable) {
            if (!editable.toString().isEmpty()) {
                binding.nameAction.setVisibility(View.VISIBLE);
                binding.saveButton.setEnabled(true);
            } else {
                // INVISIBLE keeps the button's space in the row, while updateInputs and
                // onViewCreated hide it with GONE.
                binding.nameAction.setVisibility(View.INVISIBLE);
                binding.saveButton.setEnabled(requireSearchText && !binding.searchInput.getText().toString().isEmpty());
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    };

    /**
     * Updates inputs buttons.
     */
    public final void updateInputs(final String name, String searchText) {
        // disable save button if empty
        binding.saveButton.setEnabled(!binding.searchInput.getText().toString().isEmpty());

        // The search watcher is detached while the text is set, so this programmatic setText does
        // not run searchPlaces and start a geocoding request; it is attached again right after.
        binding.searchInput.removeTextChangedListener(getSearchWatcher());

        // set text, then set cursor to end
        binding.searchInput.setText(searchText);
        // Places the cursor after the last character of the new text.
        binding.searchInput.setSelection(binding.searchInput.getText().length());
        binding.searchInput.addTextChangedListener(getSearchWatcher());

        // set button icon based on text state
        final Context appCtx = binding.searchAction.getContext();
        // A non-empty search box shows the cross icon, an empty one the magnifier.
        if (!binding.searchInput.getText().toString().isEmpty()) {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, DrawableIds.dialog_cross));
        } else {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, R.drawable.ic_magnifying));
        }

        // A null name leaves the current name text as it is, while an empty string clears it;
        // setPlaceFromLocation and the new-address path pass "" and so empty the name box.
        if (name != null) {
            // if given name, set.
            binding.nameInput.setText(name);
        }

        // set cursor to end
        binding.nameInput.setSelection(binding.nameInput.getText().length());

        // last check for name button icon
        if (binding.nameInput.getText().toString().isEmpty()) {
            // Re-checked after the name may have changed, since setText above can run nameWatcher
            // and set the button to INVISIBLE.
            binding.nameAction.setVisibility(View.GONE);
        } else {
            binding.nameAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the address in the local data field. Creates a new place from the address, or updates the existing place with it.
     *
     * @param address The new address for the selected place.
     */
    public void saveAddress(Address address) {
        // The first address creates the place; later ones update the same instance, so savedPlace
        // keeps pointing at one object.
        if (savedPlace == null) {
            savedPlace = new GeoPlaceEntity(address);
        } else {
            savedPlace.update(address);
        }
    }

    /**
     * Shows or hides the name layout.
     * @param loadVisible if true, show the name layout.
     */
    public void setLoadingVisible(boolean loadVisible) {
        // true makes the name layout VISIBLE, false makes it GONE.
        binding.nameLayout.setVisibility(loadVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the kid marker and moves the camera to the selected place.
     */
    public void showSelectedPlace(boolean animate) {
        // Needs both a place and a map; before onMapReady stores the map, nothing happens.
        if (savedPlace != null && mapboxMap != null) {
            // Point.fromLngLat takes longitude first, so a place at latitude 40.7 and longitude
            // -74.0 becomes the point (-74.0, 40.7).
            Point point = Point.fromLngLat(savedPlace.getLongitude(), savedPlace.getLatitude());
            CharSequence name = savedPlace.getName();
            CharSequence addr = savedPlace.getAddress();

            binding.kidMarker.setVisibility(View.VISIBLE);
            // The marker image comes from kidId, which onViewCreated reads before any caller
            // reaches this.
            Bitmap bm = MapImageUtils.markerIcon(kidId, true);
            binding.kidMarker.setImageBitmap(bm);

            mapController.pointAnnotations.clickListeners.add(new MarkerClickForwarder(mapController));
            // Moves the camera to zoom 18, with the 3000 ms animation only when animate is true.
            moveCamera(point, animate);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, before any view exists, so the requester is ready when
        // initFromArguments runs in onViewCreated.
        permissionHelper = PermissionRequester.createForFragment(this, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching, so the returned root is attached by the
        // fragment itself.
        View view = inflater.inflate(R.layout.fragment_add_location_texture, null, false);
        int id;
        // Labeled block: each lookup stores its resource id in id before the null check, so a
        // break leaves id naming the missing view. Example: if distance_label is absent, id holds
        // R.id.distance_label and the exception names that resource.
        missingId: {
            id = R.id.description_layout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(view, id);
            if (descriptionLayout == null) {
                break missingId;
            }
            id = R.id.distance_label;
            TextView distanceLabel = ViewBindings.findChildViewById(view, id);
            if (distanceLabel == null) {
                break missingId;
            }
            id = R.id.draggable_marker;
            CustomImageView draggableMarker = ViewBindings.findChildViewById(view, id);
            if (draggableMarker == null) {
                break missingId;
            }
            id = R.id.geofence_layout;
            ConstraintLayout geofenceLayout = ViewBindings.findChildViewById(view, id);
            if (geofenceLayout == null) {
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(view, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(view, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(view, id);
            if (guideline3 == null) {
                break missingId;
            }
            id = R.id.headerBar;
            HeaderActionBar headerBar = ViewBindings.findChildViewById(view, id);
            if (headerBar == null) {
                break missingId;
            }
            id = R.id.kid_marker;
            ImageView kidMarker = ViewBindings.findChildViewById(view, id);
            if (kidMarker == null) {
                break missingId;
            }
            id = R.id.location_dashed_line;
            ImageView dashedLine = ViewBindings.findChildViewById(view, id);
            if (dashedLine == null) {
                break missingId;
            }
            id = R.id.location_known_places;
            RecyclerView knownPlaces = ViewBindings.findChildViewById(view, id);
            if (knownPlaces == null) {
                break missingId;
            }
            id = R.id.location_map_layout;
            RelativeLayout mapLayout = ViewBindings.findChildViewById(view, id);
            if (mapLayout == null) {
                break missingId;
            }
            id = R.id.location_mapview;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.location_name_action;
            ImageView nameAction = ViewBindings.findChildViewById(view, id);
            if (nameAction == null) {
                break missingId;
            }
            id = R.id.location_name_input;
            EditText nameInput = ViewBindings.findChildViewById(view, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.location_name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(view, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = R.id.location_name_location_label;
            TextView nameLocationLabel = ViewBindings.findChildViewById(view, id);
            if (nameLocationLabel == null) {
                break missingId;
            }
            id = R.id.location_places_layout;
            LinearLayout placesLayout = ViewBindings.findChildViewById(view, id);
            if (placesLayout == null) {
                break missingId;
            }
            id = R.id.location_save;
            EnhancedButton saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.location_search_action;
            ImageView searchAction = ViewBindings.findChildViewById(view, id);
            if (searchAction == null) {
                break missingId;
            }
            id = R.id.location_search_input;
            EditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.location_search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(view, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = R.id.location_search_results;
            RecyclerView searchResults = ViewBindings.findChildViewById(view, id);
            if (searchResults == null) {
                break missingId;
            }
            id = R.id.location_search_results_layout;
            LinearLayout searchResultsLayout = ViewBindings.findChildViewById(view, id);
            if (searchResultsLayout == null) {
                break missingId;
            }
            id = R.id.location_search_title_label;
            TextView searchTitleLabel = ViewBindings.findChildViewById(view, id);
            if (searchTitleLabel == null) {
                break missingId;
            }
            id = R.id.location_time_selector_layout;
            LinearLayout timeSelectorLayout = ViewBindings.findChildViewById(view, id);
            if (timeSelectorLayout == null) {
                break missingId;
            }
            id = R.id.map_scroll_view;
            MapScrollView mapScrollView = ViewBindings.findChildViewById(view, id);
            if (mapScrollView == null) {
                break missingId;
            }
            id = R.id.map_switch_view;
            ImageView mapSwitchView = ViewBindings.findChildViewById(view, id);
            if (mapSwitchView == null) {
                break missingId;
            }
            id = R.id.window_info_layout;
            RelativeLayout windowInfoLayout = ViewBindings.findChildViewById(view, id);
            if (windowInfoLayout == null) {
                break missingId;
            }
            id = R.id.window_info_title;
            TextView windowInfoTitle = ViewBindings.findChildViewById(view, id);
            if (windowInfoTitle == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // Arguments must follow the binding constructor's parameter order, since several of
            // them share the same view type.
            binding = new LocationAlertBinding(root, distanceLabel, draggableMarker, geofenceLayout, guideline1,
                    guideline2, headerBar, kidMarker, knownPlaces, mapLayout, mapView, nameAction, nameInput,
                    nameLayout, nameLocationLabel, placesLayout, saveButton, searchAction, searchInput, searchLayout,
                    searchResults, searchResultsLayout, searchTitleLabel, timeSelectorLayout, mapScrollView,
                    mapSwitchView, windowInfoTitle);
            // Bound only after the main binding was built from the same root.
            includedBinding = TimeAlertBinding.bind(root);
            return binding.rootView;
        }
        // Reached only through a break in the block above; getResourceName returns the full
        // package:type/entry name of the missing id.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** @see androidx.fragment.app.Fragment#onDestroyView() */
    @Override
    public final void onDestroyView() {
        // Called first, then any edits are rolled back.
        super.onDestroyView();

        // Unless skipSave is set, the place is reset to the values captured in originalPlace, so
        // leaving the screen without saving undoes changes made to savedPlace here.
        try {
            if (savedPlace != null && !skipSave) {
                savedPlace.update(originalPlace);
            }
        } catch (Exception ex) {
            // Any exception from the rollback is logged and swallowed, so view teardown goes on.
            Logger2.i(ex, "Caught:");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Adds a click forwarder only once onMapReady has stored the map.
        if (mapboxMap != null) {
            mapController.pointAnnotations.clickListeners.add(new MarkerClickForwarder(mapController));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // The listener is raw, so the result arrives as Object and is cast to Location.
        final Location location = (Location) o;

        // Stops when the fragment is detached or no location was delivered, so no geocoding
        // starts.
        if (getContext() == null || location == null) {
            return;
        }

        // look up address
        AddressGeocoder.ReverseGeocodeTask geoTask = new AddressGeocoder.ReverseGeocodeTask(getContext(),
                location.getLatitude(), location.getLongitude(),
                new ForwardingAction(this, location));
        // Reverse geocoding runs on the background executor. ForwardingAction receives the
        // result together with the original location.
        geoTask.executeOnExecutor(BackgroundExecutors.getExecutor());
    }

    /**
     * Sets up the views, the map and the initial place.
     * @param view The view.
     * @param state The previous state of the view.
     */
    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable Bundle state) {
        // The base class runs first, then the views bound in onCreateView are set up.
        super.onViewCreated(view, state);

        // The search box is empty after inflation, so save starts disabled.
        binding.saveButton.setEnabled(!binding.searchInput.getText().toString().isEmpty());

        Context context = view.getContext();
        // Built from the view's context, not the application's.
        locationClient = new zzbi(context);

        // make title labels bold
        binding.searchTitleLabel.setTypeface(binding.searchTitleLabel.getTypeface(), Typeface.BOLD);
        // Keeps each label's current typeface family and only adds bold.
        binding.nameLocationLabel.setTypeface(binding.nameLocationLabel.getTypeface(), Typeface.BOLD);

        // Back presses in the header go to a handler that holds this fragment and the view.
        binding.headerBar.setOnBackPressedListener(new DialogClickListener3(2, this, view));

        // With no selected kid the screen backs out and returns early, so kidId, the adapter and
        // mapController are never set.
        if (GizmoApp.getFamilyRepository().getSelectedKid() == null) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return;
        }

        // Must come before initFromArguments and onMapReady, which draw marker images from it.
        kidId = GizmoApp.getFamilyRepository().getSelectedKid().getKidProfile().getId();

        // setup searchResults
        binding.searchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attached before initFromArguments, so when edit mode writes the place's address into the
        // search box, onTextChanged fires and a search near savedPlace starts.
        binding.searchInput.addTextChangedListener(getSearchWatcher());

        resultsAdapter = new PlaceResultsAdapter();
        // An empty list is set before the adapter is attached, so it never holds a null list.
        resultsAdapter.addresses = new ArrayList<>();
        binding.searchResults.setAdapter(resultsAdapter);
        // Taps on a result go to a callback bound to this fragment.
        resultsAdapter.listener = new DispatchingCallback2(this, 6);

        ViewGroup.LayoutParams layoutParameters = binding.mapLayout.getLayoutParams();
        // Height is the screen height in dp converted to pixels, times 0.73, then truncated.
        // Example: 800 dp at density 2.0 gives 1600 px, times 0.73 is 1168 px.
        layoutParameters.height = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                getResources().getConfiguration().screenHeightDp,
                getResources().getDisplayMetrics()) * 0.73);
        binding.mapLayout.setLayoutParams(layoutParameters);
        // Created before initFromArguments and onMapReady, which both need it.
        mapController = new MapAnnotations(binding.mapView);
        // Names are cut to 30 characters and also pass NameInputFilter; filters also apply to
        // setText, so names set in code are cut too.
        binding.nameInput.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(30),
                new NameInputFilter()
        });

        // Runs before onMapReady, so savedPlace and selectedAddress are already decided when the
        // map chooses what to show.
        initFromArguments();

        // configure map
        onMapReady(binding.mapView.getMapboxMap());

        // initial map type
        Context appCtx = binding.mapSwitchView.getContext();
        // Only the exact value "satellite" picks the first style; any other value, including the
        // "normal" default, picks the second.
        String mapType = SettingsPrefs.getSettings().getString("mapType", "normal");
        if (mapType.equals("satellite")) {
            binding.mapSwitchView.setImageDrawable(ContextCompat.getDrawable(appCtx, R.drawable.ic_satellite_off));
            // Uses the map that onMapReady stored just above.
            mapboxMap.loadStyle("mapbox://styles/mapquest/cm8oypoiu008j01sdgdolfwcd");
        } else {
            binding.mapSwitchView.setImageDrawable(ContextCompat.getDrawable(appCtx, R.drawable.ic_satellite_on));
            mapboxMap.loadStyle("mapbox://styles/mapquest/cm8oxyujd001h01s92gbf0m8s");
        }

        // * Save initial settings state
        if (savedPlace != null) {
            // A separate GeoPlaceEntity built from the five values, so later changes to savedPlace
            // leave this snapshot as it was.
            originalPlace = new GeoPlaceEntity(
                    savedPlace.getId(),
                    savedPlace.getLatitude(),
                    savedPlace.getLongitude(),
                    savedPlace.getAddress(),
                    savedPlace.getName());
        }

        // if name field empty, hide name action button, otherwise show
        if (binding.nameInput.getText().toString().isEmpty()) {
            // Name may already hold text set by initFromArguments.
            binding.nameAction.setVisibility(View.GONE);
        } else {
            binding.nameAction.setVisibility(View.VISIBLE);
        }

        // set button for cancel on an active field
        binding.searchAction.setOnClickListener(new ViewClickDispatcher(this, 11));

        // set button for cancel on an active field
        binding.nameAction.setOnClickListener(new ClickHandler7(this, 10));

        // Added last, so the name setText calls in initFromArguments did not run nameWatcher.
        binding.nameInput.addTextChangedListener(nameWatcher);
        // Both inputs share one editor action listener.
        binding.searchInput.setOnEditorActionListener(editorActionListener);
        binding.nameInput.setOnEditorActionListener(editorActionListener);
    }

    @NonNull
    public View.OnClickListener createNextClickListener() {
        // Used by showNameEntry, where the save button acts as "next".
        return new ClickHandler(this, 12);
    }

    @NonNull
    public View.OnClickListener createSaveClickListener() {
        // Used by showPlaceDetails, where the button saves.
        return new ClickRouter(this, 12);
    }

    /**
     * Lazily creates a single watcher and returns that instance on every call.
     */
    public TextWatcher getSearchWatcher() {
        // Created on the first call only.
        if (searchWatcher == null) {
            searchWatcher = new TextWatcher() {
                // Runs on every change, including programmatic setText, unless the watcher was
                // removed first as updateInputs does.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Searches near the place being edited, otherwise near
                    // GeoUtils.USA_CENTER.
                    if (savedPlace != null) {
                        // Searches near the place being edited.
                        searchPlaces(charSequence, savedPlace.getLatitude(), savedPlace.getLongitude());
                    } else {
                        Point defaultPoint = GeoUtils.USA_CENTER;
                        // Point stores longitude and latitude; latitude() and longitude() pass
                        // them in the order searchPlaces expects.
                        searchPlaces(charSequence, defaultPoint.latitude(), defaultPoint.longitude());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            };
        }
        // The same instance each time.
        return searchWatcher;
    }

    /** Move the map camera, animated or not. */
    public final void moveCamera(Point pt, boolean animate) {
        // Animated moves use a 3000 ms camera animation; both branches end at zoom 18.
        if (animate) {
            MapboxMap map = mapController.mapView.getMapboxMap();
            CameraOptions cameraOptions = new CameraOptions.Builder().center(pt).zoom(18.0).build();
            CameraAnimationOptions.Builder animationOptions = new CameraAnimationOptions.Builder();
            animationOptions.duration(3000L);
            CameraExtensionsKt.applyCameraAnimation(map, cameraOptions, animationOptions.build());
            return;
        }
        // Instant move through mapController.
        mapController.moveCamera(pt, 18.0);
    }

    /**
     * Stores the map and shows the initial place on it.
     */
    public void onMapReady(MapboxMap mapboxMap) {
        // Stored first, because showSelectedPlace returns early while mapboxMap is null.
        this.mapboxMap = mapboxMap;

        // savedPlace wins over selectedAddress; with neither, the camera stays where it is.
        if (savedPlace != null) {
            // if have a selected place, just show it.
            showSelectedPlace(false);
        } else if (selectedAddress != null) {
            // if have an initial address, show only it.
            Point loc = Point.fromLngLat(selectedAddress.getLongitude(), selectedAddress.getLatitude());
            CharSequence name = selectedAddress.getFeatureName();
            CharSequence addr = selectedAddress.getThoroughfare();
            CharSequence addrLocale = selectedAddress.getLocality();
            CharSequence addrProvince = selectedAddress.getAdminArea();
            CharSequence addrCode = selectedAddress.getPostalCode();
            CharSequence addrCountry = selectedAddress.getCountryName();
            CharSequence idFeatureName = selectedAddress.getFeatureName();

            // Marker shown for the given address only when no savedPlace exists.
            binding.kidMarker.setVisibility(View.VISIBLE);
            Bitmap bm = MapImageUtils.markerIcon(kidId, true);
            binding.kidMarker.setImageBitmap(bm);

            mapController.pointAnnotations.clickListeners.add(new MarkerClickForwarder(mapController));
            // Jumps without animation to the address, longitude first.
            moveCamera(loc, false);
        } else {
            Point pt = GeoUtils.USA_CENTER;
        }

        // setup idle handler for map
        mapController.pointAnnotations.clickListeners.add(new MarkerClickForwarder(mapController));

        // Subscribes a map-idle listener bound to this fragment.
        mapboxMap.subscribeMapIdle(new MapIdleListener(this, 10));
    }

    /**
     * Display the details of the place providing for editing of place information.
     */
    public void showPlaceDetails() {
        // With no place yet, the name entry view is shown instead.
        if (savedPlace == null) {
            showNameEntry();
            return;
        }
        // The search row is hidden while details are shown.
        binding.searchLayout.setVisibility(View.GONE);

        // Closes the keyboard left open by the search view.
        KeyboardUtils.hideKeyboard(getActivity());

        binding.saveButton.setVisibility(View.VISIBLE);
        // From here the button saves rather than moving to the next step.
        binding.saveButton.setOnClickListener(createSaveClickListener());

        binding.mapView.setVisibility(View.VISIBLE);

        binding.saveButton.setVisibility(View.VISIBLE);

        binding.nameLayout.setVisibility(View.VISIBLE);
        setLoadingVisible(true);

        // In details mode, save is enabled only with a non-empty name.
        binding.saveButton.setEnabled(!binding.nameInput.getText().toString().isEmpty());
    }

    /**
     * Display a key add form, requiring user supplied inputs.
     */
    public void showNameEntry() {
        // hide name layout
        setLoadingVisible(false);

        // hide search results
        binding.searchResultsLayout.setVisibility(View.GONE);

        // change save button into "next button" to proceed to contents
        binding.saveButton.setText(StringIds.btn_next);
        // Enabled here, then reset below from the search text.
        binding.saveButton.setEnabled(true);
        // Button now leads to the next step, not to saving.
        binding.saveButton.setOnClickListener(createNextClickListener());

        // show search field plus input
        binding.searchLayout.setVisibility(View.VISIBLE);

        // set button icon based on text state
        final Context appCtx = binding.searchAction.getContext();
        // Same icon rule as updateInputs: cross for text, magnifier when empty.
        if (!binding.searchInput.getText().toString().isEmpty()) {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, DrawableIds.dialog_cross));
        } else {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, R.drawable.ic_magnifying));
        }

        // enable save button if non-empty text
        binding.saveButton.setEnabled(!binding.searchInput.getText().toString().isEmpty());
    }

    /**
     * Display the places search results view.
     */
    public void showSearchResults() {
        // Skips the update while detached, since views and context may be gone.
        if (getContext() == null || !isAdded()) {
            Logger2.D("ignoring onSwitchToSearchResultsView() ...");
            return;
        }

        // hide name layout
        setLoadingVisible(false);

        // disable save
        binding.saveButton.setEnabled(false);

        // auto-focus on search input field and show keyboard initially
        View view = binding.searchInput;
        // The service lookup can return null, which is checked before use.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first, since showSoftInput acts on the focused view.
        view.requestFocus();
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }

        // Both the search row and its results list become visible.
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.searchResultsLayout.setVisibility(View.VISIBLE);

        // set button icon based on text state
        final Context appCtx = binding.searchAction.getContext();
        // Same icon rule as updateInputs.
        if (!binding.searchInput.getText().toString().isEmpty()) {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, DrawableIds.dialog_cross));
        } else {
            binding.searchAction.setImageDrawable(ContextCompat.getDrawable(appCtx, R.drawable.ic_magnifying));
        }
    }

    /**
     * Builds a fresh place from a device location and its geocoded address.
     */
    public void setPlaceFromLocation(Location location, Address address) {
        String name = "";
        // The formatted address fills the search box and becomes the place's address.
        String addr = AddressGeocoder.formatAddress(address);
        // Passing "" clears the name box, and the search text is set with the watcher removed, so
        // no search runs.
        updateInputs(name, addr);
        // Replaces savedPlace with a new object instead of updating the current one.
        savedPlace = new GeoPlaceEntity(location, address.getFeatureName(), addr);
        // Shows the marker and moves the camera without animation.
        showSelectedPlace(false);
    }

    /**
     * Basic initialization of the menu and initial view node.
     */
    public void initFromArguments() {
        // ** setup button event listeners
        binding.mapSwitchView.setOnClickListener(new ClickDispatcher3(this, 15));

        // marker initial invisible until ready
        binding.kidMarker.setVisibility(View.GONE);

        // Set only when a "location_id" argument matches a saved place; otherwise the add branches
        // run.
        boolean foundExisting = false;

        // edit mode for an existing location passed by id
        if (getArguments() != null && getArguments().containsKey("location_id")) {
            // Edit mode needs a "location_id" argument.
            final FamilyRepository familyRepository = GizmoApp.getFamilyRepository();

            // get location of passed in location id param
            long locationId = getArguments().getLong("location_id");

            GeoPlaceEntity geofence = null;
            // Linear scan by id; without a match geofence stays null and the address or add path
            // runs instead.
            for (GeoPlaceEntity place : familyRepository.getSavedLocations2()) {
                if (place.getId() == locationId) {
                    geofence = place;
                    break;
                }
            }

            // geofence valid, start up in edit mode for it
            if (geofence != null) {
                final FamilyRepository familyRepository2 = GizmoApp.getFamilyRepository();
                long locationId2 = getArguments().getLong("location_id");
                GeoPlaceEntity foundLocation = null;
                for (GeoPlaceEntity place : familyRepository2.getSavedLocations2()) {
                    if (place.getId() == locationId2) {
                        foundLocation = place;
                        break;
                    }
                }

                // The place found in the repository list becomes the working copy.
                savedPlace = foundLocation;
                binding.headerBar.setTitleLabel(getString(R.string.location_edit_title));
                // Name and address are filled from the stored place, each with the cursor at the
                // end.
                binding.nameInput.setText(savedPlace.getName());
                binding.nameInput.setSelection(binding.nameInput.getText().length());

                binding.searchInput.setText(savedPlace.getAddress());
                binding.searchInput.setSelection(binding.searchInput.getText().length());

                // Disabled, then showNameEntry sets the button state again.
                binding.saveButton.setEnabled(false);
                showNameEntry();
                // Skips the add branches below.
                foundExisting = true;
            }
        }

        if (!foundExisting) {
            if (getArguments() != null && getArguments().containsKey("address")) {
                binding.headerBar.setTitleLabel(getString(R.string.location_add_title));
                // Read from the "address" argument as a Parcelable.
                Address address = (Address) getArguments().getParcelable("address");
                selectedAddress = address;
                if (address != null) {
                    // Name is feature name plus street, e.g. "12" and "Main St" give "12 Main St",
                    // cut to 30 characters by the name filters.
                    binding.nameInput.setText(address.getFeatureName() + " " + selectedAddress.getThoroughfare());
                    binding.nameInput.setSelection(binding.nameInput.getText().length());
                }

                // Missing "newAddress" counts as false.
                boolean isNewLocation = getArguments().getBoolean("newAddress", false);
                if (isNewLocation) {
                    String name = "";
                    String desc = selectedAddress.getAddressLine(0);
                    // The "" name clears the name set above, and the first address line fills the
                    // search box without starting a search.
                    updateInputs(name, desc);
                    saveAddress(selectedAddress);
                    showNameEntry();
                } else {
                    if (selectedAddress != null) {
                        saveAddress(selectedAddress);
                    }
                    // If the address was null, savedPlace stays null and showPlaceDetails falls
                    // back to name entry.
                    showPlaceDetails();
                }
            } else {
                // *  If add place mode (not edit existing).
                binding.headerBar.setTitleLabel(getString(R.string.location_add_title));
                // Plain add mode starts with the search and next button.
                showNameEntry();

                // get location permissions, then set current location as initial address.
                permissionHelper.request(new ActivityResultHandler7(this, 2));
            }
        }

        // if name field empty, hide name action button, otherwise show
        if (binding.nameInput.getText().toString().isEmpty()) {
            // Re-checked because any branch above may have set or cleared the name.
            binding.nameAction.setVisibility(View.GONE);
        } else {
            binding.nameAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Performs a search in the results view showing any results.
     * @param query Query for the search.
     * @param lat Latitude of location to search near.
     * @param lng Longitude of location to search near.
     */
    public void searchPlaces(final CharSequence query, final double lat, final double lng) {
        // enable save button only if input non-empty
        binding.saveButton.setEnabled(!query.toString().isEmpty());

        // Stops before any view switch or task when the fragment has no context.
        if (getContext() == null) {
            return;
        }

        // search if text non-empty
        if (query.toString().isEmpty()) {
            // An empty query shows the results panel with an empty list instead of searching.
            showSearchResults();

            // clear out place results listview, notify data set changed
            resultsAdapter.addresses = new ArrayList<>();
            // The adapter is told its whole list changed.
            resultsAdapter.notifyDataSetChanged();
            return;
        }

        // Results panel opens before the task starts, so results have a visible list.
        showSearchResults();

        // perform autocomplete geographic search for addresses.
        AddressGeocoder.SearchAddressTask searchTask = new AddressGeocoder.SearchAddressTask(
                getContext(),
                query.toString(),
                lat, lng,
                new DispatchingCallback2(this, 6));

        // Each text change starts its own task, and no earlier task is cancelled here. Results go
        // to a DispatchingCallback2.
        searchTask.executeOnExecutor(BackgroundExecutors.getExecutor());
    }
}
