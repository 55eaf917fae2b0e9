package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public class ContainerFragment extends NavigationFragment implements BackupListener {
    public boolean pendingAttach;
    public ContainerBinding binding;
    public MediaSortFragment contentFragment;

    @NonNull
    @Override
    public final FrameLayout getContainerView() {
        return binding.container;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ContainerBinding.inflate(inflater);

        // attachContentFragment may have run before the view existed; the deferred attach happens
        // once binding is set.
        if (pendingAttach)
            attachContentFragment();

        return binding.rootView;
    }

    public final void attachContentFragment() {
        if (contentFragment == null) {
            // A transaction can't be committed after state is saved. Until the fragment is added,
            // attached and unsaved, the attach is only flagged, and onCreateView retries it.
            if (!isAdded() || isDetached() || isStateSaved()) {
                pendingAttach = true;
            } else if (!UserPreferences.isMediaBackupIntroShown()) {
                // The gallery's first showing opens the media backup intro once; its buttons
                // attach the gallery (onConfirm, or after turning backup on).
                UserPreferences.setMediaBackupIntroShown();
                boolean allOff = true;
                for (DeviceData device : GizmoApp.getRepository().getDevices()) {
                    if (device.isSupportedMediaBackup() && device.getDeviceSettings() != null && device.getDeviceSettings().isMediaBackup()) {
                        allOff = false;
                    }
                }
                FragmentActivity activity = requireActivity();
                new MediaBackupIntroDialog(activity, activity, this, allOff, activity).run();
                return;
            } else {
                contentFragment = new MediaSortFragment();
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(binding.container.getId(), contentFragment)
                        .commit();
                pendingAttach = false;
            }
        }

        // Arguments are copied on every call, including when the child already exists (unless its
        // state is saved), so later arguments still reach it.
        if (contentFragment != null && !contentFragment.isStateSaved())
            contentFragment.setArguments(getArguments());
    }

    /** The media backup intro is done: the gallery is shown. */
    @Override
    public final void onConfirm() {
        attachContentFragment();
    }
}
