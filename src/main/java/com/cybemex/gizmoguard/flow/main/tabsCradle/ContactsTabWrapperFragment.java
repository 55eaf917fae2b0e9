/*
 * Lets the contacts tab content be requested before the wrapper can run a fragment transaction.
 * attachContentFragment commits a ContactsTabFragment into the wrapper container when the wrapper
 * is added, not detached and has not saved state. Otherwise it sets pendingCreate, and
 * onCreateView retries the attach once the container has been bound. After contactsTabFragment is
 * set, further calls do nothing.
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

public class ContactsTabWrapperFragment extends BaseWrapperFragment {
    @BindView(R.id.fragment_wrapper_container)
    public FrameLayout container;

    public ContactsTabFragment contactsTabFragment;
    /**
     * True when an attach was requested but deferred; it is cleared once the transaction is
     * committed.
     */
    public boolean pendingCreate;

    @Override
    public FrameLayout getContentContainer() {
        return container;
    }

    public void attachContentFragment() {
        if (contactsTabFragment == null) {
            // A commit after state has been saved makes the fragment manager throw
            // IllegalStateException, so in that case the work is deferred.
            if (isAdded() && !isDetached() && !isStateSaved()) {
                contactsTabFragment = new ContactsTabFragment();
                getChildFragmentManager().beginTransaction()
                        .replace(container.getId(), contactsTabFragment)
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

        // Binding runs first because attachContentFragment reads container.getId().
        if (pendingCreate) {
            attachContentFragment();
        }
        return view;
    }
}
