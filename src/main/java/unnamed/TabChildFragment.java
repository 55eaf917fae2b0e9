/*
 * Hosts a ChatLauncher child fragment inside the container view of an inflated ContainerBinding,
 * creating it lazily on the first attachChildFragment call. If that call comes when a transaction
 * cannot be committed, it sets pendingAttach, and onCreateView repeats the attach once the view
 * exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public class TabChildFragment extends NavigationFragment {

    public ContainerBinding     binding;

    public ChatLauncher chatLauncher;
    public boolean            pendingAttach=false;

    @Override
    public final FrameLayout getContainerView() {
        // binding is assigned in onCreateView, so calling this earlier throws
        // NullPointerException.
        return binding.container;
    }


    // =====================================================
    // CREATE VIEW
    // =====================================================

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ContainerBinding.inflate(inflater);

        // The binding has to be assigned first, because the attach reads binding.container for the
        // transaction target.
        if (pendingAttach) {
            attachChildFragment();
        }

        return binding.rootView;
    }


    // =====================================================
    // LAZY CHILD ATTACH
    // =====================================================

    public final void attachChildFragment() {
        if (chatLauncher==null) {
            // commit throws IllegalStateException once the fragment's state is saved, so the
            // attach is deferred instead.
            if (!isAdded() || isDetached() || isStateSaved()) {
                pendingAttach = true;
                return;
            }

            chatLauncher = new ChatLauncher();

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(
                            binding.container.getId(),
                            chatLauncher
                    )
                    .commit();
            // Cleared only after the transaction is committed, so a deferred request stays
            // recorded until an attach succeeds.
            pendingAttach = false;
        }

        // forward args safely
        if (chatLauncher != null && !chatLauncher.isStateSaved()) {
            // Runs on every call, so the current arguments also reach a launcher created earlier
            // (unless its state is saved).
            chatLauncher.setArguments(getArguments());
        }
    }


}
