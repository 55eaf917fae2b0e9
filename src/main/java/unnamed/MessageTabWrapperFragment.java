/*
 * Hosts a message screen as a child fragment inside a container view. onCreateView inflates the
 * container binding and then calls refreshMessageList. When the fragment is attached, not detached
 * and its state is not saved, that method clears the old child's list adapters and layout managers
 * and swaps in a new child. It then passes on this fragment's arguments and calls refreshUnread.
 * Visibility hints are forwarded to whichever child is current.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public class MessageTabWrapperFragment extends NavigationFragment {

    public ContainerBinding binding;
    public MessageFragment messageFragment;

    @Override
    public final FrameLayout getContainerView() {
        // binding is set only in onCreateView, so this must not be called before the view exists.
        return this.binding.container;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MessageFragment fragment = this.messageFragment;
        // The null check covers hints that arrive before the first child has been created.
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public final void refreshMessageList() {
        // A commit after state is saved throws IllegalStateException, so replacement runs only
        // while the fragment is attached, not detached and not state-saved.
        if (isAdded() && !isDetached() && !isStateSaved()) {
            Logger2.logWithTag("MsgTabWrapperFragment", "MessageTabWrapperFragment - onCreateView");
            MessageFragment previousFragment = this.messageFragment;
            // The old child's two lists drop their adapters and layout managers before the child
            // is replaced.
            if (previousFragment != null) {
                previousFragment.viewBinding.rvMessage.setAdapter(null);
                this.messageFragment.viewBinding.rvMessage.setLayoutManager(null);
                this.messageFragment.viewBinding.rvEmoji.setAdapter(null);
                this.messageFragment.viewBinding.rvEmoji.setLayoutManager(null);
            }
            this.messageFragment = new MessageFragment();
            getChildFragmentManager().beginTransaction().replace(this.binding.container.getId(), this.messageFragment).commit();
        }
        // This runs even when the guard skipped replacement, so an existing child still gets the
        // current arguments (unless its state is saved) and an unread refresh.
        Fragment fragment = this.messageFragment;
        if (fragment != null && !fragment.isStateSaved()) {
            fragment.setArguments(getArguments());
        }
        MessageFragment currentFragment = this.messageFragment;
        if (currentFragment != null) {
            currentFragment.refreshUnread();
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ContainerBinding.inflate(layoutInflater);
        // The binding must be assigned first, because refreshMessageList reads the container id
        // from it.
        refreshMessageList();
        return this.binding.rootView;
    }
}
