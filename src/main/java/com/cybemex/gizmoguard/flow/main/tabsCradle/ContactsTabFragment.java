/*
 * Hosts the contact-management screen inside a tab. Inflating the layout binds the container view,
 * and then a ManageContactsFragment is created and placed into that container through the child
 * fragment manager. The child is kept in a field, so when the view is created again the null check
 * skips creating and committing another one.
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

import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmopal.R;

import unnamed.BaseFragment;

public class ContactsTabFragment extends BaseFragment {
    public ManageContactsFragment manageContactsFragment;
    @BindView(R.id.manage_contacts)
    public FrameLayout _contactsContainer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_tab, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Binding must come before this point because _contactsContainer supplies the id that the
        // replace transaction targets.
        if (manageContactsFragment == null) {
            manageContactsFragment = new ManageContactsFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(_contactsContainer.getId(), manageContactsFragment)
                    .commit();
        }
        return view;
    }

}
