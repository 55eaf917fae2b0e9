/*
 * Defers creating the devices tab content until the wrapper can commit a fragment transaction.
 * attachContentFragment adds a DevicesTabFragment to mContainer when the wrapper is added, not
 * detached and has not saved state, and otherwise records pendingCreate. onCreateView repeats the
 * attach after binding, so a request made too early is still carried out. Once devicesTabFragment
 * is set, further calls do nothing.
 */
package com.cybemex.gizmoguard.flow.main.tabsCradle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmopal.R;

import unnamed.BaseWrapperFragment;

public class DevicesTabWrapperFragment extends BaseWrapperFragment {
    @BindView(R.id.fragment_wrapper_container)
    public FrameLayout mContainer;

    public DevicesTabFragment devicesTabFragment;
    public boolean pendingCreate;

    @Override
    public FrameLayout getContentContainer() {
        return mContainer;
    }

    public void attachContentFragment() {
        if (devicesTabFragment == null) {
            // A commit after state has been saved would make the fragment manager throw
            // IllegalStateException, so the request is remembered instead.
            if (isAdded() && !isDetached() && !isStateSaved()) {
                devicesTabFragment = new DevicesTabFragment();
                getChildFragmentManager().beginTransaction()
                        .replace(mContainer.getId(), devicesTabFragment)
                        .commit();
                pendingCreate = false;
            } else
                pendingCreate = true;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrapper, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Binding must come first since the attach reads mContainer.getId().
        if (pendingCreate) {
            attachContentFragment();
        }
        return view;
    }
}
