/*
 * Shows the devices of either the current kid or all kids with paired devices, with an empty-state
 * panel and an add-device button. onCreateView inflates the layout and wraps the required views.
 * onViewCreated must run after it, since it reads those views to set up the list and adapter and
 * then observes device LiveData tied to the view lifecycle. refreshEmptyState recomputes the
 * visibility and enabled flags from the adapter's item count, its edit mode and the kid filter. It
 * also updates the edit button of an owning KidDevicesFragment when one is set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

public class ManageDevicesFragment extends NavigableFragment {
    /**
     * Created once per fragment instance and reused when the view is recreated, so its items
     * outlive a single view.
     */
    public DeviceListAdapter deviceAdapter;
    public LiveData<List<DeviceData>> devicesLiveData;
    public KidData kid;
    public boolean isPrimaryUser;
    /**
     * Stays null unless set from outside; when null, refreshEmptyState leaves the owner's edit
     * button alone.
     */
    public KidDevicesFragment.KidDeviceFragmentOwner adapterHolder;

    public ListBinding binding;
    /**
     * Set from the only_current_child argument in onViewCreated; it picks the data source and the
     * rule for enabling the add button.
     */
    public boolean onlyCurrentChild;
    public ManageDevicesViews views;
    /**
     * Defaults to false; the edit icon shows only while this, a non-empty list and isPrimaryUser
     * are all true.
     */
    public boolean showEditButton;
    public final KidDeviceFragmentOwner itemListener = new KidDeviceFragmentOwner(this);

    /**
     * Must run only after onViewCreated, since it reads views and deviceAdapter without null
     * checks.
     */
    @SuppressLint("StringFormatInvalid")
    public final void refreshEmptyState() {
        if (adapterHolder != null) {
            int deviceCount = deviceAdapter.items.size();
            // INVISIBLE rather than GONE keeps the owner's button taking up space when the list is
            // empty; the tint then marks edit mode in purple and normal mode in black.
            adapterHolder.fragment.binding.editButton.setVisibility(deviceCount > 0 ? View.VISIBLE : View.INVISIBLE);
            boolean editMode = deviceAdapter.editMode;
            KidDevicesFragment ownerFragment = adapterHolder.fragment;
            ownerFragment.binding.editButton.getDrawable().setTint(ContextCompat.getColor(ownerFragment.binding.editButton.getContext(), editMode ? R.color.gizmoPurple : R.color.gizmoBlack));
        }

        boolean hasDevices = deviceAdapter.items.size() > 0;

        views.noDeviceLayout.setVisibility(hasDevices ? View.GONE : View.VISIBLE);
        if (!hasDevices) {
            // The empty string stands in when there is no kid or no profile, so the title is still
            // formatted with an argument; in all-kids mode kid is null and the name is always
            // empty.
            String kidName = "";
            if (kid != null) {
                if (kid.getKidProfile() != null) {
                    kidName = kid.getKidProfile().getName();
                }
            }
            TextView textView = views.noDeviceLayout.findViewById(R.id.TextViewNoDeviceTitle);
            if (textView != null) {
                textView.setText(getString(R.string.kid_no_device_defined_title, kidName));
            }
        }

        if (views.header != null) {
            views.header.setVisibility((onlyCurrentChild && hasDevices) ? View.VISIBLE : View.GONE);
        }

        if (views.editIcon != null) {
            views.editIcon.setVisibility((showEditButton && hasDevices && isPrimaryUser) ? View.VISIBLE : View.GONE);
        }

        // Edit mode disables adding without touching the container's visibility, which keeps
        // whatever the last non-edit refresh set.
        if (deviceAdapter.editMode) {
            views.addDeviceButton.setEnabled(false);
        } else {
            // For one kid, adding is allowed only while that kid has no devices: with one device
            // the button is disabled and the container hidden, and with zero devices both are
            // turned on.
            if (onlyCurrentChild) {
                views.addDeviceButton.setEnabled(!hasDevices);
                views.buttonsContainer.setVisibility(hasDevices ? View.GONE : View.VISIBLE);
            } else {
                // In all-kids mode both start off, and the loop below turns them on at the first
                // kid with an empty list; for kids with 2, 0 and 1 devices it stops at the second.
                views.addDeviceButton.setEnabled(false);
                views.buttonsContainer.setVisibility(View.GONE);
                // Adding stays possible while some kid still has no device
                for (KidData kidData : GizmoApp.getInstance().getKids()) {
                    if (kidData.getDeviceList().isEmpty()) {
                        views.addDeviceButton.setEnabled(true);
                        views.buttonsContainer.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

    public final View onCreateView(final @NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Set to true before the adapter is created in onViewCreated, so the adapter gets
        // layout_devices_item and a false flag.
        this.isPrimaryUser = true;
        // Inflated with no parent and attachToRoot false, so the view is not added here; the
        // returned root is what the fragment shows.
        final View root = inflater.inflate(R.layout.fragment_manage_devices, null, false);
        // i always holds the id being looked up, so the exception below names the first required
        // view that is missing.
        int i = R.id.addDevice;
        final EnhancedButton addDevice = ViewBindings.findChildViewById(root, R.id.addDevice);
        if (addDevice != null) {
            i = R.id.buttonsContainer;
            final LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(root, R.id.buttonsContainer);
            if (buttonsContainer != null) {
                i = R.id.devicesLayer;
                final RecyclerView list = ViewBindings.findChildViewById(root, R.id.devicesLayer);
                if (list != null) {
                    i = R.id.layoutNoDeviceDefined;
                    final LinearLayout emptyView = ViewBindings.findChildViewById(root, R.id.layoutNoDeviceDefined);
                    if (emptyView != null) {
                        this.binding = new ListBinding((RelativeLayout) root, addDevice, buttonsContainer, list, emptyView);
                        this.views = new ManageDevicesViews(this.binding);
                        return this.binding.rootView;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments or a missing key both mean all-kids mode.
        final boolean onlyCurrent = getArguments() != null && getArguments().getBoolean("only_current_child", false);
        this.onlyCurrentChild = onlyCurrent;

        if (this.views.header != null) {
            this.views.header.setVisibility(onlyCurrent ? View.VISIBLE : View.GONE);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        this.views.devicesList.setLayoutManager(layoutManager);

        if (this.deviceAdapter == null) {
            this.deviceAdapter = new DeviceListAdapter(this.isPrimaryUser ? R.layout.layout_devices_item : R.layout.layout_device_wearer_item,
                    new ArrayList<>(), !this.isPrimaryUser, this.getViewLifecycleOwner());
        }
        this.views.devicesList.setAdapter(this.deviceAdapter);

        this.views.devicesList.addItemDecoration(new DividerItemDecoration(view.getContext()));
        this.views.devicesList.setItemAnimator(new DefaultItemAnimator());
        this.views.devicesList.setNestedScrollingEnabled(false);

        this.deviceAdapter.deviceCallback = this.itemListener;

        // The empty panel and the buttons start hidden, and adding starts disabled, until
        // refreshEmptyState decides from loaded data.
        this.views.noDeviceLayout.setVisibility(View.GONE);

        this.views.buttonsContainer.setVisibility(View.GONE);
        if (this.views.editIcon != null) {
            this.views.editIcon.setOnClickListener(new ClickDispatcher2(this, 7));
        }
        this.views.addDeviceButton.setEnabled(false);

        this.views.addDeviceButton.setOnClickListener(new ClickDispatcher4(this, 4));

        // Only the current kid's devices, or the paired devices of all kids; each emission
        // replaces the list's items and refreshes the empty state.
        this.kid = onlyCurrent ? GizmoApp.getRepository().getCurrentKid() : null;
        // kid is non-null only in current-child mode, and its profile id selects that kid's
        // devices.
        this.devicesLiveData = this.kid != null ? GizmoApp.getRepository().getWearerDevices(this.kid.getKidProfile().getId()) : GizmoApp.getRepository().getPairedDevicesLiveData();
        this.devicesLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher3(this, 0));
    }

    /**
     * Wraps the binding's views for refreshEmptyState and onViewCreated; header and editIcon are
     * looked up by id and stay null when the inflated layout has no such view, which is why their
     * users check for null.
     */
    public static final class ManageDevicesViews {
        @Nullable
        public final View header;
        public final RecyclerView devicesList;
        public final LinearLayout noDeviceLayout;
        public final EnhancedButton addDeviceButton;
        public final LinearLayoutCompat buttonsContainer;
        @Nullable
        public final ImageView editIcon;

        public ManageDevicesViews(ListBinding binding) {
            this.devicesList = binding.listRecyclerView;
            this.noDeviceLayout = binding.emptyList;
            this.addDeviceButton = binding.actionButton;
            this.buttonsContainer = binding.content;

            final View view = binding.rootView;
            ToggleButton roamingSwitch = view.findViewById(R.id.switchNotif);
            this.editIcon = view.findViewById(R.id.edit);
            TextView genericTitle = view.findViewById(R.id.genericTitle);
            this.header = view.findViewById(R.id.header);
            LinearLayout mainLayout = view.findViewById(R.id.llMain);
        }
    }
}
