/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. The two-argument
 * constructor stores a target and an opcode, and onClick casts target to the type that opcode
 * expects and runs that screen's action. The three-argument constructor sets paired, and onClick
 * then hands off to onPairedClick, which casts first and second according to kind. The object
 * passed in must match its opcode or kind, or the cast throws ClassCastException. Opcodes 9 and
 * 18, negative values and anything above 19 fall to the default branch, which treats target as a
 * ThemeAdapter.ThemeViewHolder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.norveno.shared.widget.custom_spinner.CustomSpinner;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.cybemex.gizmoguard.flow.authentication.ConsentActivity;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadInformationAskGizmoActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputBirthDate;
import com.cybemex.gizmopal.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import android.app.Activity;
import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the onClick branch in the unpaired form; it is 0 in the paired form and not read
     * there.
     */
    public final int opcode;
    public final Object target;
    /** Set by the paired form, whose kind decides how first and second are cast. */
    public final boolean paired;
    /**
     * Picks the onPairedClick branch; it is 0 in the unpaired form, which is also a real paired
     * branch, so only paired decides the route.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Unpaired form, with kind, first and second left empty.
     */
    public ClickDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.paired = false;
        this.kind = 0;
        this.first = null;
        this.second = null;
    }

    /**
     * Paired form, with opcode and target left empty.
     */
    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.paired = true;
        this.opcode = 0;
        this.target = null;
    }

    @Override
    public final void onClick(View view) {
        // Paired instances never reach the opcode switch.
        if (paired) {
            onPairedClick(view);
            return;
        }
        // hasInvalidFields is read only by the default branch, where it keeps the theme save
        // button disabled unless a new theme is picked; day is the loop index for case 17.
        boolean hasInvalidFields = true;
        int day = 0;

        switch (this.opcode) {
            // Account creation: checks every field before going on, clearing each field's focus
            // and old error first so only fresh errors show.
            case 0:
                final AccountCreationGizmoActivity activity = (AccountCreationGizmoActivity) target;
                Window window = activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
                activity.binding.nameInput.clearFocus();
                activity.binding.nameInput.clearErrorOnEmpty();

                // invalidV keeps only the first failing field in form order (name, phone, email,
                // password, confirmation, birth date). hasInvalidFields2 records whether any field
                // failed, and every field is still checked so each one shows its own error.
                View invalidV = null;
                boolean hasInvalidFields2 = false;
                if (TextUtils.isEmpty(activity.binding.nameInput.getValue())) {
                    activity.binding.nameInput.setError(activity.getString(StringIds.error_field_required));
                    invalidV = activity.binding.nameInput;
                    hasInvalidFields2 = true;
                }
                activity.binding.phoneInput.clearFocus();
                EnhancedInputPhoneNumber enhancedInputPhoneNumber = activity.binding.phoneInput;
                // The phone field's old error is cleared through its ErrorIndicator, which may be
                // null, and then its drawable state is refreshed.
                ErrorIndicator phoneError = enhancedInputPhoneNumber.error;
                if (phoneError != null) {
                    phoneError.setErrorText(null);
                }
                enhancedInputPhoneNumber.refreshDrawableState();
                if (!activity.binding.phoneInput.validate()) {
                    if (invalidV == null) {
                        invalidV = activity.binding.phoneInput;
                    }
                    hasInvalidFields2 = true;
                }
                activity.binding.emailInput.clearFocus();
                activity.binding.emailInput.clearErrorOnEmpty();

                if (!activity.binding.emailInput.isValid()) {
                    if (invalidV == null) {
                        invalidV = activity.binding.emailInput;
                    }
                    hasInvalidFields2 = true;
                }
                activity.binding.passwordInput.clearFocus();
                activity.binding.passwordInput.clearErrorOnEmpty();

                if (!activity.binding.passwordInput.validatePassword()) {
                    if (invalidV == null) {
                        invalidV = activity.binding.passwordInput;
                    }
                    hasInvalidFields2 = true;
                }
                activity.binding.confirmPasswordInput.clearFocus();
                activity.binding.confirmPasswordInput.clearErrorOnEmpty();
                AccountCreationBinding accountBinding = activity.binding;
                // The confirmation is checked against the password input, so a mismatch fails even
                // when both are individually valid.
                if (!accountBinding.confirmPasswordInput.matchesPassword(accountBinding.passwordInput)) {
                    if (invalidV == null) {
                        invalidV = activity.binding.confirmPasswordInput;
                    }
                    hasInvalidFields2 = true;
                }

                EnhancedInputBirthDate enhancedInputBirthDate = activity.birthDateInput;
                // The birth date input may be null; when it is, neither the date check nor the age
                // check runs.
                if (enhancedInputBirthDate != null) {
                    enhancedInputBirthDate.clearFocus();
                    EnhancedInputBirthDate enhancedInputBirthDate2 = activity.birthDateInput;
                    // Clears the day, month and year spinner errors before the whole date is
                    // validated.
                    CustomSpinner customSpinner = enhancedInputBirthDate2.daySpinner;
                    if (customSpinner != null) {
                        ErrorIndicator dayError = customSpinner.errorIndicator;
                        if (dayError != null) {
                            dayError.setErrorText(null);
                        }
                        customSpinner.refreshDrawableState();
                    }
                    CustomSpinner customSpinner2 = enhancedInputBirthDate2.monthSpinner;
                    ErrorIndicator monthError = customSpinner2.errorIndicator;
                    if (monthError != null) {
                        monthError.setErrorText(null);
                    }
                    customSpinner2.refreshDrawableState();
                    CustomSpinner customSpinner3 = enhancedInputBirthDate2.yearSpinner;
                    ErrorIndicator yearError = customSpinner3.errorIndicator;
                    if (yearError != null) {
                        yearError.setErrorText(null);
                    }
                    customSpinner3.refreshDrawableState();
                    enhancedInputBirthDate2.refreshDrawableState();
                    if (activity.birthDateInput != null) {
                        activity.birthDateInput.clearFocus();
                        if (!activity.birthDateInput.validate()) {
                            if (invalidV == null) {
                                invalidV = activity.birthDateInput;
                            }
                            hasInvalidFields2 = true;
                        }
                    }
                }
                // Asks the parent to bring the first invalid field on screen, passing false so the
                // scroll need not be immediate.
                if (invalidV != null) {
                    Rect rect = new Rect(invalidV.getLeft(), invalidV.getTop(), invalidV.getRight(), invalidV.getBottom());
                    invalidV.getParent().requestChildRectangleOnScreen(invalidV, rect, false);
                }
                // Any failing field stops here; nothing is submitted.
                if (hasInvalidFields2) {
                    return;
                }
                EnhancedInputBirthDate enhancedInputBirthDate3 = activity.birthDateInput;
                if (enhancedInputBirthDate3 != null) {
                    if (!enhancedInputBirthDate3.validate()) {
                        return;
                    }
                    CalendarDate birthDate = activity.birthDateInput.getBirthDate();
                    // Anyone under 18 gets the too-young dialog instead of continuing; a
                    // getYearsAgo() of 17 stops here, while 18 passes.
                    if (birthDate.getYearsAgo() < 18) {
                        TooYoungDialogFactory.createTooYoungDialog(activity).show2();
                        return;
                    }
                }
                String value = activity.binding.nameInput.getValue();
                PhoneNumber typedValue = activity.binding.phoneInput.getTypedValue();
                TrimmedString typedValue2 = activity.binding.emailInput.getTypedValue();
                String value2 = activity.binding.passwordInput.getValue();
                // Only a fully valid form, of age when a birth date exists, reaches this point.
                // The values go in a CreateAccountAction passed to ConsentActivity.launch with the
                // activity's result helper and "main".
                ConsentActivity.launch(activity.resultHelper, "main", new CreateAccountAction(activity, value, typedValue, typedValue2, value2));
                return;
            case 1:
                // Hides the collapsed rating view and shows the expanded one.
                final RatingSheetFragment ratingSheetFragment = (RatingSheetFragment) target;
                ratingSheetFragment.binding.collapsedView.setVisibility(View.GONE);
                ratingSheetFragment.binding.expandedView.setVisibility(View.VISIBLE);
                return;
            case 2:
                ChatGroupEditAddMembersActivity chatGroupActivityEdit = (ChatGroupEditAddMembersActivity) target;
                // Goes through the OnBackPressedDispatcher, so any registered back callbacks run
                // just as for a system back press.
                chatGroupActivityEdit.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                AddContactAsBuddyFragment addContactAsBuddyFragment = (AddContactAsBuddyFragment) target;
                // Posts a result with action "actionCancel" to the parent fragment manager under
                // the request key "j", for whichever listener is registered for "j".
                Bundle bundle = new Bundle();
                bundle.putString("action", "actionCancel");
                addContactAsBuddyFragment.getParentFragmentManager().setFragmentResult("j", bundle);
               return;
            case 4:
                final DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) target;
                // requireActivity runs first, so a detached fragment throws IllegalStateException
                // before the toast is touched. Any showing retiringToast is dismissed and its
                // field cleared, then ActionRunnable kind 1 is posted to the main thread with the
                // fragment and its activity.
                FragmentActivity requireActivity = dashboardTabFragment.requireActivity();
                GenericMessageDialog genericMessageDialog = dashboardTabFragment.retiringToast;
                if (genericMessageDialog != null) {
                    genericMessageDialog.dismissDialog();
                    dashboardTabFragment.retiringToast = null;
                }
                AppUtils.postToMainThread(new ActionRunnable(1, dashboardTabFragment, requireActivity));
                return;
            case 5:
                ProceedToPairingPage proceedToPairingPage = (ProceedToPairingPage) target;
                // Moves the pairing pager to the devicePrepare step.
                proceedToPairingPage.pager.navigateToTab(GroupFlowStep.devicePrepare);
                return;
            case 6:
                ReplaceSupportPage replaceSupportPage = (ReplaceSupportPage) target;
                // Starts a request on the page's PermissionRequester, handing it an
                // ActivityResultHandler8 built from the requester's context and 2.
                PermissionRequester blePermissionCallback = replaceSupportPage.permissionChecker;
                Context context3 = blePermissionCallback.getContext();
                blePermissionCallback.request(new ActivityResultHandler8(context3,2));
                return;
            case 7:
                InputDialogHolder inputDialogHolder = (InputDialogHolder) target;
                // The keyboard is hidden through the dialog's owner activity before the dismiss,
                // and the listener is told only after the dialog is gone.
                KeyboardUtils.hideKeyboard(inputDialogHolder.dialog.getOwnerActivity());
                inputDialogHolder.dialog.dismiss();
                inputDialogHolder.listener.onDismissed();
                return;
            // Hands the clicked view to the activity's onQueryInfo.
            case 8:
                ((DownloadInformationAskGizmoActivity) target).onQueryInfo(view);
               return;
            case 10:
                MedicalIdFragment medicalIdFragment = (MedicalIdFragment) target;
                Context context5 = medicalIdFragment.getContext();
                DeviceData deviceData = medicalIdFragment.device;
                // Builds a MedicalIdEntity from the first kid profile's id and birth date, then
                // runs UpdateMedicalIdTask behind a progress dialog with the clear_medical_info
                // text. The MedicalIdUpdateCallback goes to the task. The device and its first kid
                // profile must be non-null.
                MedicalIdUpdateCallback medicalIdCallback = new MedicalIdUpdateCallback(medicalIdFragment, medicalIdFragment.getContext());
                KidProfileEntity firstKidProfile = deviceData.getFirstKidProfile();
                CalendarDate birthDate2 = firstKidProfile.getBirthDate();
                MedicalIdEntity medicalIdEntity = new MedicalIdEntity(firstKidProfile.getId(), birthDate2);
                UpdateMedicalIdTask updateMedicalIdTask = new UpdateMedicalIdTask(deviceData, medicalIdEntity, firstKidProfile, medicalIdCallback);
                CommonUtils.showProgressDialogAndRun(context5, R.string.clear_medical_info, 0, updateMedicalIdTask);
                return;
            case 11:
                // Saves step-tracking settings; the keyboard is hidden first, and nothing else
                // happens unless validateInput passes.
                KidWalkingAddOrEditFragment kidWalkingAddOrEditFragment = (KidWalkingAddOrEditFragment) target;
                KeyboardUtils.hideKeyboard(kidWalkingAddOrEditFragment.getActivity());
                if (kidWalkingAddOrEditFragment.validateInput()) {
                    if (kidWalkingAddOrEditFragment.deviceSettings != null) {
                        // With the toggle off, tracking is disabled, the goal is set to 0, rewards
                        // are cleared to null and the report is turned off; analytics records
                        // false.
                        if (!kidWalkingAddOrEditFragment.binding.activateToggle.isChecked()) {
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingEnabled(false);
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingGoal(0);
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingRewards(null);
                            AnalyticsHelper.postAnalyticsTask(new StepTrackerEvent(false));
                            DeviceSettingsEntity deviceSettingsEntity = kidWalkingAddOrEditFragment.deviceSettings;
                            deviceSettingsEntity.setActivityTrackingReportTime(deviceSettingsEntity.getActivityTrackingReportTime());
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingReport(false);
                        } else {
                            // With the toggle on, tracking is enabled with the entered goal and
                            // rewards, and analytics records true.
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingEnabled(true);
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingGoal(kidWalkingAddOrEditFragment.getStepGoal());
                            kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingRewards(kidWalkingAddOrEditFragment.binding.rewardInput.getValue());
                            AnalyticsHelper.postAnalyticsTask(new StepTrackerEvent(true));
                            // An empty report time turns the report off. Otherwise the time is
                            // stored, and the report is on only when deviceBelongsToRegular holds
                            // for this device.
                            String reportTime = kidWalkingAddOrEditFragment.getReportTime();
                            if (TextUtils.isEmpty(reportTime)) {
                                DeviceSettingsEntity deviceSettingsEntity2 = kidWalkingAddOrEditFragment.deviceSettings;
                                deviceSettingsEntity2.setActivityTrackingReportTime(deviceSettingsEntity2.getActivityTrackingReportTime());
                                kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingReport(false);
                            } else {
                                kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingReportTime(reportTime);
                                kidWalkingAddOrEditFragment.deviceSettings.setActivityTrackingReport(DeviceData.deviceBelongsToRegular(kidWalkingAddOrEditFragment.deviceData));
                            }
                        }
                        // The edited settings are saved through the repository by ActionRunnable
                        // kind 2 on the background pool; the cast requires getExecutor to return a
                        // ThreadPoolExecutor.
                        FamilyRepository repository = GizmoApp.getRepository();
                        DeviceSettingsEntity deviceSettingsEntity3 = kidWalkingAddOrEditFragment.deviceSettings;
                        Executor executor = BackgroundExecutors.getExecutor();
                        ActionRunnable actionRunnable = new ActionRunnable(2, repository, deviceSettingsEntity3);
                        ((ThreadPoolExecutor) executor).execute(actionRunnable);
                    }
                    // Runs whenever validation passed, including when deviceSettings is null, and
                    // shows a progress dialog while BackgroundUpdateTask works with the same
                    // settings object.
                    Context context = kidWalkingAddOrEditFragment.getContext();
                    DeviceData deviceData2 = kidWalkingAddOrEditFragment.deviceData;
                    DeviceSettingsEntity deviceSettingsEntity4 = kidWalkingAddOrEditFragment.deviceSettings;
                    BackgroundUpdateTask backgroundUpdateTask = new BackgroundUpdateTask(deviceData2, deviceSettingsEntity4, kidWalkingAddOrEditFragment);
                    CommonUtils.showProgressDialogAndRun(context, 0, 0, backgroundUpdateTask);
                }
                return;
            case 12:
                LocationAlertFragment locationAlertFragmentEntity = (LocationAlertFragment) target;
                // Lets the fragment flip its time-range state.
                locationAlertFragmentEntity.toggleTimeRange();
                return;
            // Delegates the reboot request to the maintenance screen.
            case 13:
                ((MaintenanceActivity) target).onRebootDeviceClicked();
                return;
            case 14:
                // Closes the media backup toast.
                MediaBackupToast toastMB = (MediaBackupToast) target;
                toastMB.dismiss();
                return;
            case 15:
                MyProfileFragment myProfileFragment = (MyProfileFragment) target;
                // Launches DeleteAccountActivity through the fragment's ActivityResultHelper,
                // which receives a fresh ActivityResultListener for the result.
                ActivityResultHelper activityResultHelper = myProfileFragment.helper;
                ActivityResultListener tmpListener = new ActivityResultListener();
                // read only to force class initialization
                int deleteAccountInit = DeleteAccountActivity.REQUEST_CODE;
                Intent intent = new Intent(activityResultHelper.getContext(), DeleteAccountActivity.class);
                activityResultHelper.launchWithCallback(intent, tmpListener);
               return;
            case 16:
                // Switches the navigation bar to the Gallery tab.
                NavigationBarFragment navigationBarFragment = (NavigationBarFragment) target;
                navigationBarFragment.onTabClicked(PageTab.Gallery);
                return;
            case 17:
                // The clicked view must be a ToggleButton, and daysButtons may hold at most 7
                // entries, or writing to daysSelection overflows the array.
                QuietTimeFragment quietTimeFragment = (QuietTimeFragment) target;
                ToggleButton toggleButton = (ToggleButton) view;
                // Each day toggle's checked state is copied here as 1 or 0.
                int[] daysSelection = new int[7];
                int index = 0;
                while (true) {
                    ToggleButton[] toggleButtonArr = quietTimeFragment.daysButtons;
                    if (index >= toggleButtonArr.length) {
                        break;
                    }
                    if (toggleButtonArr[index].isChecked()) {
                        daysSelection[index] = 1;
                    } else {
                        daysSelection[index] = 0;
                    }
                    index++;
                }
                // Save starts disabled and is enabled once any day is set. With only the second
                // toggle checked, daysSelection is {0,1,0,0,0,0,0}, so the scan stops at day 1
                // with Save enabled; with none checked it stays disabled.
                quietTimeFragment.binding.saveButton.setEnabled(false);
                while (day < 7) {
                    if (daysSelection[day] == 1) {
                        quietTimeFragment.binding.saveButton.setEnabled(true);
                        break;
                    }
                    day++;
                }
                Context context4 = toggleButton.getContext();
                // The clicked day shows in bold when checked and in regular type when not.
                if (toggleButton.isChecked()) {
                    toggleButton.setTypeface(TypefaceCache.getBoldTypeface(context4));
                    return;
                } else {
                    toggleButton.setTypeface(TypefaceCache.getRegularTypeface(context4));
                    return;
                }
            case 19:
                // Works like a backspace, checking from the fourth digit back to the first and
                // clearing one per click; an entry that is already empty is left unchanged.
                PinCodeEntry pinCodeEntry = (PinCodeEntry) target;
                // clears the last filled digit
                if (!TextUtils.isEmpty(pinCodeEntry.fourthDigit.getText())) {
                    pinCodeEntry.fourthDigit.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(pinCodeEntry.thirdDigit.getText())) {
                    pinCodeEntry.thirdDigit.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(pinCodeEntry.secondDigit.getText())) {
                    pinCodeEntry.secondDigit.setText("");
                    return;
                } else if (!TextUtils.isEmpty(pinCodeEntry.firstDigit.getText())) {
                    pinCodeEntry.firstDigit.setText("");
                    return;
                } else {
                    return;
                }
            default:
                // Marks the tapped row as selected in the adapter's media list and redraws the
                // whole list. If a ThemeLoader is set, the picked theme is stored on the
                // ThemeSettingsFragment it targets.
                ThemeAdapter.ThemeViewHolder themeViewHolder = (ThemeAdapter.ThemeViewHolder) target;
                int pos = themeViewHolder.getLayoutPosition();
                ThemeAdapter themeAdapter = themeViewHolder.adapter;
                MessageUtils.setSelectedIndex(pos, themeAdapter.mediaItems);
                themeAdapter.notifyDataSetChanged();
                ThemeLoader themeLoader = themeAdapter.themeLoader;
                if (themeLoader != null) {
                    DeviceMediaEntity deviceMediaEntity = themeAdapter.mediaItems.get(pos);
                    ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) themeLoader.target;
                    themeSettingsFragment.selectedTheme = deviceMediaEntity;
                    if (deviceMediaEntity != null) {
                        DeviceMediaEntity deviceMediaEntity2 = themeSettingsFragment.savedTheme;
                    }
                    ListScreenBinding2 fragmentThemeSettingsBinding = themeSettingsFragment.binding;
                    // Save is enabled only for a non-null pick that is not, by reference, the
                    // savedTheme object, so reselecting the saved theme keeps it disabled.
                    if (deviceMediaEntity != null && themeSettingsFragment.savedTheme != deviceMediaEntity) {
                        hasInvalidFields = false;
                    }
                    fragmentThemeSettingsBinding.button.setEnabled(!hasInvalidFields);
                }
                return;
        }
    }

    /**
     * Handles the paired form; any kind other than 0 to 3 goes to the default message-sound
     * branch.
     */
    private void onPairedClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Closes the dialog and finishes the PIN screen. When the PIN flow was not
                // completed, the static dismissCallback receives onResult(true) and then
                // onDismiss, so it must be set at that point.
                DialogCreateCodePin dialogCreateCodePin = (DialogCreateCodePin) first;
                AppCompatDialog appCompatDialog = (AlertDialog) second;
                DismissCallback dismissCallback = DialogCreateCodePin.dismissCallback;
                appCompatDialog.dismiss();
                dialogCreateCodePin.finish();
                if (!dialogCreateCodePin.completed) {
                    DialogCreateCodePin.dismissCallback.onResult(true);
                    DialogCreateCodePin.dismissCallback.onDismiss();
                    return;
                }
                return;
            case 1:
                BackupListener backupListener = (BackupListener) first;
                // onConfirm runs before the dismiss, while the dialog is still showing.
                Dialog dialog = (InteractBoxDialog) second;
                backupListener.onConfirm();
                dialog.dismiss();
                return;
            case 2:
                ExtraScreenshotHelper.b((ExtraScreenshotHelper) first, (Activity) second, view);
                return;
            case 3:
                // Acts only when the current pager page is a NavigationFragment; on any other page
                // the click does nothing.
                TabsActivity tabsActivity = (TabsActivity) first;
                BuddyRequest buddyRequest = (BuddyRequest) second;
                Fragment fragment = tabsActivity.pagerAdapter.getFragment(tabsActivity.mViewPager.getCurrentItem());
                if (fragment instanceof NavigationFragment) {
                    // Closes any open dialog and sets openedNotifications, then shows a
                    // NotificationsFragment carrying the request's deviceId inside the navigation
                    // fragment and tracks that screen.
                    AppCompatDialog openDialog = tabsActivity.dialogHolder.dialog;
                    if (openDialog != null) {
                        openDialog.dismiss();
                    }
                    tabsActivity.openedNotifications = true;
                    NavigationFragment navigationFragment = (NavigationFragment) fragment;
                    String deviceId = buddyRequest.deviceId;
                    Fragment notificationsFragment = new NotificationsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceId);
                    notificationsFragment.setArguments(bundle);
                    navigationFragment.showFragment(notificationsFragment);
                    PrefsProvider.trackScreen(NotificationsFragment.class);
                    return;
                }
                return;
            // Plays the message's sound for the clicked view, using second as the Context.
            default:
                ((MessageAdapter.MessageViewHolder) first).playSound(view, (Context) second);
                return;
        }
    }
}
