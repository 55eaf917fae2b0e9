/*
 * Shows the first step of adding a contact for one device: a title naming the device's kid, a
 * two-column grid of known caregivers and an add-new button. Choosing a caregiver or pressing
 * add-new hands control to the hosting AddEditContactActivity, so the fragment works only inside
 * that activity. updateAvatars refills the grid from a caregiver list, sorted by name.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.Collections;
import java.util.Locale;

import unnamed.AppFlags;
import unnamed.CaregiverContact;
import unnamed.Device;
import unnamed.DeviceInfo;
import unnamed.KidProfile;
import unnamed.DividerItemDecoration;
import unnamed.Logger;

public class StartAddingContactFragment extends Fragment
{
    /**
     * Created with the fragment, so updateAvatars can fill it whether or not the view exists yet.
     */
    public final AvatarsHallAdapter avatarsAdapter = new AvatarsHallAdapter();
    public final String displayName;

    /**
     * Follows the device id to the device, then its device info, then its kid profile; a missing
     * link at any step gives "your device" as the name.
     */
    public StartAddingContactFragment(String deviceId)
    {
        Device device = GizmoApp.getStore().findDevice(deviceId);
        DeviceInfo deviceInfo = device == null ? null : GizmoApp.getStore().findDeviceInfo(device.getIdentity().getId());
        KidProfile kidProfile = deviceInfo == null ? null : deviceInfo.getKidProfile();

        displayName = kidProfile == null ? "your device" : kidProfile.getName();
    }

    /**
     * The system recreates the fragment through this constructor, with no device, so the name is
     * "your device".
     */
    public StartAddingContactFragment()
    {
        displayName = "your device";
    }

    /**
     * Rebuilds the whole list on each call, with one avatar per caregiver made from its id, name
     * and photo.
     */
    public void updateAvatars(CaregiverContact.CaregiverContactList contacts)
    {
        AvatarsHallAdapter.AvatarList avatarList = new AvatarsHallAdapter.AvatarList();
        // populate avatars from newly retrieved contacts
        for( CaregiverContact c : contacts )
        {
            avatarList.add( new AvatarsHallAdapter.Avatar(
                    c.getId(), c.getName(), c.getPhoto() ) );
        }

        // sort on name
        Collections.sort( avatarList, ( o1, o2 ) -> {
            // A comparison that throws, such as one with a null name, counts as equal, so the sort
            // still finishes.
            try
            {
                return o1.name.compareTo( o2.name );
            }
            catch ( Exception ex )
            {
                return 0;
            }
        } );

        // update the avatars
        avatarsAdapter.setAvatars( avatarList );
    }

    @OnClick
    public void onAddNewContact()
    {
        Logger.d( "onAddNewContact", "..." );

        // The cast requires the host to be an AddEditContactActivity; any other host throws
        // ClassCastException.
        AddEditContactActivity hostingActivity = (AddEditContactActivity) getLifecycleActivity();
        hostingActivity.showStep( AddEditContactActivity.Step.AddContactFromNewCaregiver );
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_start_adding_contact, container, false);

        // The binding attaches the add-new click listener here, before the grid is set up.
        ButterKnife.bind( this, view );

        // initialize the recycler view
        RecyclerView recyclerView = view.findViewById( R.id.contacts );
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager( view.getContext(), 2 );
        recyclerView.setLayoutManager( layoutManager );
        if (AppFlags.isCompactStyle()) {
            recyclerView.addItemDecoration( new DividerItemDecoration( getContext().getDrawable( R.drawable.divider_thin ), true, false ) );
        }
        recyclerView.setAdapter( avatarsAdapter );
        // A grid tap looks up a caregiver by the avatar's label and passes the result to the
        // activity as it is returned.
        avatarsAdapter.setListener( (avatar, itemView, position) -> {

            Logger.d( "onSelectCaregiver", position + ":" + avatar.name );

            CaregiverContact contact = GizmoApp.getStore().findCaregiver( avatar.label );

            AddEditContactActivity hostingActivity = (AddEditContactActivity) getLifecycleActivity();
            hostingActivity.selectCaregiver( contact );

        } );

        TextView tvTitle = view.findViewById( butterknife.R.id.title );
        // The title view is optional. The name goes on its own line, for example "Manage contacts
        // for" followed by "your device".
        if( null != tvTitle )
            tvTitle.setText(String.format(Locale.getDefault(), "Manage contacts for\n%s", displayName));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
