/*
 * Turns a ContactChanges, keyed by device URI, into up to five lists on screen and optionally into
 * a text invitation for the caregiver. The order of calls matters: onCreateView binds the views,
 * onViewCreated creates the five adapters, the host supplies the change set through setChangeSet
 * or initChangeSet, and showReport then fills the lists and stores the caregiver in the change
 * set. The invitation path depends on that stored caregiver and reads the same report items and
 * statuses to pick the devices that were added. The finish, add-contact and invitation handlers
 * end by setting an activity result and closing the hosting PermissionsOverDevicesActivity, except
 * when sending while managing contacts.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactChanges.ChangeStatus;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AvatarLoader;
import unnamed.PhoneNumber;
import unnamed.DividerItemDecoration;
import unnamed.InvitationSender;
import unnamed.AppFlags;
import unnamed.Logger;
import unnamed.PermissionLevel;

/**
 * Shows the outcome of a ContactChanges for one caregiver, grouped by change type, and can send an
 * invitation message for newly added devices. Each group is shown only when it has at least one
 * entry.
 */
public class ContactsChangesReport extends Fragment {

    @BindView(R.id.summaryContainer)                
    public ViewGroup _summaryContainer;
    @BindView(R.id.contactDetails)                  
    public ViewGroup _contactDetails;
    @BindView(R.id.caregiverPhoto)                  
    public ImageView _caregiverPhoto;
    @BindView(R.id.caregiverName)                   
    public TextView _caregiverName;
    @BindView(R.id.caregiverPhone)                  
    public TextView _caregiverPhone;

    @BindView(R.id.unresponsiveItems)               
    public ViewGroup _changesReport_unresponsive_group;
    @BindView(R.id.unresponsiveList)                
    public RecyclerView _changesReport_unresponsive_list;

    @BindView(R.id.updatedItems)                    
    public ViewGroup _changesReport_updated_group;
    @BindView(R.id.updatedInfoLabel)                
    public TextView _changesReport_updated_infoLabel;
    @BindView(R.id.updatedList)                     
    public RecyclerView _changesReport_updated_list;

    @BindView(R.id.modifiedItems)                   
    public ViewGroup _changesReport_modified_group;
    @BindView(R.id.modifiedList)                    
    public RecyclerView _changesReport_modified_list;

    @BindView(R.id.removedItems)                    
    public ViewGroup _changesReport_removed_group;
    @BindView(R.id.removedInfoLabel)                
    public TextView _changesReport_removed_infoLabel;
    @BindView(R.id.removedList)                     
    public RecyclerView _changesReport_removed_list;

    @BindView(R.id.addedItems)                      
    public ViewGroup _changesReport_added_group;
    @BindView(R.id.addedInfoLabel)                  
    public TextView _changesReport_added_statusLabel;
    @BindView(R.id.addedList)                       
    public RecyclerView _changesReport_added_list;

    @BindView(R.id.tipSendInvitation)
    public TextView _tipSendInvitation;
    @BindView(R.id.btnSendInvitation)
    public Button _btnSendInvitation;

    @BindView(R.id.btnFinish)
    public Button _btnFinish;

    /**
     * May stay null because the binding looks this button up without requiring it, so every use
     * checks for null first.
     */
    @Nullable @BindView(R.id.btnAddNewContact)
    public Button _btnAddNewContact;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * bound view fields are null again.
     */
    public Unbinder unbinder;
    /**
     * Created in setupLists, one per group; showReport needs all five to exist, so setupLists must
     * run first.
     */
    public AssignDevicesAdapter
            unresponsiveAdapter,
            updatedAdapter, modifiedAdapter, removedAdapter,
            addedAdapter;

    /**
     * Shared by showReport, buildInvitationMessage and sendInvitation; showReport also writes the
     * caregiver into it, which sendInvitation later reads.
     */
    public ContactChanges changeSet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_contacts_changes_report, container, false);
        // Binding has to happen before onViewCreated, because setupLists there reads the bound
        // list views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are attached here, so showReport is only usable after the view has been
        // created.
        setupLists();
    }

    @OnClick
    public void onFinish() {
        // Disabling the button first keeps a second tap from setting the result and finishing
        // twice.
        _btnFinish.setEnabled(false);

        Activity activity = ((PermissionsOverDevicesActivity)getActivity());
        if (activity != null) {
            // RESULT_SAVED tells the caller the changes were kept; if the fragment is no longer
            // attached, nothing is set.
            activity.setResult(PermissionsOverDevicesActivity.RESULT_SAVED);
            activity.finish();
        }
    }

    @Optional
    @OnClick
    public void onAddNewContact() {
        if (_btnAddNewContact != null) {
            _btnAddNewContact.setEnabled(false);
        }

        Activity activity = ((PermissionsOverDevicesActivity)getActivity());
        if (activity != null) {
            // Sets result code 4 instead of RESULT_SAVED, so the caller can tell this exit apart
            // from a plain finish.
            activity.setResult(4);
            activity.finish();
        }
    }


    @OnClick
    public void onSendInvitation() {
        // While managing contacts the screen stays open after sending; in any other mode, sending
        // also runs the finish path.
        if (AppFlags.isManagingContacts()) {
            sendInvitation(getActivity());
        } else  {
            sendInvitationAndFinish(getActivity());
        }

    }

    public void onBackPressed() {
        onFinish();
    }


    public void initChangeSet(Intent intent, String caregiverName) {
        // A change set that is already present, whether from setChangeSet or an earlier call, is
        // kept and not replaced from the intent extra.
        if (changeSet == null) {
            changeSet = intent.getParcelableExtra(PermissionsOverDevicesActivity.Extra.CONTACTS_REPORT.name());
        }
    }

    @SuppressLint("StringFormatInvalid")
    public void showReport(CaregiverProfileEntity caregiver) {
        // Without a change set there is nothing to show, so no view is touched.
        if (changeSet == null) {
            GizmoApp.check(false, "!!!!!!!!");
            return;
        }

        // Storing the caregiver here is what lets sendInvitation work later, so showReport must
        // run before an invitation is sent.
        changeSet.caregiverProfile = caregiver;

        ContactChanges changes = changeSet;
        KidDeviceEntry.KidDeviceEntryList lookup = changes.reportItems;

        String caregiverName = caregiver.getName();

        if (_caregiverPhoto != null) {
            _caregiverPhoto.setImageDrawable(AvatarLoader.createAvatar(caregiver.getPictureKey(), caregiverName));
        }

        if (_caregiverName != null) {
            _caregiverName.setText(caregiverName);
        }
        if (_caregiverPhone != null) {
            _caregiverPhone.setText(caregiver.getPhoneNumber().formatLastTen());
        }

        boolean
                hasUnresponsive = false,
                hasUpdated = false, hasModified = false, hasRemoved = false,
                hasAdded = false;
        AssignDevicesAdapter.DeviceList
                unresponsive = null,
                updated = null, modified = null, removed = null,
                added = null;

        String deviceURI;

        // Builds one DeviceItem for each status entry, then files it under the list that matches
        // its status.
        for (Map.Entry<String, ChangeStatus> status : changes.reportStatuses.entrySet()) {
            Logger.debug("ReportStatus", "[" + status.getKey() + "," + status.getValue() + "]");
            deviceURI = status.getKey();
            final ChangeStatus change = status.getValue();
            // If the report items have no entry for this URI, the device is read from the database
            // instead; LiveData.getValue returns null when no value has loaded yet, so wearer can
            // still be null.
            final KidDeviceEntry contact = lookup.find(deviceURI);
            final DeviceEntity wearer = contact == null ?
                    GizmoApp.getInstance().database.devicesDao().getDeviceEntity(deviceURI).getValue() : contact.device;

            // Without a device, the raw URI is shown as the product name.
            String productName = wearer != null ?
                    GizmoApp.getAppContext().getResources().getString(wearer.getDeviceSpec().getDisplayLabelResource()) : deviceURI;

            String deviceName = contact == null ? "Unknown" : contact.kidData.getKidProfile().getName();
            // Resolution order: with no entry the role is Unknown; with an entry whose access has
            // no role or an unknown one, it is None; otherwise the stored role is used.
            PermissionLevel role =
                    contact == null ? PermissionLevel.Unknown :
                            contact.deviceAccess.hasNoRoleOrUnknown() ? PermissionLevel.None : contact.deviceAccess.get_role();
            PhoneNumber deviceDetails = wearer == null ? null : wearer.getMdn();
            Uri photoUri = contact == null || contact.kidData.getKidProfile().getPictureKey() == null ? null
                    : contact.kidData.getKidProfile().getPictureKey().uri;

            final AssignDevicesAdapter.DeviceItem item = new AssignDevicesAdapter.DeviceItem(
                    deviceName, photoUri, productName, deviceDetails,
                    change, role
            );
            // Each list is created when its first item arrives, so a status with no items leaves
            // its list null and its flag false; any status other than the four named ones goes to
            // the unresponsive group.
            switch (change) {
                default:
                    if (!hasUnresponsive) {
                        hasUnresponsive = true;
                        unresponsive = new AssignDevicesAdapter.DeviceList();
                    }
                    unresponsive.add(item);
                    break;
                case Updated:
                    if (!hasUpdated) {
                        hasUpdated = true;
                        updated = new AssignDevicesAdapter.DeviceList();
                    }
                    updated.add(item);
                    break;
                case Modified:
                    if (!hasModified) {
                        hasModified = true;
                        modified = new AssignDevicesAdapter.DeviceList();
                    }
                    modified.add(item);
                    break;
                case Removed:
                    if (!hasRemoved) {
                        hasRemoved = true;
                        removed = new AssignDevicesAdapter.DeviceList();
                    }
                    removed.add(item);
                    break;
                case Added:
                    if (!hasAdded) {
                        hasAdded = true;
                        added = new AssignDevicesAdapter.DeviceList();
                    }
                    added.add(item);
                    break;
            }
        } // for


        // update lists
        unresponsiveAdapter.setItems(unresponsive);
        removedAdapter.setItems(removed);
        updatedAdapter.setItems(updated);
        modifiedAdapter.setItems(modified);
        addedAdapter.setItems(added);

        _btnSendInvitation.setVisibility(hasAdded ? View.VISIBLE : View.GONE);
        _tipSendInvitation.setVisibility(hasAdded && AppFlags.isManagingContacts() ? View.VISIBLE : View.GONE);

        if (_btnAddNewContact != null) {
            _btnAddNewContact.setVisibility(AppFlags.isManagingContacts() ? View.VISIBLE : View.GONE);
        }
        _btnFinish.setVisibility(View.VISIBLE);

        // With new devices the finish button reads as skip, because the expected next step is
        // sending the invitation.
        if (!hasAdded) {
            _btnFinish.setText(R.string.contact_summary_finish);
        }
        if (hasAdded) {
            _btnFinish.setText(R.string.contact_summary_skip);
        }
        if (hasAdded) {
            _changesReport_added_statusLabel.setText(getString(R.string.contacts_changes_report_added, caregiverName));
            _tipSendInvitation.setText(getString(R.string.contact_summary_send_invitation_tip, caregiverName));

            // In admin mode the button label is formatted without the caregiver name.
            if (AppFlags.isAdminMode()) {
                _btnSendInvitation.setText(getString(R.string.contact_summary_send_invitation_action));
            } else {
                _btnSendInvitation.setText(getString(R.string.contact_summary_send_invitation_action, caregiverName));
            }
        }

        if (hasUpdated) {
            _changesReport_updated_infoLabel.setText(getString(R.string.contacts_changes_report_updated, caregiverName));
        }

        if (hasRemoved) {
            _changesReport_removed_infoLabel.setText(getString(R.string.contacts_changes_report_removed, caregiverName));
        }

        // With no status entries at all, the added group is reused to show the assigned label, and
        // the invitation controls stay hidden.
        if (!hasUnresponsive && !hasUpdated && !hasModified && !hasRemoved && !hasAdded) {
            // nothing changed: the added group shows the assigned status instead
            _changesReport_added_statusLabel.setText(getString(R.string.permission_assigned, caregiverName));
            _tipSendInvitation.setVisibility(View.GONE);
            _btnSendInvitation.setVisibility(View.GONE);
            _btnFinish.setVisibility(View.VISIBLE);
            // Set only so that the added group is made visible below; the send button was already
            // hidden just above.
            hasAdded = true;
        }

        // Each group is visible only when its flag is true, so empty groups take no space.
        _changesReport_unresponsive_group.setVisibility(hasUnresponsive ? View.VISIBLE : View.GONE);
        _changesReport_updated_group.setVisibility(hasUpdated ? View.VISIBLE : View.GONE);
        _changesReport_modified_group.setVisibility(hasModified ? View.VISIBLE : View.GONE);
        _changesReport_removed_group.setVisibility(hasRemoved ? View.VISIBLE : View.GONE);
        _changesReport_added_group.setVisibility(hasAdded ? View.VISIBLE : View.GONE);


    }

    public void setupLists() {
        Context context = getContext();
        // Without a context nothing can be inflated, so after the check the method returns and
        // leaves the adapters null.
        GizmoApp.check(context != null, "Context can't be null!");

        if (context == null) {
            return;
        }

        GizmoApp.ensure( _contactDetails != null );
        if (_contactDetails != null) {
            // The caregiver's contact details are shown only in admin mode.
            _contactDetails.setVisibility(AppFlags.isAdminMode() ? View.VISIBLE : View.GONE);
        }

        // All five lists share this one decoration; while managing contacts it is built with both
        // boolean options true, otherwise with both false.
        final DividerItemDecoration dividerDecor =
                AppFlags.isManagingContacts() ?
                        new DividerItemDecoration(context.getDrawable(R.drawable.divider_thin), true, true) :
                        new DividerItemDecoration(context.getDrawable(R.drawable.divider_thin), false, false);

        unresponsiveAdapter = new AssignDevicesAdapter();
        _changesReport_unresponsive_list.setLayoutManager(new LinearLayoutManager(context));
        _changesReport_unresponsive_list.addItemDecoration(dividerDecor);
        _changesReport_unresponsive_list.setAdapter(unresponsiveAdapter);

        updatedAdapter = new AssignDevicesAdapter();
        _changesReport_updated_list.setLayoutManager(new LinearLayoutManager(context));
        _changesReport_updated_list.addItemDecoration(dividerDecor);
        _changesReport_updated_list.setAdapter(updatedAdapter);

        modifiedAdapter = new AssignDevicesAdapter();
        _changesReport_modified_list.setLayoutManager(new LinearLayoutManager(context));
        _changesReport_modified_list.addItemDecoration(dividerDecor);
        _changesReport_modified_list.setAdapter(modifiedAdapter);

        removedAdapter = new AssignDevicesAdapter();
        _changesReport_removed_list.setLayoutManager(new LinearLayoutManager(context));
        _changesReport_removed_list.addItemDecoration(dividerDecor);
        _changesReport_removed_list.setAdapter(removedAdapter);

        addedAdapter = new AssignDevicesAdapter();
        _changesReport_added_list.setLayoutManager(new LinearLayoutManager(context));
        _changesReport_added_list.addItemDecoration(dividerDecor);
        _changesReport_added_list.setAdapter(addedAdapter);
    }

    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public final StringBuilder buildInvitationMessage(String caregiverName) {
        final StringBuilder sb = new StringBuilder();
        final ArrayList<Pair<String, PhoneNumber>>
                guardiansCaregivers = new ArrayList<>(),
                otherPrivileged = new ArrayList<>();

        // These strings are read before the change set is checked, so getString needs the fragment
        // to be attached even when it returns an empty message.
        final String prefixAlso = getString(R.string.invitation_msg2send_axiom_also);
        final String msgAppName = getString(R.string.app_name);
        final String msgAppDevices = getString(R.string.app_devices);
        final String msgStoreGoogle = getString(R.string.app_storeGoogle);
        final String msgStoreApple  = getString(R.string.app_storeApple);

        ContactChanges changes = changeSet;

        if (changes == null) {
            // With no change set, the result is an empty builder with no greeting.
            return sb;
        }

        KidData device;
        DeviceEntity wearer;
        for (KidDeviceEntry contact : changes.reportItems) {
            // Entries that have no kid data or no device are skipped, because the status lookup
            // needs the device id and the name comes from the kid profile.
            wearer = (device=contact.kidData) == null ? null : contact.device;
            if (wearer != null) {
                // Only devices whose status is Added under their device id are invited; entries
                // with any other status are ignored.
                final ChangeStatus change = changeSet.reportStatuses.get(wearer.getId());
                if (change == ChangeStatus.Added) {
                    final PermissionLevel role = contact.deviceAccess.get_role();
                    // A device that was added with role None gets no mention in the message.
                    if (role == PermissionLevel.None) {
                        continue;
                    }
                    final String name = device.getKidProfile().getName();
                    final PhoneNumber details = contact.device.getMdn();

                    // Caregiver and Guardian share the first sentence; every other role except
                    // None goes into the second one.
                    if (role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian) {
                        guardiansCaregivers.add(new Pair<>(name, details));
                    } else {
                        otherPrivileged.add(new Pair<>(name, details));
                    }
                }
            }
        }

        final String hello = getString(R.string.invitation_msg2send_hello, caregiverName);
        sb.append(hello);

        if (guardiansCaregivers.size() > 0) {
            final String texting;

            String caregiversName;

            caregiversName = joinNames(guardiansCaregivers);

            // Outside contact management, two more format arguments for the app store names are
            // passed to the same string.
            if (AppFlags.isManagingContacts()) {
                texting = getString(R.string.invitation_msg2send_ContactGuardianCaregiver,
                        msgAppDevices, caregiversName, msgAppName);
            } else {
                texting = getString(R.string.invitation_msg2send_ContactGuardianCaregiver,
                        msgAppDevices, caregiversName, msgAppName, msgStoreGoogle, msgStoreApple);
            }

            sb.append(texting);
        }

        if (otherPrivileged.size() > 0) {

            final String others = joinNames(otherPrivileged);

            String prefix = prefixAlso;

            // The "also" prefix only makes sense after a caregiver sentence; when there is none,
            // an empty prefix is used.
            if (guardiansCaregivers.isEmpty()) {
                // clear prefix if no caregivers
                prefix = "";
            }

            if (AppFlags.isManagingContacts()) {
                // The list size selects the plural form, so one other device and several others
                // read differently.
                sb.append(getResources().getQuantityString(
                        R.plurals.invitation_msg2send_ContactBuddy, otherPrivileged.size(),
                        prefix, others));
            } else {
                sb.append(getResources().getQuantityString(
                        R.plurals.invitation_msg2send_ContactBuddy, otherPrivileged.size(),
                        prefix, others, msgAppDevices));
            }
        }

        // Contact numbers are listed only while managing contacts, caregivers first and then the
        // others.
        if (AppFlags.isManagingContacts()) {
            final String contactInfoMsg = getString(R.string.invitation_msg2send_infoMDN,
                    describeContactNumbers(guardiansCaregivers, otherPrivileged));
            sb.append(contactInfoMsg);
        }

        // if there are caregivers or others
        if (guardiansCaregivers.size() > 0 || otherPrivileged.size() > 0) {
            final String thanks = getString(R.string.invitation_msg2send_thanks);
            sb.append(thanks);
        }

        return sb;

    }

    /**
     * Joins the first element of each pair using the comma delimiter between names and the and
     * delimiter before the last one. Example: Sam, Ana, Lee gives Sam, comma, Ana, and, Lee; a
     * single name stands alone, and an empty input gives an empty string.
     */
    public final String joinNames(Iterable<Pair<String, PhoneNumber>> names) {
        String caregivers;
        final String commaDelimiter = getString(R.string.invitation_msg2send_axiom_coma);
        final String andDelimiter = getString(R.string.invitation_msg2send_axiom_and);

        final StringBuilder sb = new StringBuilder();
        final Iterator<Pair<String, PhoneNumber>> it = names.iterator();

        String name;

        if (it.hasNext()) {
            name = it.next().first;

            sb.append(name);
            while (it.hasNext()) {
                name = it.next().first;

                // Looking ahead with hasNext after taking the name is what places the and
                // delimiter right before the final name.
                sb.append(it.hasNext() ? commaDelimiter : andDelimiter);
                sb.append(name);
            }
        }

        caregivers = sb.toString();

        return caregivers;
    }

    /**
     * Gives one line per entry in the form "\n<name>'s contact number is <last ten digits>.\n",
     * caregivers before other roles; empty inputs give an empty string. The text is fixed English
     * and not taken from resources.
     */
    public final String describeContactNumbers(ArrayList<Pair<String, PhoneNumber>> caregivers,
                                          ArrayList<Pair<String, PhoneNumber>> otherPrivileged) {
        ArrayList<Pair<String, PhoneNumber>>
                all = new ArrayList<Pair<String, PhoneNumber>>();
        all.addAll(caregivers);
        all.addAll(otherPrivileged);

        final StringBuilder sb = new StringBuilder();

        final Iterator<Pair<String, PhoneNumber>> it = all
                .iterator();
        Pair<String, PhoneNumber> details;

        if (it.hasNext()) {
            details = it.next();

            sb.append("\n");
            sb.append(details.first);
            sb.append("'s contact number is ");
            sb.append(details.second.formatLastTen());
            sb.append(".\n");
            while (it.hasNext()) {
                details = it.next();

                sb.append("\n");
                sb.append(details.first);
                sb.append("'s contact number is ");
                sb.append(details.second.formatLastTen());
                sb.append(".\n");
            }
        }

        return sb.toString();
    }

    public final void sendInvitationAndFinish(Activity activity) {
        // The invitation is sent before onFinish, because finishing disables the button and closes
        // the activity.
        sendInvitation(activity);
        onFinish();
    }

    /**
     * Requires a change set. The caregiver's name and number come from the change set's caregiver,
     * which showReport sets.
     */
    public final void sendInvitation(Activity activity) {

        CaregiverProfileEntity summary = changeSet.caregiverProfile;

        // The message is rebuilt on every call from the current change set, addressed to the
        // caregiver's phone number.
        InvitationSender.send(activity, summary.getPhoneNumber(), buildInvitationMessage(summary.getName()).toString());
    }


    public void setChangeSet(ContactChanges changeSet) {
        // Replaces any change set already held; initChangeSet will not overwrite it afterwards.
        this.changeSet = changeSet;
    }
}
