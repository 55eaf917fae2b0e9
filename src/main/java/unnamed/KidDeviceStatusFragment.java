/*
 * Shows the device status of a single wearer, whose ref comes from the fragment arguments.
 * onCreateView builds the binding by hand, and onViewCreated sets up the header button before
 * calling loadWearerDevices. loadWearerDevices replaces the devices LiveData observer, which is
 * tied to the view lifecycle owner, so it can run only while a view and its binding exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.widget.DeviceStatusView;
import com.cybemex.gizmopal.R;

import java.util.List;
import java.util.Objects;

public class KidDeviceStatusFragment extends NavigableFragment {
    /**
     * The ref currently being shown. When it equals the requested ref, loadWearerDevices does
     * nothing.
     */
    @Nullable
    public String wearerRef;

    public LiveData<List<DeviceData>> devicesLiveData;

    public DeviceStatusBinding binding;

    @Nullable
    public DeviceEntity device;

    public KidDeviceStatusFragment() {
    }

    public final void loadWearerDevices(@Nullable String newWearerRef) {
        // Objects.equals treats two nulls as equal, so asking again for the same ref, null
        // included, has no effect.
        if (Objects.equals(this.wearerRef, newWearerRef)) {
            return;
        }

        this.wearerRef = newWearerRef;
        this.device = null;

        // Removes the previous wearer's observer, so its updates no longer reach this view.
        if (this.devicesLiveData != null) {
            this.devicesLiveData.removeObservers(this.getViewLifecycleOwner());
            this.devicesLiveData = null;
        }

        // A null or empty ref shows the status view with no device.
        if (this.wearerRef == null || this.wearerRef.isEmpty()) {
            this.binding.statusView.observeDevice(null, this.getViewLifecycleOwner());
            this.binding.statusView.setVisibleBatteryStatus(true);
            // device was cleared above, so this always picks DeviceModel.UNKNOWN.
            DeviceModel deviceModel = device == null ? DeviceModel.UNKNOWN : device.getDeviceSpec();
            binding.statusView.setLabel(deviceModel);
        } else {
            final FamilyRepository repository = GizmoApp.getRepository();

            this.devicesLiveData = repository.database
                    .devicesDao()
                    .loadKidDevices(this.wearerRef);

            // Observation is bound to the view lifecycle, so updates stop when the view is
            // destroyed.
            this.devicesLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver2(this, 2));
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the root is returned to the framework to
        // attach.
        View inflate = inflater.inflate(R.layout.fragment_kid_device_status, null, false);
        // missingId always holds the ID being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.action;
        AppCompatImageView action = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.action);
        if (action != null) {
            missingId = R.id.deviceStatusView;
            DeviceStatusView statusView = (DeviceStatusView) ViewBindings.findChildViewById(inflate, R.id.deviceStatusView);
            if (statusView != null) {
                RelativeLayout root = (RelativeLayout) inflate;
                this.binding = new DeviceStatusBinding(root, action, statusView);
                return root;
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // Fails fast when the layout is missing either required child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The binding comes from onCreateView, which runs before this.
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including after a restore from saved state.
        {
            String str = this.getStringArgument("wearerRef");
            this.binding.icon.setOnClickListener(new ClickHandler5(this, 8));
            // The page has its own find-device button, so the status view's link takes no space.
            this.binding.statusView.binding.findDeviceLayout.setVisibility(View.GONE);
            // The devices observer went with the previous view, so the ref is cleared and the
            // load below observes again for this view.
            this.wearerRef = null;
            this.loadWearerDevices(str);
        }

    }
}
