/*
 * Drives one screen for picking, adding or editing a caregiver contact, with the mode read from
 * the "startWay" intent extra. onStart calls setMode, which shows either a candidate list for one
 * device or the contact form. When the draft is still null, setMode also loads the caregiver and,
 * in edit mode, the per-kid device accesses. The Next path validates the form, rejects duplicate
 * numbers, runs a number check on the server and then opens PermissionsOverDevicesActivity. The
 * Save path rebuilds the draft and has ContactsSyncManager compare it, and the edited accesses,
 * against the originals. After saving it either finishes with RESULT_OK or opens the same activity
 * in summary mode.
 */
package com.cybemex.gizmoguard.flow.manage_contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.ContactBookItem;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityResultHelper;
import unnamed.AppContext;
import unnamed.Logger2;
import unnamed.PhoneNumber;
import unnamed.MdnCheckRequest;
import unnamed.StringIds;
import unnamed.ContactRelationship;
import unnamed.ErrorDialogHandler;
import unnamed.DeviceType;
import unnamed.CommonUtils;
import unnamed.FontScaleActivity;
import unnamed.ApiResult2;
import unnamed.ClickDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.StartAddingContactFragment;
import unnamed.ActivityResultHandler5;
import unnamed.ActivityResultHandler6;
import unnamed.CaregiverHost;
import unnamed.ContactInputBinding;
import unnamed.AddEditContactBinding;
import unnamed.FamilyRepository;
import unnamed.ProfileEditBinding;
import unnamed.PermissionLevel;

/**
 * Serves as the CaregiverOverview host, so the contact form reads the profile it shows from
 * caregiverDraft through getProfile.
 */
public class AddEditContactActivity extends FontScaleActivity implements ContactOverviewFragment.CaregiverOverview {

    /**
     * The mode decides which panes and buttons setMode shows. SelectContact shows the candidate
     * list. EditContact shows the permissions pane and the Save button. Every other value,
     * Undefined included, falls into the form branch with Next. PickContact is rewritten to
     * AddNewFreshContact in onResume.
     */
    public enum Mode {
        Undefined,
        SelectContact,
        AddNewFreshContact,
        EditContact,
        PickContact,
    }

    public static final int DEFAULT_CODE = 0;

    public AddEditContactBinding binding;
    public StartAddingContactFragment buddyFragment;

    public ActivityResultHelper activityLauncher;

    /**
     * Set only by setMode in EditContact mode and null otherwise. editedAccesses holds a new
     * DeviceAccess per entry, copied from the matching original, so editing it leaves
     * originalAccesses intact. ContactsSyncManager diffs the two lists on save.
     */
    public KidDeviceEntry.KidDeviceEntryList originalAccesses, editedAccesses;

    /**
     * The mode the screen is in now; setMode, onResume and the PickContact hand-off change it.
     */
    public Mode currentMode;

    /**
     * startMode keeps the mode the screen was opened with. Back handling uses it to return from
     * the form to the candidate list. This initializer also sets currentMode to Undefined.
     */
    public Mode startMode = currentMode = Mode.Undefined;
    /**
     * The baseline for diffing. It is a copy of the stored caregiver, or an empty entity when none
     * is given. It is saved across recreation and used to restore the draft if a save fails.
     */
    public CaregiverProfileEntity originalCaregiver = null;
    /**
     * The caregiver being edited. setMode builds it once as a copy of originalCaregiver, and
     * onSaveAll rebuilds it from the form.
     */
    public CaregiverProfileEntity caregiverDraft = null;

    /**
     * Recomputed on every setMode call. It is true when no device in the repository gives the user
     * a guardian role, and only then does AddNewFreshContact show Save instead of Next.
     */
    public boolean noGuardianOnDevices;

    /**
     * Returns null until setMode has built the draft, so callers that run before onStart can see
     * null.
     */
    @Override
    public final ProfileEntity getProfile() {
        return caregiverDraft;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind the layout's views by hand; a missing view aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_add_edit_contact, null, false);
        // missingId is moved to each view's id just before that view is looked up. If a lookup
        // fails, the exception names that view; a missing btnSave, for example, reports btnSave
        // and not btnNext.
        AddEditContactBinding inflatedBinding = null;
        int missingId = R.id.btnNext;
        EnhancedButton btnNext = ViewBindings.findChildViewById(root, R.id.btnNext);
        if (btnNext != null) {
            missingId = R.id.btnSave;
            EnhancedButton btnSave = ViewBindings.findChildViewById(root, R.id.btnSave);
            if (btnSave != null) {
                missingId = R.id.buttonsContainer;
                LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(root, R.id.buttonsContainer);
                if (buttonsContainer != null) {
                    missingId = R.id.contactContainer;
                    // contactContainer and listHeaderBar must exist for the binding to be built,
                    // though neither is passed into it.
                    FrameLayout contactContainer = ViewBindings.findChildViewById(root, R.id.contactContainer);
                    if (contactContainer != null) {
                        missingId = R.id.contactForm;
                        RelativeLayout contactForm = ViewBindings.findChildViewById(root, R.id.contactForm);
                        if (contactForm != null) {
                            missingId = R.id.editContainer;
                            LinearLayout editContainer = ViewBindings.findChildViewById(root, R.id.editContainer);
                            if (editContainer != null) {
                                missingId = R.id.headerBar;
                                HeaderActionBar headerBar = ViewBindings.findChildViewById(root, R.id.headerBar);
                                if (headerBar != null) {
                                    missingId = R.id.layoutContainer;
                                    FrameLayout layoutContainer = ViewBindings.findChildViewById(root, R.id.layoutContainer);
                                    if (layoutContainer != null) {
                                        missingId = R.id.listHeaderBar;
                                        RelativeLayout listHeaderBar = ViewBindings.findChildViewById(root, R.id.listHeaderBar);
                                        if (listHeaderBar != null) {
                                            missingId = R.id.permissionsEditContainer;
                                            FragmentContainerView permissionsEditContainer =
                                                    ViewBindings.findChildViewById(root, R.id.permissionsEditContainer);
                                            if (permissionsEditContainer != null) {
                                                // The root inflated from the layout must be a
                                                // RelativeLayout, or this cast throws.
                                                inflatedBinding = new AddEditContactBinding((RelativeLayout) root,
                                                        btnNext, btnSave, buttonsContainer, contactForm, editContainer,
                                                        headerBar, layoutContainer, permissionsEditContainer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(missingId));
        }
        binding = inflatedBinding;
        setContentView(root);

        // Intents launched through activityLauncher, by launchPermissionsScreen and the summary
        // launch after saving, deliver their results to the handler registered here.
        this.activityLauncher = ActivityResultHelper.createForActivity(this, new ActivityResultHandler5(this, 0));

        ActivityResultHelper.createForActivity(this, new ActivityResultHandler6(this, 0));

        // Both mode fields take the extra's value, so a screen opened in SelectContact keeps that
        // as its startMode even after moving to the form.
        if (getIntent().hasExtra("startWay")) {
            startMode = currentMode = (Mode) getIntent().getSerializableExtra("startWay");
        } else
            startMode = currentMode = Mode.Undefined;

        ContactOverviewFragment buddyContactScreen = new ContactOverviewFragment();
        Bundle args = new Bundle();
        // The form learns whether it edits an existing contact only through this argument.
        args.putBoolean("isInEditMode", currentMode == Mode.EditContact);
        buddyContactScreen.setArguments(args);
        // Later code finds this fragment by container id, not by its tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.contactContainer,
                buddyContactScreen, "ContactOverview")
                .commit();
        // In edit mode the contact's roles on the kids' watches show under the form.
        if (currentMode == Mode.EditContact) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.permissionsEditContainer, new ContactPermissionsEditFragment())
                    .commit();
        }

        boolean fromSavedInstance = false;

        // Only the original caregiver survives recreation. On recreation caregiverDraft is null
        // again, so setMode rebuilds it, and a "caregiverUId" extra then replaces this restored
        // value with a fresh repository copy.
        if (savedInstanceState != null && savedInstanceState.containsKey("workCaregiver")) {
            originalCaregiver = savedInstanceState.getParcelable("workCaregiver");
            if(originalCaregiver == null) {
                originalCaregiver = new CaregiverProfileEntity();
            }

            fromSavedInstance = true;
        }

        Logger2.debug("use savedInstanceState: " + (fromSavedInstance ? "YES" : "NO"));

        binding.btnNext.setOnClickListener(new ClickDispatcher2(this, 1));
        binding.btnSave.setOnClickListener(new ClickDispatcher4(this, 1));
    }

    /** Validates the entered contact and checks its number before the permissions screen is opened. **/
    public void onCreateContactNext(View v) {
        ContactOverviewFragment contactOverviewFragment =
                (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);

        // A missing form or a failed name or number check only logs; the fragment's own validation
        // is expected to show the error.
        if(contactOverviewFragment != null && contactOverviewFragment.validateName() &&
                contactOverviewFragment.validatePhoneNumber()) {
            FamilyRepository gizmoApp = GizmoApp.getRepository();

            PhoneNumber phoneNumber = contactOverviewFragment.readPhoneNumber();
            // A number already held by a known caregiver blocks the flow, and the error names that
            // caregiver.
            ProfileEntity duplicateCaregiver = gizmoApp.getCaregiverSeries().findEntry(phoneNumber);

            if(duplicateCaregiver != null) {
                contactOverviewFragment.setPhoneError("Already used by " + duplicateCaregiver.getName());
                Logger2.debug("unable to continue ...");
            } else {
                contactOverviewFragment.setPhoneError(null);

                // Next stays disabled while the check runs so repeated taps cannot start parallel
                // requests; onFinish turns it back on.
                binding.btnNext.setEnabled(false);

                // Passing null builds a new profile from the form alone, not on top of
                // originalCaregiver.
                final CaregiverProfileEntity caregiver = contactOverviewFragment.buildProfile(null);
                final PhoneNumber mdn = caregiver.getPhoneNumber();

                CommonUtils.showProgressDialogAndRun(this,
                         StringIds.mdn_checker_processing_title,
                         StringIds.mdn_checker_processing_message,
                        new MdnCheckRequest(mdn, new ErrorDialogHandler(this) {
                            @Override
                            public void onSuccess(Object result) {
                                GPALS_ApiSingleResponseBody.IsBraceletMDN.Data data = (GPALS_ApiSingleResponseBody.IsBraceletMDN.Data) result;

                                // Marking the number as Band here is what makes
                                // launchPermissionsScreen open in SetBuddyAccess mode, and setMode
                                // pick the buddy title.
                                DeviceType deviceType = data.isMdnReliedToBand() ? DeviceType.Band : DeviceType.Unknown;

                                caregiver.setPhoneNumberAssignment(deviceType);

                                // A band number with no wearer link cannot be added: the user sees
                                // a message and the permissions screen is not opened.
                                if (data.isMdnReliedToBand() && !data.isMdnReliedToWearer()) {
                                    GenericMessageBox message = new GenericMessageBox(contactOverviewFragment.getContext());
                                    message.setTitleText("GizmoWatch number not set up yet.");
                                    message.messageFormat = "The mobile device number entered belongs to a GizmoWatch " +
                                            "that has not been paired, so it cannot be added as a buddy at this time.";
                                    message.setPrimaryButton(StringIds.btn_got_it, null);
                                    message.failureListener = new CaregiverHost(this, 0);
                                    message.show2();
                                } else {
                                    // here just launch the Permissions screen !
                                    launchPermissionsScreen(caregiver);
                                }
                            }

                            @Override
                            public void onFinish() {
                                binding.btnNext.setEnabled(true);
                            }
                        }));
            }
        } else {
            Logger2.debug("unable to continue ...");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // PickContact lasts for one resume only. Buttons and panes were already laid out by
        // onStart's setMode, so only the mode value changes here. That value is what onSaveAll and
        // back handling read.
        if(currentMode == Mode.PickContact) {
            currentMode = Mode.AddNewFreshContact;

            ContactOverviewFragment contactOverviewFragment =
                    (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);
            if(contactOverviewFragment != null) {
                ContactInputBinding view = contactOverviewFragment.viewBinding;
                // These simulated taps run the form's own clear and submit handlers, and each is
                // skipped when its binding is null.
                if (view != null)
                    view.clearButton.performClick();

                ProfileEditBinding editBinding = contactOverviewFragment.editBinding;
                if (editBinding != null)
                    editBinding.submitButton.performClick();
            }
        }

        // Runs after onStart's setMode, so in edit mode the draft and accesses already exist when
        // they are pushed to the permissions pane.
        refreshUi();
    }

    /** User wants to save all his edits for this _caregiver_ ! **/
    public void onSaveAll(View v) {
        // Save stays disabled until an outcome turns it back on. Those outcomes are an empty name,
        // a failed save, or refreshUi on the next resume.
        binding.btnSave.setEnabled(false);

        // With no guardian role on any device the Save button stands in for Next, so it runs the
        // same validate-and-check path.
        if(currentMode == Mode.AddNewFreshContact && noGuardianOnDevices) {
            onCreateContactNext(null);
        } else {
            final ContactOverviewFragment contactOverviewFragment =
                    (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);
            if(contactOverviewFragment != null) {
                // The draft is rebuilt on top of originalCaregiver, so fields the form does not
                // set come from the original. If the form is gone, the draft built by setMode is
                // used as is.
                caregiverDraft = contactOverviewFragment.buildProfile(originalCaregiver);
            }

            if(!TextUtils.isEmpty(caregiverDraft.getName())) {
                final AddEditContactActivity host = this;

                final ContactsSyncManager dataController = new ContactsSyncManager();
                // In modes other than EditContact both access lists are still null when passed
                // here.
                dataController.applyPermissionChanges(originalCaregiver, caregiverDraft, originalAccesses, editedAccesses);

                // With nothing to send, the screen closes as a success without any request.
                if(dataController.hasPendingChanges()) {
                    dataController.save(this, new ErrorDialogHandler(this) {
                        @Override
                        public void onError(ApiResult2 error) {
                            // A save error is handled by rolling back to the originals and letting
                            // the user try again.
                            AppContext.softAssert("YOU MUST NEVER BE HERE it's only C&B", false);

                            Logger2.error("an unexpected error has occurred but nothing can't be done ...");

                            // restore the draft and the accesses from the original values
                            caregiverDraft = new CaregiverProfileEntity(originalCaregiver);

                            // Each restored entry gets a new DeviceAccess built from the original,
                            // so later edits cannot reach originalAccesses. Every restored entry
                            // gets the kid's relationship to the original caregiver.
                            editedAccesses.clear();
                            for(KidDeviceEntry link : originalAccesses) {
                                editedAccesses.addEntry(link.kidData, link.device, new DeviceAccess(link.deviceAccess),
                                        link.kidData.getRelationshipToCaregiver(originalCaregiver.getId()));
                            }

                            binding.btnSave.setEnabled(true);

                            refreshUi();
                        }

                        void launchOrFinish(ContactChanges report, boolean hasTouchedStatuses) {
                            if(hasTouchedStatuses) {
                                // code is not read later in this method.
                                int code = PermissionsOverDevicesActivity.DEFAULT_CODE;

                                // With no context nothing is launched and the activity stays open.
                                if(activityLauncher.getContext() == null)
                                    return;

                                Intent intent = new Intent(activityLauncher.getContext(), PermissionsOverDevicesActivity.class);
                                // Summarize mode hands the result report to the permissions
                                // screen, together with the saved draft.
                                intent.putExtra(PermissionsOverDevicesActivity.Extra.START_MODE.name(), PermissionsOverDevicesActivity.StartMode.Summarize.name());
                                intent.putExtra(PermissionsOverDevicesActivity.Extra.CAREGIVER.name(), caregiverDraft);
                                intent.putExtra(PermissionsOverDevicesActivity.Extra.CONTACTS_REPORT.name(), report);

                                activityLauncher.launch(intent);

                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            ContactChanges report = (ContactChanges) result;

                            boolean hasTouchedStatuses = false;

                            // hasTouchedStatuses becomes true only if the report is non-empty, is
                            // not the single null-key case, and has no Touched value. For example
                            // {k: X} with X not Touched gives true, while {k: Touched} or {null:
                            // X} gives false.
                            if(!report.reportStatuses.isEmpty()) {
                                HashMap<String, ContactChanges.ChangeStatus> statusesHash = report.reportStatuses;

                                boolean noTouchStatuses = (statusesHash.size() == 1 && statusesHash.containsKey(null)) ||
                                        statusesHash.containsValue(ContactChanges.ChangeStatus.Touched);

                                hasTouchedStatuses = !noTouchStatuses;
                            }

                            // true when every edited entry is null or belongs to a kid the user owns
                            boolean atLeastOneKidWithNonUserOwner = false;
                            if(editedAccesses != null && !editedAccesses.isEmpty()) {
                                atLeastOneKidWithNonUserOwner = true;

                                for(KidDeviceEntry e : editedAccesses) {
                                    if(e == null || e.kidData.isUserOwner())
                                        continue;

                                    atLeastOneKidWithNonUserOwner = false;
                                    break;
                                }
                            }

                            // The warning needs a non-empty access list and at least one non-null
                            // entry for a kid the user does not own, while hasTouchedStatuses is
                            // false. Because that flag is false, the warning always ends in
                            // finishing.
                            boolean warningIfEditedOnNonUserOwnedDevice = editedAccesses != null && !editedAccesses.isEmpty() && !atLeastOneKidWithNonUserOwner && !hasTouchedStatuses;

                            if (warningIfEditedOnNonUserOwnedDevice) {
                                GenericMessageBox message = new GenericMessageBox(host);
                                message.setTitleText("Some devices may not be updated");
                                message.messageFormat = "Only Primary guardians can edit other guardian\u2019s contact details.";
                                // The lambdas below need an effectively final copy, since
                                // hasTouchedStatuses is assigned more than once.
                                boolean finalHasTouchedStatuses = hasTouchedStatuses;
                                message.setPrimaryButton(StringIds.btn_got_it, () -> {
                                    launchOrFinish(report, finalHasTouchedStatuses);
                                });

                                // Dismissing the box continues the same way as its button, so the
                                // warning only delays the outcome.
                                message.cancelAction = () -> {
                                    launchOrFinish(report, finalHasTouchedStatuses);
                                };
                                message.show2();
                            }  else {
                                launchOrFinish(report, hasTouchedStatuses);
                            }
                        }
                    });
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                if(contactOverviewFragment != null) {
                    // Only the name is checked here; the phone number is not validated again on
                    // this path.
                    contactOverviewFragment.setNameError(getString(R.string.flow_add_device_input_error));
                }
                binding.btnSave.setEnabled(true);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Draft and accesses are not saved; setMode rebuilds them from originalCaregiver and the
        // intent after recreation.
        outState.putParcelable("workCaregiver", originalCaregiver);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // setMode runs on every start, including the return from the permissions screen. Because
        // the draft is then non-null, it keeps user edits and does not reload from the repository.
        setMode(currentMode);
    }

    @Override
    public final void handleOnBackPressed() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not stay on screen after the screen changes or
        // closes.
        imm.hideSoftInputFromWindow(binding.editContainer.getWindowToken(), 0);
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            // Back from the form returns to the candidate list only when the screen started there.
            // setMode sets startMode to AddNewFreshContact when the list would be empty, so back
            // then finishes.
            if (startMode == Mode.SelectContact && currentMode == Mode.AddNewFreshContact) {
                setMode(Mode.SelectContact);
            } else {
                ContactOverviewFragment contactOverviewFragment =
                        (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);

                finish();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public final void refreshUi() {
        // Both buttons are re-enabled on every refresh, including after a failed save or a return
        // from another screen.
        binding.btnSave.setEnabled(true);
        binding.btnNext.setEnabled(true);

        ContactOverviewFragment contactOverview =
                (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);
        if(contactOverview == null) {
            Logger2.warn("missing fragment?");
            return;
        }

        if(currentMode == Mode.EditContact) {
            ContactPermissionsEditFragment permissionBuddiesFragment =
                    (ContactPermissionsEditFragment) getSupportFragmentManager().findFragmentById(R.id.permissionsEditContainer);

            if(permissionBuddiesFragment != null) {
                // The pane gets its own list object holding the same entry objects as
                // editedAccesses. Edits to an entry reach editedAccesses, while clearing the
                // pane's list does not.
                permissionBuddiesFragment.caregiver = caregiverDraft;
                if (editedAccesses == null) {
                    permissionBuddiesFragment.accesses = null;
                } else {
                    if (permissionBuddiesFragment.accesses == null) {
                        permissionBuddiesFragment.accesses = new KidDeviceEntry.KidDeviceEntryList(editedAccesses.size());
                    } else {
                        permissionBuddiesFragment.accesses.clear();
                    }
                    permissionBuddiesFragment.accesses.addAll(editedAccesses);
                }
                permissionBuddiesFragment.adapter.setEntries(permissionBuddiesFragment.accesses);
                permissionBuddiesFragment.adapter.caregiver = permissionBuddiesFragment.caregiver;
                permissionBuddiesFragment.adapter.notifyDataSetChanged();

                boolean noGuardianFound = true;

                // Uses the same test as noGuardianOnDevices: any device giving the user a guardian
                // role shows the controls. INVISIBLE keeps their space in the layout.
                Iterator<DeviceData> deviceDataIterator = GizmoApp.getRepository().getDevices().iterator();

                while(deviceDataIterator.hasNext()) {
                    if(deviceDataIterator.next().getDevice().getUserDeviceAccess().get_role().isGuardian()) {
                        noGuardianFound = false;
                        break;
                    }
                }

                permissionBuddiesFragment.binding.guardianControls.setVisibility(noGuardianFound ? View.INVISIBLE : View.VISIBLE);

                permissionBuddiesFragment.refreshState();
            }
        }
    }

    public final void setMode(Mode mode) {
        currentMode = mode;

        CaregiverProfileEntity.Series localCaregiverSeries = null;
        if (currentMode == Mode.SelectContact) {
            // Candidates start from all known caregivers. The signed-in account's own number is
            // taken out so users cannot add themselves.
            localCaregiverSeries = GizmoApp.getRepository().getCaregiverSeries();
            ProfileEntity currentProfile = GizmoApp.instance.accountProfile;
            if(currentProfile != null)
                localCaregiverSeries.removeEntry(localCaregiverSeries.findEntry(currentProfile.getPhoneNumber()));

            DeviceData deviceData = GizmoApp.getRepository().findDeviceById(getIntent().getStringExtra("deviceUId"));

            // For a device of the regular kind, each kid's first regular device number is added as
            // a candidate unless already listed. For other devices, numbers assigned to bands are
            // removed.
            if (DeviceData.deviceBelongsToRegular(deviceData)) {
                List<KidData> kids = GizmoApp.getRepository().getSortedKids();

                for (KidData autre : kids) {
                    KidProfileEntity wearerProfile = autre.getKidProfile();
                    DeviceEntity mainDevice = autre.getFirstLinkedDevice();

                    if (mainDevice != null && mainDevice.getDeviceSpec().belongsToRegular()) {
                        if (localCaregiverSeries.findEntry(mainDevice.getMdn()) == null) {
                            localCaregiverSeries.add(CaregiverProfileEntity.instantiateFromWearerProfile(
                                    wearerProfile, mainDevice.getMdn()
                            ));
                        }
                    }
                }
            } else {
                //we need to remove all band numbers here
                for (CaregiverProfileEntity profile : GizmoApp.getRepository().getCaregiverSeries()) {
                    if (DeviceType.isBand(profile.getPhoneNumberAssignment())) {
                        localCaregiverSeries.removeEntry(localCaregiverSeries.findEntry(profile.getPhoneNumber()));
                    }
                }
            }

            if(deviceData != null) {
                // The target device cannot list its own number as a contact.
                CaregiverProfileEntity caregiverEntry = localCaregiverSeries.findEntry(deviceData.getDevice().getMdn());
                if(caregiverEntry != null)
                    localCaregiverSeries.removeEntry(caregiverEntry);
            }

            // Caregivers already in this device's contact book are removed by id. Each book item
            // must be a ContactEntity or the cast throws.
            for (ContactBookItem buddy : GizmoApp.getRepository().getContactBookByDeviceId(getIntent().getStringExtra("deviceUId"))) {
                localCaregiverSeries.removeEntry(((ContactEntity) buddy).getCaregiverId());
            }

            if(localCaregiverSeries.isEmpty()) {
                Logger2.info("bypass the 'setAndRaise contacts' view as there is no candidate!");
                // With nobody left to pick, the form opens directly. startMode changes too, so
                // back closes the screen instead of showing an empty list.
                startMode = currentMode = Mode.AddNewFreshContact;
            }
        }

        noGuardianOnDevices = true;
        for (DeviceData deviceData : GizmoApp.getRepository().getDevices()) {
            if (deviceData.getDevice().getUserDeviceAccess().get_role().isGuardian()) {
                noGuardianOnDevices = false;
                break;
            }
        }

        ViewGroup.LayoutParams initialParams;
        if (currentMode == Mode.SelectContact) {
            // The list fragment is created once and reused; later calls only reload its contacts.
            if (buddyFragment == null) {
                Bundle args = new Bundle();
                args.putString("deviceId", getIntent().getStringExtra("deviceUId"));
                buddyFragment = new StartAddingContactFragment();
                buddyFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, buddyFragment)
                        .commit();
            }
            buddyFragment.loadContacts(localCaregiverSeries);

            // Panes are switched by height: the list wraps its content and the form collapses to
            // zero height.
            initialParams = binding.layoutContainer.getLayoutParams();
            initialParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.layoutContainer.setLayoutParams(initialParams);

            initialParams = binding.contactForm.getLayoutParams();
            initialParams.height = 0;
            binding.contactForm.setLayoutParams(initialParams);

            binding.buttonsContainer.setVisibility(View.GONE);
        } else {
            // The reverse of the list layout: the list collapses to zero height and the form wraps
            // its content.
            initialParams = binding.layoutContainer.getLayoutParams();
            initialParams.height = 0;
            binding.layoutContainer.setLayoutParams(initialParams);

            initialParams = binding.contactForm.getLayoutParams();
            initialParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.contactForm.setLayoutParams(initialParams);

            binding.permissionsEditContainer.setVisibility(currentMode == Mode.EditContact ? View.VISIBLE : View.GONE);

            binding.buttonsContainer.setVisibility(View.VISIBLE);

            // Without a guardian role, adding shows only Save, which runs onCreateContactNext.
            // Otherwise Next shows in every mode but EditContact, and Save only in EditContact;
            // PickContact, for example, gets Next.
            if(currentMode == Mode.AddNewFreshContact && noGuardianOnDevices) {
                binding.btnNext.setVisibility(View.GONE);
                binding.btnSave.setVisibility(View.VISIBLE);
            } else {
                binding.btnNext.setVisibility(currentMode != Mode.EditContact ? View.VISIBLE : View.GONE);
                binding.btnSave.setVisibility(currentMode == Mode.EditContact ? View.VISIBLE : View.GONE);
            }

            // The caregiver is loaded only while the draft is null, so later setMode calls keep
            // the user's edits.
            if (caregiverDraft == null) {
                if (getIntent().hasExtra("caregiverUId")) {
                    // The repository entry is wrapped in a new CaregiverProfileEntity, so edits
                    // made on this screen do not land in that entry.
                    originalCaregiver = new CaregiverProfileEntity(GizmoApp.getRepository().findCaregiver(
                            getIntent().getStringExtra("caregiverUId")
                    ));
                }

                if (originalCaregiver == null) {
                    originalCaregiver = new CaregiverProfileEntity();
                }

                caregiverDraft = new CaregiverProfileEntity(originalCaregiver);

                if(currentMode == Mode.EditContact) {
                    ArrayList<KidData> kidDataList = new ArrayList();
                    // Kids come from the "kidsUIdArray" extra in its order, skipping ids that
                    // match no kid; without the extra, every sorted kid is used.
                    if (getIntent().hasExtra("kidsUIdArray")) {
                        String[] kidsUIdArray = getIntent().getStringArrayExtra("kidsUIdArray");
                        List<KidData> sortedKidList = GizmoApp.getRepository().getSortedKids();

                        if (kidsUIdArray != null) {
                            for (String kidUId : kidsUIdArray) {
                                KidData kidResult = null;

                                for (KidData kid : sortedKidList) {
                                    if (kid.getKidProfile().matchUID(kidUId)) {
                                        kidResult = kid;
                                        break;
                                    }
                                }

                                if (kidResult != null)
                                    kidDataList.add(kidResult);
                            }
                        }
                    } else {
                        List<KidData> kidSet = GizmoApp.getRepository().getSortedKids();
                        kidDataList.addAll(kidSet);
                    }

                    if(kidDataList.isEmpty()) {
                        originalAccesses = new KidDeviceEntry.KidDeviceEntryList();
                        editedAccesses = new KidDeviceEntry.KidDeviceEntryList();
                    } else {
                        originalAccesses = new KidDeviceEntry.KidDeviceEntryList(kidDataList.size());
                        editedAccesses = new KidDeviceEntry.KidDeviceEntryList(kidDataList.size());

                        for (KidData kid : kidDataList) {
                            // Each kid is looked up again by id. Kids that cannot be found, or
                            // that have no linked device, get no entry, so the lists can be
                            // shorter than kidDataList.
                            KidData reloadedKid = GizmoApp.getRepository().getKidByUid(kid.getKidProfile().getId());

                            DeviceEntity device = reloadedKid == null
                                    ? null
                                    : reloadedKid.getFirstLinkedDevice();

                            if (device == null) continue;

                            ContactRelationship relationship = reloadedKid.getRelationshipToCaregiver(originalCaregiver.getId());
                            DeviceAccess deviceAccess      = GizmoApp.getRepository().getDeviceAccess(originalCaregiver.getId(), device.getId());

                            // The original list keeps the repository's DeviceAccess, and the
                            // edited list gets a new one built from it, so edits are measured
                            // against the stored value.
                            originalAccesses.addEntry(kid, device, deviceAccess, relationship);
                            editedAccesses.addEntry(kid, device, new DeviceAccess(deviceAccess), relationship);
                        }
                    }
                }

                // Only edit mode fills the form from the draft; add modes start from what the form
                // already holds.
                if(currentMode == Mode.EditContact) {
                    ContactOverviewFragment contactOverview =
                            (ContactOverviewFragment) getSupportFragmentManager().findFragmentById(R.id.contactContainer);
                    if(contactOverview != null) {
                        if(caregiverDraft != null)
                            contactOverview.bindProfile(caregiverDraft);
                    }
                }
            }
        }

        // EditContact gets the buddy edit title when the number is assigned to a band, else the
        // plain edit title; every other mode gets the add title.
        int titleId = currentMode == Mode.EditContact
                ? DeviceType.isBand(originalCaregiver.getPhoneNumberAssignment())
                ? R.string.contact_edit_buddy_title : R.string.contact_edit_title
                : R.string.contact_add_title;

        binding.headerBar.setTitleFormatted(titleId);
    }

    public final void launchPermissionsScreen(CaregiverProfileEntity unsavedCaregiver) {
        String deviceId = getIntent().getStringExtra("deviceUId");

        // With no context the permissions screen is not opened and Next stays re-enabled by
        // onFinish.
        if(activityLauncher.getContext() == null)
            return;

        Intent intent = new Intent(activityLauncher.getContext(), PermissionsOverDevicesActivity.class);
        // The referrer is the class name of the launcher's context.
        intent.putExtra(Intent.EXTRA_REFERRER, activityLauncher.getContext().getClass().getName());
        intent.putExtra(PermissionsOverDevicesActivity.Extra.CAREGIVER.name(), unsavedCaregiver);
        intent.putExtra("device_id", deviceId);

        List<KidData> kids = GizmoApp.getRepository().getSortedKids();
        KidDeviceEntry.KidDeviceEntryList links = kids.isEmpty()
                ? new KidDeviceEntry.KidDeviceEntryList()
                : new KidDeviceEntry.KidDeviceEntryList(kids.size())  ;
        if (!kids.isEmpty()) {
            for (KidData kid : kids) {
                // A kid is linked only if its contact list already holds an entry for this
                // caregiver id and that entry's device belongs to the kid; all other kids are
                // skipped.
                ContactEntity contact = ContactBook.findEntryByCaregiver(unsavedCaregiver.getId(), kid.getContactList());
                if (contact == null) continue;

                DeviceEntity device = kid.findDeviceById(contact.getDeviceId());
                if (device == null) continue;

                ContactRelationship relationship = contact.getRelationship();
                DeviceAccess access = GizmoApp.getRepository().getDeviceAccess(unsavedCaregiver.getId(), contact.getDeviceId());

                links.addEntry(kid, device, access, relationship);
            }
        }

        intent.putParcelableArrayListExtra(PermissionsOverDevicesActivity.Extra.CONTACT_RELATION.name(), links);

        // The Band assignment made after the number check decides between the buddy and the
        // regular permissions flow.
        boolean isBand = DeviceType.isBand(unsavedCaregiver.getPhoneNumberAssignment());
        PermissionsOverDevicesActivity.StartMode startMode = isBand
                ? PermissionsOverDevicesActivity.StartMode.SetBuddyAccess
                : PermissionsOverDevicesActivity.StartMode.SetAccess;

        intent.putExtra(PermissionsOverDevicesActivity.Extra.START_MODE.name(), startMode.name());

        activityLauncher.launch(intent);
    }
}
