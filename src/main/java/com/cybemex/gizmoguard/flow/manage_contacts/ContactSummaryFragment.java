/*
 * Shows, for one caregiver, how contact permission changes landed on each kid device, in five
 * groups: unchanged, updated, modified, removed and added. updateChangeLists reads the shared
 * changes field, sorts each reported device into a group by its change status, and loads each
 * group into its adapter. refreshSummary then derives titles, button labels and section visibility
 * from the caregiver profile and the adapter sizes. It runs only while resumed, and onResume calls
 * it. The finish button leads through onFinishClicked, which may show a warning before
 * finishWithResult closes the host activity with a saved result.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmopal.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.AvatarLoader;
import unnamed.PhoneNumber;
import unnamed.ClickDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.ContactRelationship;
import unnamed.DeviceDataTask;
import unnamed.DeviceType;
import unnamed.DividerItemDecoration;
import unnamed.GroupMembersBinding;
import unnamed.Logger2;
import unnamed.PermissionLevel;
import unnamed.PictureKey;
import unnamed.StringIds;
import unnamed.StyleResource;
import unnamed.ValidationState;
import unnamed.ViewStyleApplier;

public class ContactSummaryFragment extends Fragment {

    /**
     * Set by the owner before updateChangeLists runs; while null, refreshSummary shows a "?" name
     * and onFinishClicked finishes at once.
     */
    public @Nullable ContactChanges changes;
    public GroupMembersBinding binding;
    /**
     * Each adapter holds one group of device changes; updateChangeLists replaces their items, and
     * refreshSummary reads their sizes to decide which sections appear.
     */
    public final AssignDeviceAdapter unchangedAdapter = new AssignDeviceAdapter();
    public final AssignDeviceAdapter updatedAdapter = new AssignDeviceAdapter();
    public final AssignDeviceAdapter modifiedAdapter = new AssignDeviceAdapter();
    public final AssignDeviceAdapter removedAdapter = new AssignDeviceAdapter();
    public final AssignDeviceAdapter addedAdapter = new AssignDeviceAdapter();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, then every required child is looked up by id
        // before the binding is built.
        View view = inflater.inflate(R.layout.fragment_access_report, null, false);
        // missingId always holds the id currently being checked, so after a break it names the
        // view that was not found.
        int missingId;
        // Any missing view breaks out of this labeled block to the exception below; only when all
        // views are found does the method return from inside it.
        found:
        {
            missingId = R.id.addedInfoLabel;
            TextView addedInfoLabel = ViewBindings.findChildViewById(view, missingId);
            if (addedInfoLabel == null) break found;
            missingId = R.id.addedItems;
            LinearLayout addedItems = ViewBindings.findChildViewById(view, missingId);
            if (addedItems == null) break found;
            missingId = R.id.addedList;
            RecyclerView addedList = ViewBindings.findChildViewById(view, missingId);
            if (addedList == null) break found;
            missingId = R.id.btnFinish;
            EnhancedButton btnFinish = ViewBindings.findChildViewById(view, missingId);
            if (btnFinish == null) break found;
            missingId = R.id.btnSendInvitation;
            EnhancedButton btnSendInvitation = ViewBindings.findChildViewById(view, missingId);
            if (btnSendInvitation == null) break found;
            missingId = R.id.caregiverName;
            TextView caregiverName = ViewBindings.findChildViewById(view, missingId);
            if (caregiverName == null) break found;
            missingId = R.id.caregiverPhone;
            TextView caregiverPhone = ViewBindings.findChildViewById(view, missingId);
            if (caregiverPhone == null) break found;
            missingId = R.id.caregiverPhoto;
            EnhancedImageView caregiverPhoto = ViewBindings.findChildViewById(view, missingId);
            if (caregiverPhoto == null) break found;
            missingId = R.id.contactDetails;
            RelativeLayout contactDetails = ViewBindings.findChildViewById(view, missingId);
            if (contactDetails == null) break found;
            // groupView, modifiedInfoLabel and summaryContainer are only checked for presence and
            // are not passed to the binding.
            missingId = R.id.groupView;
            if (ViewBindings.findChildViewById(view, missingId) == null) break found;
            missingId = R.id.isBand;
            ImageView bandIcon = ViewBindings.findChildViewById(view, missingId);
            if (bandIcon == null) break found;
            missingId = R.id.modifiedInfoLabel;
            if (ViewBindings.findChildViewById(view, missingId) == null) break found;
            missingId = R.id.modifiedItems;
            LinearLayout modifiedItems = ViewBindings.findChildViewById(view, missingId);
            if (modifiedItems == null) break found;
            missingId = R.id.modifiedList;
            RecyclerView modifiedList = ViewBindings.findChildViewById(view, missingId);
            if (modifiedList == null) break found;
            missingId = R.id.removedInfoLabel;
            TextView removedInfoLabel = ViewBindings.findChildViewById(view, missingId);
            if (removedInfoLabel == null) break found;
            missingId = R.id.removedItems;
            LinearLayout removedItems = ViewBindings.findChildViewById(view, missingId);
            if (removedItems == null) break found;
            missingId = R.id.removedList;
            RecyclerView removedList = ViewBindings.findChildViewById(view, missingId);
            if (removedList == null) break found;
            missingId = R.id.summaryContainer;
            if (ViewBindings.findChildViewById(view, missingId) == null) break found;
            missingId = R.id.tipSendInvitation;
            TextView tipSendInvitation = ViewBindings.findChildViewById(view, missingId);
            if (tipSendInvitation == null) break found;
            missingId = R.id.unresponsiveInfoLabel;
            TextView unresponsiveInfoLabel = ViewBindings.findChildViewById(view, missingId);
            if (unresponsiveInfoLabel == null) break found;
            missingId = R.id.unresponsiveItems;
            LinearLayout unresponsiveItems = ViewBindings.findChildViewById(view, missingId);
            if (unresponsiveItems == null) break found;
            missingId = R.id.unresponsiveList;
            RecyclerView unresponsiveList = ViewBindings.findChildViewById(view, missingId);
            if (unresponsiveList == null) break found;
            missingId = R.id.updatedInfoLabel;
            TextView updatedInfoLabel = ViewBindings.findChildViewById(view, missingId);
            if (updatedInfoLabel == null) break found;
            missingId = R.id.updatedItems;
            LinearLayout updatedItems = ViewBindings.findChildViewById(view, missingId);
            if (updatedItems == null) break found;
            missingId = R.id.updatedList;
            RecyclerView updatedList = ViewBindings.findChildViewById(view, missingId);
            if (updatedList == null) break found;

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            FrameLayout root = (FrameLayout) view;
            binding = new GroupMembersBinding(root, addedInfoLabel, addedItems, addedList, btnFinish,
                    btnSendInvitation, caregiverName, caregiverPhone, caregiverPhoto, contactDetails, bandIcon,
                    modifiedItems, modifiedList, removedInfoLabel, removedItems, removedList, tipSendInvitation,
                    unresponsiveInfoLabel, unresponsiveItems, unresponsiveList, updatedInfoLabel, updatedItems,
                    updatedList);
            return root;
        }
        // For example, a layout lacking btnFinish fails with that id's full resource name appended
        // to the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setVisibility(View.VISIBLE);

        final Context context = view.getContext();
        // One decoration instance is shared by all five lists.
        final DividerItemDecoration decorator = new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_thin), false, false);
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView.
        binding.fourthList.setLayoutManager(new LinearLayoutManager(context));
        binding.fourthList.addItemDecoration(decorator);
        binding.fourthList.setAdapter(unchangedAdapter);

        binding.fifthList.setLayoutManager(new LinearLayoutManager(context));
        binding.fifthList.addItemDecoration(decorator);
        binding.fifthList.setAdapter(updatedAdapter);

        binding.othersList.setLayoutManager(new LinearLayoutManager(context));
        binding.othersList.addItemDecoration(decorator);
        binding.othersList.setAdapter(modifiedAdapter);

        binding.thirdList.setLayoutManager(new LinearLayoutManager(context));
        binding.thirdList.addItemDecoration(decorator);
        binding.thirdList.setAdapter(removedAdapter);

        binding.wearersList.setLayoutManager(new LinearLayoutManager(context));
        binding.wearersList.addItemDecoration(decorator);
        binding.wearersList.setAdapter(addedAdapter);

        binding.removeButton.setOnClickListener(new ClickDispatcher2(this, 0));
        binding.addButton.setOnClickListener(new ClickDispatcher4(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing here picks up changes set while the fragment was not resumed, since
        // refreshSummary ignores those calls.
        refreshSummary();
    }

    public final void refreshSummary() {
        // Before onResume this returns early, so calls made ahead of onCreateView never touch a
        // null binding.
        if (!isResumed()) return;

        final ProfileEntity caregiverProfile = changes == null ? null : changes.caregiverProfile;
        // The caregiver counts as a band wearer only when a profile exists and its phone number
        // assignment is a band type.
        final boolean isCaregivingKid = caregiverProfile != null && DeviceType.isBand(caregiverProfile.getPhoneNumberAssignment());
        final boolean isGuardian = changes != null && changes.status != null && changes.status.isGuardian();

        // Section flags come from adapter sizes, so they reflect the last updateChangeLists run,
        // not the changes field directly.
        final boolean hasUnchanges = unchangedAdapter.items.size() > 0;
        final boolean hasRemoved = removedAdapter.items.size() > 0;
        final boolean hasUpdated = updatedAdapter.items.size() > 0;
        final boolean hasModified = modifiedAdapter.items.size() > 0;
        final boolean hasAdded = addedAdapter.items.size() > 0;

        // "?" fills the caregiver name in every message when no profile is known.
        String caregiverName = (caregiverProfile == null) ? "?" : caregiverProfile.getName();
        PictureKey caregiverPicture = caregiverProfile == null ? null : caregiverProfile.getPictureKey();

        binding.infoButton.setImageBitmap(AvatarLoader.getCachedOrCircled(caregiverName, caregiverPicture));
        binding.avatar.setVisibility(isCaregivingKid ? View.VISIBLE : View.GONE);
        binding.wearersCount.setText(caregiverName);
        binding.othersCount.setText(caregiverProfile == null ? null : caregiverProfile.getPhoneNumber().formatLastTen());
        // Example: with two added items and a caregiver not on a band, isInvite2Kid is true,
        // removeButton shows and addButton reads skip; with a band caregiver, removeButton hides.
        final boolean isInvite2Kid = hasAdded && !isCaregivingKid;
        binding.removeButton.setVisibility(isInvite2Kid ? View.VISIBLE : View.GONE);

        binding.thirdTitle.setVisibility(View.GONE);
        binding.addButton.setVisibility(View.VISIBLE);

        // The label is picked in order: band caregiver, then pending invitation, else done; only
        // the band case also switches addButton to the primary style.
        if (isCaregivingKid) {
            new ViewStyleApplier(binding.addButton).applyStyle(StyleResource.EnhancedButton_Primary);
            binding.addButton.setText(R.string.contact_summary_finish);
        } else if (isInvite2Kid) {
            binding.addButton.setText(R.string.contact_summary_skip);
        } else {
            binding.addButton.setText(R.string.contact_summary_done);
        }

        if (hasUnchanges) {
            binding.fourthTitle.setText(getString(R.string.contacts_changes_report_unresponsive, caregiverName));
        }
        if (hasAdded) {
            if (isCaregivingKid) {
                // For band caregivers the added title depends on whether the permission level is
                // guardian.
                if (isGuardian) {
                    binding.title.setText(getString(R.string.contacts_changes_report_added_buddy_approved, caregiverName));
                } else {
                    binding.title.setText(getString(R.string.contacts_changes_report_added_buddy_pending, caregiverName));
                }
            } else {
                binding.title.setText(getString(R.string.contacts_changes_report_added, caregiverName));
            }
            // The invitation tip and action texts are filled whenever something was added,
            // whatever the band state.
            binding.thirdTitle.setText(getString(R.string.contact_summary_send_invitation_tip, caregiverName));
            binding.removeButton.setText(getString(R.string.contact_summary_send_invitation_action));
        }
        if (hasUpdated) {
            binding.fifthTitle.setText(getString(R.string.contacts_changes_report_updated, caregiverName));
        }
        if (hasRemoved) {
            binding.othersTitle.setText(getString(R.string.contacts_changes_report_removed, caregiverName));
        }
        boolean showAddedSection = hasAdded;
        // With all five groups empty, the title falls back to the assignment message, and
        // addButton is the only button left visible.
        if (!hasUnchanges && !hasUpdated && !hasModified && !hasRemoved && !hasAdded) {
            binding.title.setText(getString(R.string.permission_assigned, caregiverName));
            binding.thirdTitle.setVisibility(View.GONE);
            binding.removeButton.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.VISIBLE);
            // with no changes, the added section carries the plain assignment message
            showAddedSection = true;
        }

        // Each section shows only when its adapter has items; the added section can also be forced
        // on by the empty case above.
        binding.fourthSection.setVisibility(hasUnchanges ? View.VISIBLE : View.GONE);
        binding.thirdSection.setVisibility(hasRemoved ? View.VISIBLE : View.GONE);
        binding.othersSection.setVisibility(hasModified ? View.VISIBLE : View.GONE);
        binding.fifthSection.setVisibility(hasUpdated ? View.VISIBLE : View.GONE);
        binding.wearersSection.setVisibility(showAddedSection ? View.VISIBLE : View.GONE);
    }

    public final void updateChangeLists() {
        if (changes == null) {
            // With no changes set, an assertion failure is reported, and the adapters keep their
            // previous items.
            AppContext.assertTrue("!!!!!!!!", false);
            return;
        }

        // Each group's list is created on first use, so a status with no entries leaves its
        // variable null, and that null is what setItems receives.
        boolean updatedCreated = false,
                modifiedCreated = false,
                removedCreated = false,
                addedCreated = false,
                unchangedCreated = false;
        AssignDeviceAdapter.DeviceItemList unchangeds = null, updateds = null, modifieds = null, removeds = null, addeds = null;
        final AbstractCollection<KidDeviceEntry> reportItems = changes.reportItems;
        final PermissionLevel status = changes.status;
        final boolean isGuardian = status != null && status.isGuardian();
        // Items enter each list in the iteration order of reportStatuses, so their order depends
        // on that map's type.
        for (Map.Entry<String, ContactChanges.ChangeStatus> entry : changes.reportStatuses.entrySet()) {
            Logger2.debug("computing changes for [" + entry.getKey() + "," + entry.getValue() + "] ...");
            final String deviceId = entry.getKey();
            final ContactChanges.ChangeStatus changeStatus = entry.getValue();

            KidDeviceEntry devEntry = null;
            // A linear search matches the map key against each report item's device id; an empty
            // key or an empty report list skips the search and leaves devEntry null.
            if (reportItems.size() > 0 && !TextUtils.isEmpty(deviceId)) {
                for (KidDeviceEntry itemEntry : reportItems) {
                    if (itemEntry.device.getId().equals(deviceId)) {
                        devEntry = itemEntry;
                        break;
                    }
                }
            }

            // Without a matching entry, the row falls back to "Unknown", PermissionLevel.Unknown,
            // no picture and no relationship.
            String kidName = devEntry == null ? "Unknown" : devEntry.kidData.getKidProfile().getName();
            PermissionLevel permLevel = devEntry == null ? PermissionLevel.Unknown :
                    (devEntry.deviceAccess.hasNoRoleOrUnknown() ? PermissionLevel.None : devEntry.deviceAccess.get_role());
            ValidationState validation = devEntry == null || !devEntry.pending ? ValidationState.Pending : ValidationState.Validated;
            PictureKey pictureKey = devEntry == null ? null : devEntry.kidData.getKidProfile().getPictureKey();
            ContactRelationship relationship = devEntry == null ? null : devEntry.relationship;
            // Only rows with no report entry read the device from the devices DAO, taking the
            // current value of its result.
            DeviceEntity device = devEntry == null ? GizmoApp.getInstance().database.devicesDao().getDeviceEntity(deviceId).getValue() : devEntry.device;

            final AssignDeviceAdapter.DeviceItem item = new AssignDeviceAdapter.DeviceItem(kidName, pictureKey, device, changeStatus, permLevel, validation, relationship);

            // Touched and Updated share the updated list, and any status not named here falls into
            // the unchanged list. Example: statuses {a: Added, b: Touched, c: Removed} give addeds
            // [a], updateds [b] and removeds [c], with modifieds and unchangeds left null.
            switch (changeStatus) {
                case Touched:
                case Updated:
                    if (!updatedCreated) {
                        // Every list gets the same guardian flag, computed once from the
                        // permission level in changes.
                        updateds = new AssignDeviceAdapter.DeviceItemList(isGuardian);
                        updatedCreated = true;
                    }
                    updateds.add(item);
                    break;
                case Modified:
                    if (!modifiedCreated) {
                        modifieds = new AssignDeviceAdapter.DeviceItemList(isGuardian);
                        modifiedCreated = true;
                    }
                    modifieds.add(item);
                    break;
                case Removed:
                    if (!removedCreated) {
                        removeds = new AssignDeviceAdapter.DeviceItemList(isGuardian);
                        removedCreated = true;
                    }
                    removeds.add(item);
                    break;
                case Added:
                    if (!addedCreated) {
                        addeds = new AssignDeviceAdapter.DeviceItemList(isGuardian);
                        addedCreated = true;
                    }
                    addeds.add(item);
                    break;
                default:
                    if (!unchangedCreated) {
                        unchangeds = new AssignDeviceAdapter.DeviceItemList(isGuardian);
                        unchangedCreated = true;
                    }
                    unchangeds.add(item);
                    break;
            }
        }

        // All five adapters are set on every run, including those whose list is null.
        unchangedAdapter.setItems(unchangeds);
        removedAdapter.setItems(removeds);
        updatedAdapter.setItems(updateds);
        modifiedAdapter.setItems(modifieds);
        addedAdapter.setItems(addeds);
        // The follow-up task bound to this fragment is posted to the main thread rather than run
        // inline.
        AppUtils.postToMainThread(new DeviceDataTask(this, 0));
    }

    public final String joinNames(ArrayList<Pair<String, PhoneNumber>> list) {
        // Both separators come from string resources, so any spacing around them is set there.
        String comma = getString(R.string.invitation_msg2send_axiom_coma);
        String and = getString(R.string.invitation_msg2send_axiom_and);
        StringBuilder sb = new StringBuilder();
        Iterator<Pair<String, PhoneNumber>> iter = list.iterator();
        // Only each pair's first element is used. Every name after the first gets the comma
        // separator, except the last, which gets the and separator. Example: A, B, C gives A +
        // comma + B + and + C; one name gives just A; an empty list gives an empty string.
        if (iter.hasNext()) {
            sb.append(iter.next().first);
            while (iter.hasNext()) {
                Pair<String, PhoneNumber> item = iter.next();
                sb.append(iter.hasNext() ? comma : and).append(item.first);
            }
        }
        return sb.toString();
    }

    public final void onFinishClicked() {
        // Disabling the button first stops repeated taps from finishing twice or stacking dialogs;
        // nothing here enables it again.
        binding.addButton.setEnabled(false);
        if (changes != null) {
            final int reportedSize = changes.reportStatuses.size();
            // An empty status map calls finishWithResult right away.
            if (reportedSize == 0) {
                finishWithResult();
            }
            final ProfileEntity caregiverProfile = changes.caregiverProfile;
            boolean isCaregivingKid = caregiverProfile != null && DeviceType.isBand(caregiverProfile.getPhoneNumberAssignment());
            final boolean isGuardian = changes.status != null && changes.status.isGuardian();
            // Only a band caregiver without guardian level can get the warning; every other case
            // finishes directly.
            if (isCaregivingKid && !isGuardian) {
                int failed = 0;
                for (Map.Entry<String, ContactChanges.ChangeStatus> entry : changes.reportStatuses.entrySet()) {
                    // A status counts as failed when succeed() returns false.
                    if (!entry.getValue().succeed()) failed++;
                }
                int pending2Buddies = 0;
                for (KidDeviceEntry entry : changes.reportItems) {
                    // pending2Buddies counts report items whose pending flag is false.
                    if (!entry.pending) {
                        pending2Buddies++;
                    }
                }
                // allFailed needs at least one failure and every status failed. Example: 3
                // statuses with 3 failures finish without a dialog, while 3 statuses with 2
                // failures and one counted item show the warning.
                boolean allFailed = failed > 0 && failed == reportedSize;
                boolean existPendings = pending2Buddies > 0;
                if (allFailed || !existPendings) {
                    finishWithResult();
                } else {
                    String caregiverName = caregiverProfile.getName();
                    GenericMessageBox messageBox = new GenericMessageBox(getContext());
                    messageBox.titleTextRes = R.string.contact_summary_warning_buddy_title;
                    messageBox.titleArgs = new Object[]{caregiverName};
                    messageBox.messageTextRes = R.string.contact_summary_warning_buddy_msg;
                    messageBox.messageArgs = new Object[]{caregiverName};
                    // Finishing waits until the user dismisses the warning with its primary
                    // button.
                    messageBox.setPrimaryButton(StringIds.btn_got_it, () -> finishWithResult());
                    messageBox.show();
                }
            } else {
                finishWithResult();
            }
        } else {
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        // The cast assumes the host is PermissionsOverDevicesActivity; when the fragment is
        // detached, getActivity is null and nothing happens.
        PermissionsOverDevicesActivity activity = (PermissionsOverDevicesActivity) getActivity();
        if (activity != null) {
            // The host is finished with RESULT_SAVED whatever the outcome of the individual
            // changes.
            activity.setResult(PermissionsOverDevicesActivity.RESULT_SAVED);
            activity.finish();
        }
    }
}
