/*
 * Shows the kid's saved locations in a list with an empty-state label, an add button and an
 * optional trash toggle for edit mode. onViewCreated observes the repository's saved locations and
 * pushes each update into the adapter, then refreshes the empty state, trash visibility and add
 * button. setKidProfile keeps the kid's devices in zones, which onAddLocation uses to
 * reverse-geocode the active device's last position. When the root view is a CollapsibleSection,
 * its expanded state is restored and saved under the SavedLocations key.
 */
package com.cybemex.gizmoguard.flow.main.kids.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutors;
import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.Device;
import unnamed.DividerItemDecoration;
import unnamed.UserPreferences;
import unnamed.Geocoding;
import unnamed.LocationActions;
import unnamed.SavedLocation;
import unnamed.SnackbarBuilder;

public class SavedLocationsFragment extends BaseFragment {
    public DeviceInfo kidProfile;
    public List<Device> zones;
    public SavedLocationsAdapter adapter;
    public ArrayList<SavedLocation> locations;

    @Nullable
    public View trashActuatorView;
    @Nullable
    public CollapsibleSection collapsibleSection;

    @BindView(R.id.list)
    public RecyclerView mLocationsListView;

    @BindView(R.id.empty)
    public TextView mLocationsListViewEmpty;

    @BindView(R.id.addLocation)
    public Button mLocationsAlert;

    /**
     * Flips edit mode, then reapplies the current list, so with no locations the adapter turns
     * edit mode straight back off. Needs locations set by the observer first, since setItems reads
     * its size.
     */
    public void toggleEditing() {
        TransitionManager.beginDelayedTransition(mLocationsListView);
        adapter.toggleEditMode();
        adapter.setItems(this.locations);
        updateEmptyState();
    }

    public final void updateTrashVisibility() {
        if(collapsibleSection != null) {
            final boolean isExpanded = collapsibleSection.isExpanded();
            final boolean hasItems = adapter.getItemCount() > 0;
            // The trash control shows only when the section is expanded and has rows. INVISIBLE
            // rather than GONE keeps its space in the layout.
            final boolean showTrash = isExpanded && hasItems;
            if(trashActuatorView != null) {
                trashActuatorView.setVisibility(showTrash ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.addLocation)
    public void onAddLocation(View view) {
        // Any missing link, from profile to active device to last location or context, falls back
        // to opening the location screen with null.
        if(kidProfile == null || kidProfile.getActiveDevice(zones) == null || kidProfile.getActiveDevice(zones).getLastLocation() == null || getContext() == null) {
          getNavigator().openLocation(null);
          return;
        }

        // Resolve the device's last known position to an address before opening the new location
        new Geocoding.ReverseGeocodeTask(getContext(), kidProfile.getActiveDevice(zones).getLastLocation().getCoordinates().getLatitude(), kidProfile.getActiveDevice(zones).getLastLocation().getCoordinates().getLongitude(),
            address -> {
              // The geocode result arrives later, so the navigator is used only while the fragment
              // is still attached. A null address opens a new location with null and false.
              if (!isDetached() && isAdded()) {
                if (address != null) {
                  getNavigator().openNewLocation(address, true);
                } else {
                  getNavigator().openNewLocation(null, false);
                }
              }
            }).executeOnExecutor(AppExecutors.getExecutor());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_locations, container, false);
        ButterKnife.bind(this, view);

        // A successful delete changes nothing here; the list changes only when the observed saved
        // locations update. Only a failure shows a snackbar.
        adapter = new SavedLocationsAdapter(new SavedLocationsAdapter.ItemActionListener() {
            @Override
            public void onItemOpen(SavedLocation item) {
                getNavigator().openLocation(item.getLocation());
            }

            @Override
            public void onItemDelete(SavedLocation item) {
                LocationActions.deleteLocation(getContext(), item, success -> {
                    if(!isAdded() || isDetached()) {
                        return;
                    }
                    if(!success) {
                        SnackbarBuilder.create(getContext(), R.string.location_delete_failure).show();
                    }
                });
            }
        });
        mLocationsListView.setAdapter(adapter);
        mLocationsListView.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(mLocationsListView.getContext(), null);
        mLocationsListView.addItemDecoration(dividerDecoration);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GizmoApp.getRepository().getSavedLocations().observe(getViewLifecycleOwner(), locations -> {
            // A null update becomes an empty list, which keeps setItems from failing and shows the
            // empty state. The copy is kept so toggleEditing can reapply it.
            this.locations = locations == null ? new ArrayList<>() : new ArrayList<>(locations);
            adapter.setItems(this.locations);
            updateEmptyState();
        });

        trashActuatorView = AppFlags.findViewByTag((ViewGroup)getView(), "trashActuator");
        if(trashActuatorView != null) {
            trashActuatorView.setOnClickListener(v -> toggleEditing());
        }

        if(getView() instanceof CollapsibleSection) {
            collapsibleSection = (CollapsibleSection)getView();
            if(collapsibleSection != null) {
                // The listener is set before restoring, so a change reported during the restore
                // also refreshes the trash. Changes in the INITIALIZED state are not saved.
                collapsibleSection.setOnChange((section, state) -> {
                    updateTrashVisibility();
                    if(state != CollapsibleSection.State.INITIALIZED) {
                        GizmoApp.sectionStates.saveCollapsibleState(UserPreferences.SectionKey.SavedLocations, section.isExpanded());
                    }
                });
                GizmoApp.sectionStates.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.SavedLocations);
            }
        }
    }

    public final void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            mLocationsListView.setVisibility(View.GONE);
            mLocationsListViewEmpty.setVisibility(View.VISIBLE);
        } else {
            mLocationsListViewEmpty.setVisibility(View.GONE);
            mLocationsListView.setVisibility(View.VISIBLE);
        }

        updateTrashVisibility();
        // Adding is disabled while rows are in edit mode.
        mLocationsAlert.setEnabled(!adapter.isEditMode());
    }

    public void setKidProfile(@Nullable DeviceInfo kidProfile) {
        this.kidProfile = kidProfile;
        if (kidProfile == null) {
            return;
        }
        // zones fills in asynchronously; until it arrives, onAddLocation passes null to
        // getActiveDevice.
        GizmoApp.getRepository().getDevices(this.kidProfile.getAccount().getId()).observe(this, zones-> {
            this.zones = zones;
        });
    }

}
