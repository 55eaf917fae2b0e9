/*
 * Holds direct references to the views of one inflated add-place or location-alert layout, so
 * screens can reach them without repeated lookups. The 27 constructor arguments are stored exactly
 * as passed. The six editor-only views are looked up under the root during construction. Screens
 * then read the public fields; for example, LocationAlertTimeListener enables saveButton. getRoot
 * hands back the top LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.helpers.MapScrollView;
import com.cybemex.gizmopal.R;
import com.cybemex.gizmoguard.widget.CustomImageView;
import com.cynovia.library.widgets.EnhancedButton;
import com.mapbox.maps.MapView;
import com.norveno.shared.widget.HeaderActionBar;

/**
 * View binding of the add-place screen: the name and address search form, the search results,
 * the map with its marker and the info window title. AddLocationFragment finds the views and
 * builds it.
 */
public final class LocationAlertBinding implements ViewBinding {
    /**
     * The top of the layout. getRoot returns it, and the editor-only lookups below search only its
     * subtree.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final CustomImageView draggableMarker;
    @NonNull
    public final ConstraintLayout geofenceLayout;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final HeaderActionBar headerBar;
    @NonNull
    public final ImageView kidMarker;
    @NonNull
    public final RecyclerView knownPlaces;
    @NonNull
    public final RelativeLayout mapLayout;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView nameAction;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final TextView nameLocationLabel;
    @NonNull
    public final LinearLayout placesLayout;
    /**
     * LocationAlertTimeListener enables this button when the time changes while an existing alert
     * is being edited.
     */
    @NonNull
    public final EnhancedButton saveButton;
    @NonNull
    public final ImageView searchAction;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView searchResults;
    @NonNull
    public final LinearLayout searchResultsLayout;
    @NonNull
    public final TextView searchTitleLabel;
    @NonNull
    public final LinearLayout timeSelectorLayout;
    @NonNull
    public final MapScrollView mapScrollView;
    @NonNull
    public final ImageView mapSwitchView;
    @NonNull
    public final TextView windowInfoTitle;
    // Views only the location-alert editor has; the add-place screen's binding leaves them null.
    public final LinearLayout scheduleLayout;
    public final LinearLayout currentLocationContainer;
    public final ImageView currentLocationButton;
    public final View guideOverlay;
    public final TextView addressText;
    public final View anchorView;

    public LocationAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceLabel,
                                @NonNull CustomImageView draggableMarker, @NonNull ConstraintLayout geofenceLayout,
                                @NonNull Guideline guideline1, @NonNull Guideline guideline2,
                                @NonNull HeaderActionBar headerBar, @NonNull ImageView kidMarker,
                                @NonNull RecyclerView knownPlaces, @NonNull RelativeLayout mapLayout,
                                @NonNull MapView mapView, @NonNull ImageView nameAction, @NonNull EditText nameInput,
                                @NonNull LinearLayout nameLayout, @NonNull TextView nameLocationLabel,
                                @NonNull LinearLayout placesLayout, @NonNull EnhancedButton saveButton,
                                @NonNull ImageView searchAction, @NonNull EditText searchInput,
                                @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchResults,
                                @NonNull LinearLayout searchResultsLayout, @NonNull TextView searchTitleLabel,
                                @NonNull LinearLayout timeSelectorLayout, @NonNull MapScrollView mapScrollView,
                                @NonNull ImageView mapSwitchView, @NonNull TextView windowInfoTitle) {
        // These are plain assignments that are never re-read. If a view is later replaced in the
        // hierarchy, this field still points at the old one.
        this.rootView = rootView;
        this.distanceLabel = distanceLabel;
        this.draggableMarker = draggableMarker;
        this.geofenceLayout = geofenceLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.headerBar = headerBar;
        this.kidMarker = kidMarker;
        this.knownPlaces = knownPlaces;
        this.mapLayout = mapLayout;
        this.mapView = mapView;
        this.nameAction = nameAction;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.nameLocationLabel = nameLocationLabel;
        this.placesLayout = placesLayout;
        this.saveButton = saveButton;
        this.searchAction = searchAction;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.searchResults = searchResults;
        this.searchResultsLayout = searchResultsLayout;
        this.searchTitleLabel = searchTitleLabel;
        this.timeSelectorLayout = timeSelectorLayout;
        this.mapScrollView = mapScrollView;
        this.mapSwitchView = mapSwitchView;
        this.windowInfoTitle = windowInfoTitle;
        // These lookups run after rootView is assigned and search its whole subtree, rootView
        // included. findViewById returns null when no view carries the id, so each of these six
        // fields must be checked before use. The lookup happens once, so views added afterwards
        // are not seen.
        this.scheduleLayout = rootView.findViewById(R.id.location_schedule_layout);
        this.currentLocationContainer = rootView.findViewById(R.id.location_current_container);
        this.currentLocationButton = rootView.findViewById(R.id.location_current_button);
        this.guideOverlay = rootView.findViewById(R.id.location_guide_overlay);
        this.addressText = rootView.findViewById(R.id.location_address_text);
        this.anchorView = rootView.findViewById(R.id.location_anchor_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same LinearLayout passed as rootView, the view that contains every bound
        // field.
        return rootView;
    }
}
