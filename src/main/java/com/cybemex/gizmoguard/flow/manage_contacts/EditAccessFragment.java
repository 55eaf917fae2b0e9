/*
 * Shows a caregiver's access permissions as an expandable list under a header with info buttons.
 * setArguments takes the caregiver from the arguments. onCreate builds the PermissionsAdapter from
 * the caregiver, accessPermissions, the start mode and listener. onCreateView binds the list and
 * the header, and onViewCreated attaches the adapter and expands every group. accessPermissions
 * and listener are plain fields, so they are only used if assigned before onCreate.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmopal.R;

import unnamed.ClickRouter;
import unnamed.DeviceType;
import unnamed.ExpandableListBinding;
import unnamed.KidContactMap;
import unnamed.NoOpGroupClickListener;
import unnamed.PermissionsInfoBinding;
import unnamed.TaggedClickListener;

// a list of expandable groups with a list of accesses
public class EditAccessFragment extends Fragment {
    // list adapter and its callback
    public PermissionsAdapter accessAdapter;
    /**
     * Copied into accessAdapter once in onCreate; setting it later does not reach the adapter.
     */
    public PermissionsAdapter.Callback listener;

    // view binders
    public ExpandableListBinding binding;
    public PermissionsInfoBinding headerBinding;

    public CaregiverProfileEntity caregiverProfile;
    /**
     * Handed to the adapter in onCreate; assigning a different map to this field afterwards does
     * not change what the adapter holds.
     */
    public KidContactMap accessPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionsOverDevicesActivity.StartMode startMode = null;
        if (getArguments() != null) {
            // The mode is stored as the enum constant's name. valueOf converts it back and throws
            // IllegalArgumentException for an unknown name, or NullPointerException when the key
            // is absent.
            String mode = getArguments().getString(PermissionsOverDevicesActivity.Extra.START_MODE.name());
            startMode = PermissionsOverDevicesActivity.StartMode.valueOf(mode);
        }

        String beneficiaryName = caregiverProfile.getName();
        String phoneNums = String.valueOf(caregiverProfile.getPhoneNumber());

        ProfileEntity otherEntity = caregiverProfile;
        boolean isSelectedDeviceBand = otherEntity != null
                && DeviceType.isBand(otherEntity.getPhoneNumberAssignment());

        KidContactMap kidDeviceAccessMap = accessPermissions;
        boolean isEditAccess = startMode == PermissionsOverDevicesActivity.StartMode.EditAccess
                || startMode == PermissionsOverDevicesActivity.StartMode.EditBuddyAccess;
        // Only SetAccess sets this flag; with no arguments startMode stays null and the flag is
        // false.
        boolean isSetAccess = startMode == PermissionsOverDevicesActivity.StartMode.SetAccess;

        accessAdapter = new PermissionsAdapter(beneficiaryName, isSelectedDeviceBand, kidDeviceAccessMap, isSetAccess);
        accessAdapter.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. Only expandableItems goes into ExpandableListBinding,
        // headerBarActions is checked for presence only, and PermissionsInfoBinding.bind reads the
        // header views from the same root.
        View root = inflater.inflate(R.layout.fragment_contact_edit_access, null, false);
        int i = R.id.expandableItems;
        ExpandableListView list = ViewBindings.findChildViewById(root, i);
        if (list != null) {
            i = R.id.headerBarActions;
            if (((LinearLayout) ViewBindings.findChildViewById(root, i)) != null) {
                RelativeLayout rootView = (RelativeLayout) root;
                binding = new ExpandableListBinding(rootView, list);
                headerBinding = PermissionsInfoBinding.bind(rootView);
                return binding.rootView;
            }

        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        binding.list.setAdapter(accessAdapter);
        // Walks the groups from last to first, expanding each one. Group 0 is selected last, so
        // the list ends positioned at the first group. For three groups the order is 2, 1, 0; with
        // no groups the loop does nothing.
        for (int pos = accessAdapter.getGroupCount()-1; pos >= 0; pos--) {
            binding.list.expandGroup(pos);
            binding.list.setSelectedGroup(pos);
        }
        binding.list.setOnGroupClickListener(new NoOpGroupClickListener());

        // List Header Controls
        headerBinding.contactExpectationsButton.setOnClickListener(new TaggedClickListener(this, 4));
        headerBinding.aboutPermissionsButton.setOnClickListener(new ClickRouter(this, 2));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (getArguments() != null) {
            caregiverProfile = getArguments().getParcelable(PermissionsOverDevicesActivity.Extra.CAREGIVER.name());
        }
    }
}
