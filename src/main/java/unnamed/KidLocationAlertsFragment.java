/*
 * Shows a collapsible section of alerts for one wearer's devices. onCreateView inflates the
 * section and a header layout and checks that both contain their required views. onViewCreated
 * wires the adapter, trash actuator, collapse state and add button, then passes the wearer
 * reference from the arguments to loadDevicesForWearer. That method swaps the LiveData of the
 * wearer's devices and either observes it or refreshes the UI at once. refreshUi and
 * updateTrashActuatorVisibility derive visibility and enabled state from the first LiveData
 * device, the devices list, alertItems and the adapter, so adapter, binding and headerBinding must
 * be set before either runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KidLocationAlertsFragment extends NavigableFragment {
    /**
     * Wearer whose devices are currently loaded. loadDevicesForWearer does nothing when asked for
     * this same value, and a null or empty value means no device query is made.
     */
    @Nullable
    public String wearerRef;
    public AlertsAdapter adapter;
    @Nullable
    public CollapsibleSection section;
    @Nullable
    public View trashActuator;
    /**
     * Set in onCreateView and read by every refresh, so it is null until the view exists.
     */
    public CollapsibleSectionBinding binding;
    /**
     * Built from a header layout inflated against the section without being attached here, so its
     * toggle is reachable only through this binding.
     */
    public ToggleBinding headerBinding;
    /**
     * Empty means the empty-state text is shown instead of the list.
     */
    public final ArrayList<AlertsAdapter.AlertItem> alertItems = new ArrayList<>();
    /**
     * Replaced on each wearer change, after the old instance's observers are removed.
     */
    public LiveData<List<DeviceData>> devicesLiveData;
    /**
     * Kept apart from devicesLiveData's value: refreshUi takes list visibility and notification
     * settings from here, but the early-return check from the LiveData.
     */
    public final ArrayList<DeviceData> devices = new ArrayList<>();
    /**
     * True only when the arguments exist and hold fromTracker as true; it defaults to false
     * otherwise.
     */
    public boolean fromTracker = false;
    public AlertTimeRepository helper;

    /**
     * Returns null when no LiveData is set, when it has no value yet, or when the list is empty.
     * Otherwise it returns element zero.
     */
    @Nullable
    public final DeviceData getFirstDevice() {
        var value = devicesLiveData == null ? null : devicesLiveData.getValue();
        if (value != null && !value.isEmpty()) return value.get(0);
        return null;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        View root = inflater.inflate(R.layout.fragment_kid_location_alerts, null, false);
        // Tracks the id reported when a required child view is missing
        int missingId = R.id.addTimeAlert;
        // Each step sets missingId to the view it is about to look up, so the exception names the
        // first view not found. For example, if empty is absent, missingId was last set to
        // R.id.empty and the message names that resource.
        EnhancedButton actionButton = (EnhancedButton) ViewBindings.findChildViewById(root, R.id.addTimeAlert);
        if (actionButton != null) {
            missingId = R.id.body;
            if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.body) != null) {
                missingId = R.id.empty;
                TextView emptyText = (TextView) ViewBindings.findChildViewById(root, R.id.empty);
                if (emptyText != null) {
                    missingId = R.id.headerBar;
                    if ((CollapsibleSectionHeader) ViewBindings.findChildViewById(root, R.id.headerBar) != null) {
                        missingId = R.id.items;
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.items) != null) {
                            missingId = android.R.id.list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, android.R.id.list);
                            if (list != null) {
                                missingId = R.id.noDevice;
                                TextView noDeviceText = (TextView) ViewBindings.findChildViewById(root, R.id.noDevice);
                                if (noDeviceText != null) {
                                    // The inflated root itself is the CollapsibleSection, and
                                    // binding.rootView is what the fragment returns as its view.
                                    CollapsibleSection sectionView = (CollapsibleSection) root;
                                    binding = new CollapsibleSectionBinding(sectionView, actionButton, emptyText, list,
                                            noDeviceText);
                                    View headerLayout = inflater.inflate(R.layout.fragment_kids_section_header,
                                            sectionView, false);
                                    // Header views are checked the same way with their own
                                    // tracker. The title and trash actuator are checked for
                                    // presence only and are not kept.
                                    int headerMissingId = R.id.genericTitle;
                                    if ((TextView) ViewBindings.findChildViewById(headerLayout, R.id.genericTitle) != null) {
                                        RelativeLayout headerRoot = (RelativeLayout) headerLayout;
                                        headerMissingId = R.id.switchNotif;
                                        ToggleButton switchNotif = (ToggleButton) ViewBindings.findChildViewById(headerLayout,
                                                R.id.switchNotif);
                                        if (switchNotif != null) {
                                            headerMissingId = R.id.trashActuator;
                                            if ((ToggleButton) ViewBindings.findChildViewById(headerLayout,
                                                    R.id.trashActuator) != null) {
                                                headerBinding = new ToggleBinding(headerRoot, switchNotif);
                                                // The only normal return. Any missing view in either
                                                // layout ends in a NullPointerException naming its
                                                // resource.
                                                return binding.rootView;
                                            }
                                        }
                                    }
                                    // Reached when the section layout is complete but the header
                                    // is not, so the name is looked up in the header's resources.
                                    String resourceName = headerLayout.getResources().getResourceName(headerMissingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This setup also runs when the fragment is recreated from saved state.
        {
            // Read into a local before the field is cleared below, so the argument value survives
            // the reset.
            String wearerRef = getStringArgument("wearerRef");
            Bundle args = getArguments();
            fromTracker = args != null && args.getBoolean("fromTracker", false);

            adapter = new AlertsAdapter(new AlertsAdapterCallback(this));
            binding.list.setAdapter(adapter);
            binding.list.setNestedScrollingEnabled(false);
            // The list is new for each created view, so it gets one decoration per view creation.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext());
            binding.list.addItemDecoration(itemDecoration);
            helper = new AlertTimeRepository(getContext());

            // Looked up by name within getView(). If it is not found, it stays null and no click
            // handler is set.
            trashActuator = DimensionUtils.findChildByName((ViewGroup) getView(), "trashActuator");
            if (trashActuator != null)
                trashActuator.setOnClickListener(v -> {
                    updateTrashActuatorVisibility();
                    adapter.editMode = true;
                    adapter.notifyDataSetChanged();
                });
            // If the root is not a CollapsibleSection, section stays null and
            // updateTrashActuatorVisibility does nothing.
            if (getView() instanceof CollapsibleSection) {
                section = (CollapsibleSection) getView();
                if (section != null) {
                    section.setOnChange(new DelegatingCallback2(this, 2));
                    UserPreferences.restoreCollapsibleState(section, UserPreferences.SectionKey.LocationAlerts);
                }
            }

            binding.actionButton.setOnClickListener(new ClickHandler(this, 11));

            // Runs last because refreshUi and the observer use the adapter and binding set up
            // above. The devices observer went with any previous view, so the ref is cleared and
            // the load observes again for this view.
            this.wearerRef = null;
            loadDevicesForWearer(wearerRef);
        }
    }

    /**
     * Shows the actuator only when the section is expanded, a first device exists, the current
     * user has the parent role on it, and there is at least one alert item or adapter row.
     * Otherwise it is set INVISIBLE, which keeps its layout space.
     */
    public final void updateTrashActuatorVisibility() {
        if (section == null) return;
        var firstDevice = getFirstDevice();
        boolean visibleAlerts = firstDevice != null;
        // Either source counts. For example, alertItems empty but adapter.items holding two rows
        // still gives true.
        boolean hasItems = !alertItems.isEmpty() || adapter.items.size() > 0;
        DeviceEntity device = firstDevice == null ? null : firstDevice.getDevice();
        boolean isParent = device != null && device.currentUserHasParentRole();
        boolean visible = section.isExpanded() && visibleAlerts && isParent && hasItems;
        if (trashActuator != null) {
            trashActuator.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns without touching any view while the LiveData has no first device.
     */
    public final void refreshUi() {
        var firstDevice = getFirstDevice();
        if (firstDevice == null) return;
        // Taken from the devices field, not the LiveData, so the two checks can disagree.
        boolean visibleAlerts = !devices.isEmpty();
        boolean visibleText = alertItems.isEmpty();
        PermissionLevel userRole = DeviceEntity.getUserRole(firstDevice.getDevice());
        boolean isGuardian = DeviceEntity.currentUserHasGuardianRole(firstDevice.getDevice());
        DeviceEntity entity = visibleAlerts ? devices.get(0).getDevice() : null;
        DeviceSettingsEntity settingsEntity = visibleAlerts ? devices.get(0).getDeviceSettings() : null;
        boolean isCaregiver = userRole.isCaregiver();
        adapter.guardian = isGuardian;
        // The toggle is always hidden. For caregivers its checked state still mirrors
        // is_notification_locate, and is false when there is no settings entity.
        headerBinding.toggleButton.setVisibility(View.GONE);
        if (isCaregiver) {
            headerBinding.toggleButton.setChecked(settingsEntity != null && settingsEntity.is_notification_locate());
        }
        updateTrashActuatorVisibility();
        // List and empty-state title are exclusive. With devices, the list shows if there are
        // alert items and the title if there are none. With no devices, both hide and the footer
        // shows instead.
        binding.list.setVisibility(visibleAlerts && !visibleText ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(visibleAlerts && visibleText ? View.VISIBLE : View.GONE);
        if (visibleText) {
            if (isGuardian)
                binding.title.setText(R.string.alerts_empty);
            else
                binding.title.setText(R.string.alerts_empty_caregiver);
        }
        binding.footer.setVisibility(visibleAlerts ? View.GONE : View.VISIBLE);
        binding.actionButton.setVisibility(isGuardian ? View.VISIBLE : View.GONE);
        // Leaves edit mode once the first device has no time alerts, location alerts or time-range
        // locates.
        if (!devices.isEmpty() && devices.get(0).getTimeAlertList().isEmpty() && devices.get(0).getLocationAlerts().isEmpty() && devices.get(0).getTimeRangeLocateList().isEmpty()) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
        }
        // The add button is disabled for as long as edit mode is on.
        binding.actionButton.setEnabled(!adapter.editMode);
        // Overrides the earlier settings: caregiver access on the first entry in devices hides the
        // add button and sets the caregiver text. The title is still GONE unless visibleText is
        // true.
        if (entity != null && entity.getUserDeviceAccess().hasCaregiverRole()) {
            binding.actionButton.setVisibility(View.GONE);
            binding.title.setText(getString(R.string.alerts_empty_caregiver));
        }
    }

    /**
     * Must run while the view exists, because getViewLifecycleOwner throws otherwise. Calling it
     * twice with the same id queries only once.
     */
    public final void loadDevicesForWearer(@Nullable String wearerId) {
        if (Objects.equals(wearerRef, wearerId)) return;
        wearerRef = wearerId;
        if (devicesLiveData != null) {
            // Detaches the old query from this view's lifecycle owner so it can no longer deliver
            // into the fragment.
            devicesLiveData.removeObservers(getViewLifecycleOwner());
            devicesLiveData = null;
        }
        // With a null or empty id there is no query. refreshUi runs directly, and because no
        // LiveData is set, getFirstDevice is null and it returns without changes.
        if (wearerRef != null && !wearerRef.isEmpty()) {
            devicesLiveData = GizmoApp.getRepository().database.devicesDao().loadKidDevices(wearerRef);
            // The observer is bound to the view lifecycle, so it stops when this view is
            // destroyed.
            devicesLiveData.observe(getViewLifecycleOwner(), new ContactsObserver(this, 3));
        } else {
            refreshUi();
        }
    }

}
