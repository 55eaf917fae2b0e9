package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

/**
 * The devices tab: shows the list of all kids' devices (ManageDevicesFragment) in its container,
 * opens the screens reached from the list in the same container, and carries the edit button whose
 * look the list sets from its count and edit mode.
 */
public final class KidDevicesFragment extends NavigationFragment {
    public KidDevicesBinding binding;
    public ManageDevicesFragment devicesFragment;
    private static final String DEVICES_TAG = "kid_devices_list";

    /**
     * What the device list reports to: the tab fragment that owns its edit button.
     */
    public static final class KidDeviceFragmentOwner {
        public final KidDevicesFragment fragment;

        public KidDeviceFragmentOwner(KidDevicesFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public final FrameLayout getContainerView() {
        return binding == null ? null : binding.deviceList;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = KidDevicesBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same list is kept across view recreation and put back into the new container.
        if (devicesFragment == null) {
            Fragment restored = getChildFragmentManager().findFragmentByTag(DEVICES_TAG);
            if (restored instanceof ManageDevicesFragment) {
                devicesFragment = (ManageDevicesFragment) restored;
            }
        }
        if (devicesFragment == null) {
            devicesFragment = new ManageDevicesFragment();
            Bundle args = new Bundle();
            args.putBoolean("only_current_child", false);
            devicesFragment.setArguments(args);
        }
        devicesFragment.adapterHolder = new KidDeviceFragmentOwner(this);
        if (getChildFragmentManager().findFragmentById(binding.deviceList.getId()) == null) {
            getChildFragmentManager().beginTransaction().replace(binding.deviceList.getId(), devicesFragment, DEVICES_TAG).commit();
        }
        // Hidden until the list reports devices.
        binding.editButton.setVisibility(View.INVISIBLE);
        // A tap toggles the list's edit mode.
        binding.editButton.setOnClickListener(new ClickDispatcher2(devicesFragment, 7));
    }
}
