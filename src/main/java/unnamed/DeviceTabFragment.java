/*
 * Tab fragment that inflates a plain container and places a DeviceSettingsFragment in it, passing
 * on the "device_id" argument it was given.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public final class DeviceTabFragment extends NavigationFragment {
    public ContainerBinding binding;

    @Override
    public final FrameLayout getContainerView() {
        return binding.container;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = ContainerBinding.inflate(inflater);
        BaseBundle arguments = getArguments();
        // Missing arguments give a null id, which is passed on as is.
        String string = arguments == null ? null : arguments.getString("device_id");
        // The child transaction is committed only while the fragment is added and attached and has
        // not saved its state, since a commit after the state is saved throws
        // IllegalStateException.
        if (isAdded() && !isDetached() && !isStateSaved()) {
            Fragment newInstance = new DeviceSettingsFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("device_id", string);
            newInstance.setArguments(bundle2);
            getChildFragmentManager().beginTransaction().replace(binding.container.getId(), newInstance).commit();
        }

        return binding.rootView;
    }
}
