package com.cybemex.gizmoguard.flow.manage_contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityResultHelper;
import unnamed.ApiResult2;
import unnamed.BackgroundExecutors;
import unnamed.CallbackAdapter3;
import unnamed.CallbackAdapter4;
import unnamed.ContactRelationship;
import unnamed.ContactsBuddyAdapter;
import unnamed.ErrorDialogHandler;
import unnamed.FontScaleActivity;
import unnamed.KidContactMap;
import unnamed.Logger2;
import unnamed.PermissionLevel;
import unnamed.PermissionsCallback;

/**
 * The access a contact has on each kid's watch. Depending on how it is started it lets the user
 * set the accesses of a new contact (SetAccess, or SetBuddyAccess for the number of another
 * watch), change those of a caregiver (AssignAccess), edit them for the contact form
 * (EditAccess, EditBuddyAccess), or shows what a save changed (Summarize).
 */
public class PermissionsOverDevicesActivity extends FontScaleActivity {

    public enum Extra {
        START_MODE,
        CAREGIVER,
        CONTACT_RELATION,
        CONTACTS_REPORT,
    }

    public enum StartMode {
        AssignAccess,
        SetAccess,
        SetBuddyAccess,
        EditAccess,
        EditBuddyAccess,
        Summarize,
    }

    public static final int DEFAULT_CODE = 0;

    /** Result code of a finished save, once its summary was seen. */
    public static final int RESULT_SAVED = 5;

    /** Request code of the editing a contact's permissions card starts. */
    public static final int REQUEST_EDIT_PERMISSIONS = 0x1EC;

    /** Edits the contact's access on the kids' watches it is linked to. */
    public static void start(android.app.Activity activity, CaregiverProfileEntity caregiver,
                             KidDeviceEntry.KidDeviceEntryList relations) {
        Intent intent = new Intent(activity, PermissionsOverDevicesActivity.class);
        intent.putExtra(Extra.START_MODE.name(), StartMode.EditAccess.name());
        intent.putExtra(Extra.CAREGIVER.name(), caregiver);
        intent.putParcelableArrayListExtra(Extra.CONTACT_RELATION.name(), relations);
        activity.startActivityForResult(intent, REQUEST_EDIT_PERMISSIONS);
    }

    // bound by PermissionsOverDevicesActivity_ViewBinding
    public HeaderActionBar _headerActionBar;
    public ViewGroup _permissionsContainer;
    public ViewGroup _devicesContainer;
    public ExpandableListView _expandablePermissionsItems;
    public RecyclerView _previewListOfDevices;
    public TextView _tipDevices;
    public Button saveButton;
    public Unbinder unbinder;

    public StartMode startMode;
    /** The contact whose accesses are shown. */
    public CaregiverProfileEntity member;
    /** Per kid, the access and relationship the screen started with. */
    public KidContactMap kidContactMap;
    public ActivityResultHelper resultHelper;
    public ContactSummaryFragment summaryFragment;
    public final AdapterCallback adapterCallback = new AdapterCallback();
    /** Told of each back press (held here: the activity keeps its back listeners weakly). */
    public final PermissionsCallback backHook = new PermissionsCallback(this);

    /**
     * Given to the permissions list; its Save button and header links reach the activity through
     * outer.
     */
    public final class AdapterCallback implements PermissionsAdapter.Callback {
        public final PermissionsOverDevicesActivity outer = PermissionsOverDevicesActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions_over_devices);
        unbinder = ButterKnife.bind(this);
        registerOnBackPressed(backHook);

        resultHelper = ActivityResultHelper.createForActivity(this, null);

        Intent intent = getIntent();
        String mode = intent.getStringExtra(Extra.START_MODE.name());
        startMode = TextUtils.isEmpty(mode) ? StartMode.AssignAccess : StartMode.valueOf(mode);
        member = intent.getParcelableExtra(Extra.CAREGIVER.name());
        if (member == null) {
            member = new CaregiverProfileEntity();
        }
        ArrayList<KidDeviceEntry> relations = intent.getParcelableArrayListExtra(Extra.CONTACT_RELATION.name());
        kidContactMap = buildAccessMap(member, relations);

        // The steps bring their own lists; Save applies the permissions list, the other steps have
        // buttons of their own.
        _expandablePermissionsItems.setVisibility(View.GONE);
        _devicesContainer.setVisibility(View.GONE);
        _previewListOfDevices.setVisibility(View.GONE);
        _tipDevices.setVisibility(View.GONE);
        boolean listStep = startMode == StartMode.AssignAccess || startMode == StartMode.SetAccess
                || startMode == StartMode.EditAccess;
        saveButton.setVisibility(listStep ? View.VISIBLE : View.GONE);

        String name = TextUtils.isEmpty(member.getName()) ? "?" : member.getName();
        _headerActionBar.setTitleFormatted(startMode == StartMode.Summarize ? R.string.permission_assigned
                : R.string.edit_contact_permission_for, name);

        // The buddies chosen in AddContactAsBuddyFragment come back as fragment result "j".
        getSupportFragmentManager().setFragmentResultListener("j", this, new CallbackAdapter3(this, 0));

        if (savedInstanceState == null) {
            showStep(startMode);
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityResultHelper.release(resultHelper);
        resultHelper = null;
        super.onDestroy();
    }

    /**
     * Per kid that has a watch: the access and relationship the contact was started with, else
     * the contact's stored access on that watch, else none.
     */
    public static KidContactMap buildAccessMap(CaregiverProfileEntity caregiver, @Nullable List<KidDeviceEntry> relations) {
        KidContactMap map = new KidContactMap();
        for (KidData kid : GizmoApp.getRepository().getSortedKids()) {
            DeviceEntity device = kid.getFirstLinkedDevice();
            if (device == null) {
                continue;
            }
            KidDeviceEntry link = null;
            if (relations != null) {
                for (KidDeviceEntry entry : relations) {
                    if (entry != null && entry.kidData != null && entry.kidData.getKidProfile().matchUID(kid.getKidProfile().getId())) {
                        link = entry;
                        break;
                    }
                }
            }
            DeviceAccess access;
            ContactRelationship relationship;
            if (link != null) {
                access = new DeviceAccess(link.deviceAccess);
                relationship = link.relationship;
            } else {
                DeviceAccess stored = TextUtils.isEmpty(caregiver.getId()) ? null
                        : GizmoApp.getRepository().getDeviceAccess(caregiver.getId(), device.getId());
                access = stored == null ? DeviceAccess.getNone() : new DeviceAccess(stored);
                relationship = kid.getRelationshipToCaregiver(caregiver.getId());
            }
            map.put(kid, new Pair<>(access, relationship == null ? ContactRelationship.Other : relationship));
        }
        return map;
    }

    public final void showStep(StartMode mode) {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putString(Extra.START_MODE.name(), mode.name());
        args.putParcelable(Extra.CAREGIVER.name(), member);
        switch (mode) {
            case SetBuddyAccess: {
                AddContactAsBuddyFragment buddy = new AddContactAsBuddyFragment();
                buddy.profile = member;
                buddy.caregiverProfile = member;
                buddy.adapter = new ContactsBuddyAdapter();
                buddy.adapter.setContacts(kidContactMap);
                fragment = buddy;
                break;
            }
            case EditBuddyAccess: {
                EditBuddiesAccessFragment buddies = new EditBuddiesAccessFragment();
                buddies.setArguments(args);
                buddies.callback = new CallbackAdapter4(this, 0);
                fragment = buddies;
                break;
            }
            case Summarize: {
                summaryFragment = new ContactSummaryFragment();
                summaryFragment.changes = getIntent().getParcelableExtra(Extra.CONTACTS_REPORT.name());
                if (summaryFragment.changes != null) {
                    summaryFragment.updateChangeLists();
                }
                fragment = summaryFragment;
                break;
            }
            default: {
                EditAccessFragment access = new EditAccessFragment();
                access.accessPermissions = kidContactMap;
                access.listener = adapterCallback;
                access.setArguments(args);
                fragment = access;
                break;
            }
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.permissionsContainer, fragment)
                .commit();
    }

    /**
     * Save or Next of the current step: the accesses as edited in the permissions list are
     * applied.
     */
    public void onChangesPreviewNext() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.permissionsContainer);
        if (current instanceof EditAccessFragment && ((EditAccessFragment) current).accessAdapter != null) {
            PermissionsAdapter adapter = ((EditAccessFragment) current).accessAdapter;
            CaregiverProfileEntity stored = TextUtils.isEmpty(member.getId()) ? null
                    : GizmoApp.getRepository().getCaregiverProfile(member.getId());
            updatePermissions(stored, kidContactMap, member, adapter.accessMap);
        }
    }

    public void onChangesPreviewNext(View view) {
        onChangesPreviewNext();
    }

    /**
     * Applies the accesses in after. In the edit modes they go back to the contact form, which
     * saves them with the rest of the contact. Otherwise they are saved here: original is the
     * caregiver as stored, or null when the contact has to be created first.
     */
    public void updatePermissions(@Nullable CaregiverProfileEntity original, KidContactMap before,
                                  CaregiverProfileEntity caregiver, KidContactMap after) {
        if (startMode == StartMode.EditAccess || startMode == StartMode.EditBuddyAccess) {
            HashMap<String, DeviceAccess> accesses = new HashMap<>();
            for (Map.Entry<KidData, Pair<DeviceAccess, ContactRelationship>> entry : after.entrySet()) {
                accesses.put(entry.getKey().getKidProfile().getId(), entry.getValue().first);
            }
            Intent data = new Intent();
            data.putExtra(Extra.CONTACT_RELATION.name(), accesses);
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        ContactsSyncManager manager = new ContactsSyncManager();
        manager.applyPermissionChanges(original, caregiver, original == null ? null : before.toEntries(), after.toEntries());
        Logger2.info("contact permissions: " + manager);
        if (!manager.hasPendingChanges()) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        manager.save(this, new ContactsCallback());
    }

    /**
     * A copy of map where the kids whose watch number is in added become buddies of the contact,
     * and those in removed lose their access. Numbers are compared by their digits.
     */
    public static KidContactMap mergeAddedBuddies(KidContactMap map, @Nullable ArrayList<String> added, @Nullable ArrayList<String> removed) {
        KidContactMap merged = new KidContactMap(map);
        for (Map.Entry<KidData, Pair<DeviceAccess, ContactRelationship>> entry : merged.entrySet()) {
            DeviceEntity device = entry.getKey().getFirstLinkedDevice();
            String digits = device == null || device.getMdn() == null ? null : device.getMdn().getDigits();
            if (digits == null) {
                continue;
            }
            if (added != null && added.contains(digits)) {
                entry.setValue(new Pair<>(DeviceAccess.getBuddy(), ContactRelationship.Friend));
            } else if (removed != null && removed.contains(digits)) {
                entry.setValue(new Pair<>(DeviceAccess.getNone(), entry.getValue().second));
            }
        }
        return merged;
    }

    /**
     * Shows what the save changed. The status is the user's own role on the contact's number when
     * that number is one of the user's watches, which tells whether a buddy is approved at once.
     */
    public void showSummary(ContactChanges changes) {
        changes.caregiverProfile = member;
        saveButton.setVisibility(View.GONE);
        BackgroundExecutors.getExecutor().execute(() -> {
            PermissionLevel status = PermissionLevel.None;
            if (member.getPhoneNumber() != null) {
                DeviceEntity watch = GizmoApp.getRepository().database.devicesDao().getDeviceFromMdnSync(member.getPhoneNumber());
                if (watch != null && watch.getUserDeviceAccess() != null) {
                    status = watch.getUserDeviceAccess().get_role();
                }
            }
            changes.status = status;
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                summaryFragment = new ContactSummaryFragment();
                summaryFragment.changes = changes;
                summaryFragment.updateChangeLists();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.permissionsContainer, summaryFragment)
                        .commitAllowingStateLoss();
                _headerActionBar.setTitleFormatted(R.string.permission_assigned,
                        TextUtils.isEmpty(member.getName()) ? "?" : member.getName());
            });
        });
    }

    /**
     * Back on the summary of a save reports it as the summary's finish button does (result 5);
     * the press then goes on and closes the screen.
     */
    public static void handleCallback(PermissionsOverDevicesActivity activity) {
        if (activity.summaryFragment != null && activity.summaryFragment.isAdded()) {
            activity.setResult(RESULT_SAVED);
        }
    }

    /**
     * Told when every batched call of a save has answered.
     */
    public final class ContactsCallback extends ErrorDialogHandler<ContactChanges> {
        public final PermissionsOverDevicesActivity outer = PermissionsOverDevicesActivity.this;

        public ContactsCallback() {
            super(PermissionsOverDevicesActivity.this);
        }

        @Override
        public void onSuccess(ContactChanges changes) {
            if (changes.caregiverProfile != null) {
                member = new CaregiverProfileEntity(changes.caregiverProfile);
            }
            showSummary(changes);
        }

        @Override
        public void onError(ApiResult2<?> result) {
            super.onError(result);
            Logger2.warn("contact permissions were not saved");
        }
    }
}
