/*
 * Hosts one MessageTabFragment inside a FrameLayout and rebuilds it on demand. onCreateView binds
 * the container and then calls reloadTab, which swaps in a fresh tab fragment through the child
 * fragment manager. Visibility hints are passed on to whichever tab is current.
 */
package com.cybemex.gizmoguard.flow.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import unnamed.BaseFragment;

public class MessageTabWrapperFragment extends BaseFragment {

    @BindView(R.id.fragment_wrapper_container)
    public FrameLayout container;

    public MessageTabFragment tabFragment;

    @Override
    public FrameLayout getContainer() {
        return container;
    }

    public void reloadTab() {
        // Skips the replace when the fragment is not attached or its state is already saved, since
        // committing a transaction after state is saved throws. The old tab's adapters are reset
        // before it is dropped.
        if (isAdded() && !isDetached() && !isStateSaved()) {
            if (tabFragment != null) {
                tabFragment.resetMessageAdapter();
                tabFragment.clearEmojiAdapter();
            }
            tabFragment = new MessageTabFragment();
            getChildFragmentManager().beginTransaction().replace(container.getId(), tabFragment).commit();
        }
        // Runs even when the replace was skipped, so an existing tab still syncs its read status.
        if (tabFragment != null) tabFragment.syncReadStatus();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrapper, container, false);
        unbinder = ButterKnife.bind(this, view);
        reloadTab();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (tabFragment != null) {
            tabFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
