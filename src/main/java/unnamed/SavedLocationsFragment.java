/*
 * Fragment that lists saved locations inside a collapsible section. onCreateView builds the view
 * binding. onViewCreated wires the adapter, add button, trash control and collapse state, and
 * observes the app's geo places to refill the adapter. updateEmptyState and LocationCallback keep
 * the list, empty text, trash control and add button in step with the adapter's contents and
 * actuated mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;

import java.util.ArrayList;

public class SavedLocationsFragment extends NavigableFragment {
    public FragmentSavedLocationsBinding binding;
    @Nullable
    public String wearerRef;
    public LocationsAdapter adapter;
    /**
     * Holds a copy of the latest observed places; the adapter keeps its own separate copy.
     */
    public ArrayList<GeoPlaceEntity> locations;
    @Nullable
    public CollapsibleSection collapsibleSection;
    @Nullable
    public View trashActuator;

    /*
     *  Shows the trash control only while the section is expanded and holds saved locations.
     */
    public final void updateTrashVisibility() {
        // Does nothing until onViewCreated has found the section. It reads adapter, so it needs
        // onViewCreated to have run.
        if (collapsibleSection != null) {
            boolean expanded = collapsibleSection.isExpanded();
            boolean nonZeroItems = adapter.places.size() > 0;
            boolean present = expanded && nonZeroItems;
            if (trashActuator != null) {
                // INVISIBLE keeps the control's space in the header, unlike GONE.
                trashActuator.setVisibility(present ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the container's layout params are not applied.
        View view = inflater.inflate(com.cybemex.gizmopal.R.layout.fragment_saved_locations, null, false);
        // Track the id being looked up so a missing view can be reported by name
        int id = com.cybemex.gizmopal.R.id.addLocation;
        EnhancedButton addLocation = ViewBindings.findChildViewById(view, id);
        if (addLocation != null) {
            id = com.cybemex.gizmopal.R.id.empty;
            TextView empty = ViewBindings.findChildViewById(view, id);
            if (empty != null) {
                id = com.cybemex.gizmopal.R.id.headerBar;
                CollapsibleSectionHeader headerBar = ViewBindings.findChildViewById(view, id);
                if (headerBar != null) {
                    id = android.R.id.list;
                    RecyclerView list = ViewBindings.findChildViewById(view, id);
                    if (list != null) {
                        // The layout root must be a CollapsibleSection, otherwise this cast throws
                        // ClassCastException.
                        CollapsibleSection root = (CollapsibleSection) view;
                        binding = new FragmentSavedLocationsBinding(empty, list, addLocation, root);
                        return root;
                    }
                }
            }
        }
        // The id still holds the last lookup that was tried, so the message names the first view
        // that is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs on every view creation, including a restore from saved state.
        {
            // A new adapter is built for each view, replacing any from an earlier view.
            adapter = new LocationsAdapter(new LocationCallback());

            binding.list.setAdapter(adapter);
            binding.list.setNestedScrollingEnabled(false);
            DividerItemDecoration decoration =
                    new DividerItemDecoration(binding.list.getContext());
            binding.list.addItemDecoration(decoration);

            binding.addLocation.setOnClickListener(
                    new ActionClickListener3(this, 18));

            // The view lifecycle owner stops updates once the view is destroyed, and a null list
            // is treated as empty.
            GizmoApp.getInstance().getGeoPlaces().observe(getViewLifecycleOwner(), places -> {
                locations = places == null ? new ArrayList<>() : new ArrayList<>(places);
                // The adapter's list is cleared and refilled in place instead of being replaced.
                adapter.places.clear();
                adapter.places.addAll(locations);
                if (locations.isEmpty()) {
                    // An empty list ends actuated mode, so updateEmptyState re-enables the add
                    // button.
                    adapter.actuated = false;
                }
                adapter.notifyDataSetChanged();
                updateEmptyState();
            });

            // Configure trash
            trashActuator = DimensionUtils.findChildByName((ViewGroup) getView(), "trashActuator");
            if (trashActuator != null) {
                trashActuator.setOnClickListener(
                        new ClickHandler5(this, 14)
                );
            }

            // configure collapse/expand
            if (getView() instanceof CollapsibleSection) {
                // The same root view is tracked as the section whose expanded state controls the
                // trash control.
                collapsibleSection = (CollapsibleSection) getView();
                if (collapsibleSection != null) {
                    collapsibleSection.setOnChange(new ContactCallbackAdapter(this));
                    // Restores the saved expanded or collapsed state under the SavedLocations key.
                    UserPreferences.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.SavedLocations);
                }
            }

            wearerRef = getStringArgument("wearerRef");
        }
    }

    public final void updateEmptyState() {
        // The list and the empty text swap visibility, and the trash control is refreshed. The add
        // button stays disabled while the adapter is in actuated mode.
        if (adapter.places.size() == 0) {
            binding.list.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.list.setVisibility(View.VISIBLE);
        }
        updateTrashVisibility();
        binding.addLocation.setEnabled(!adapter.actuated);
    }

    /**
     * The adapter's listener: deleting a place reports back to this fragment through it.
     */
    public final class LocationCallback {
        public final SavedLocationsFragment this$0 = SavedLocationsFragment.this;

        /**
         * Starting actuation disables adding, ending it re-enables adding, and both refresh the
         * trash control.
         */
        public void onBeginActuation() {
            updateTrashVisibility();
            binding.addLocation.setEnabled(false);
        }

        public void onEndActuation() {
            updateTrashVisibility();
            binding.addLocation.setEnabled(true);
        }

        public void onLocationsRemoved(ArrayList<GeoPlaceEntity> locations) {
        }
    }
}
