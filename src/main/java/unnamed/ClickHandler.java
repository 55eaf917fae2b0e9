/*
 * Routes clicks from many different screens through one listener class. Each instance pairs a
 * target object with a numeric clickId, and onClick casts the target to the type that branch
 * expects before acting on it. Most branches either read or toggle state on that target and then
 * do one of these: finish the screen with a result, show a message dialog, navigate through a
 * callback, or start work behind a progress dialog. Apart from the target's own fields, branches
 * touch app-wide state such as the data store, main preferences, SharedState.sharedInstance and
 * ReviewTimesConfig. The clickId and target type must match when the handler is built, because the
 * cast only happens at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.instabug.bug.view.InstabugThanksActivity;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AssignDevicesActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.KidDeviceEntry;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupIdentityFragment;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingDurationsActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmoguard.flow.product_rating.ReinitCampaignsTask;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The clickId chosen at construction selects a switch branch in onClick, and target must be an
 * instance of the class that branch casts to. If it is not, the cast throws ClassCastException
 * when the view is clicked.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 21 have their own branches, and any other value
     * falls through to the default branch.
     */
    public final int clickId;
    /**
     * The screen object the branch acts on, stored as Object and cast separately in each branch.
     * The handler keeps a strong reference to it for as long as the view keeps this listener.
     */
    public final Object target;

    /**
     * Arguments are taken as (target, clickId), the reverse of the field order.
     */
    public ClickHandler(Object obj, int i) {
        this.clickId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // i serves only as the permission loop index in case 3, and resetPasswordTask is only
        // assigned in case 14. Both are declared before the switch because all cases share one
        // scope.
        int i = 0;
        TokenSessionManager.ResetPasswordTask resetPasswordTask = null;
        switch (this.clickId) {
            case 0:
                // Collects the ids of every enabled entry that has a device; an enabled entry
                // whose device is null is skipped. With nothing selected the list is empty, but
                // the result is still RESULT_OK.
                AssignDevicesActivity assignDevicesActivity = (AssignDevicesActivity) this.target;
                Intent intent = new Intent();
                ArrayList<String> selectedIds = new ArrayList<>();
                for (KidDeviceEntry kidDeviceEntry : assignDevicesActivity.entries) {
                    if (kidDeviceEntry.enabled) {
                        DeviceEntity deviceEntity = kidDeviceEntry.device;
                        if (deviceEntity != null) {
                            selectedIds.add(deviceEntity.getId());
                        }
                    }
                }
                // The extra key is the enum constant's name, so whoever reads the result must use
                // the same AssignDevicesActivity.Extra.SELECTED_DEVICES.name() key.
                intent.putStringArrayListExtra(AssignDevicesActivity.Extra.SELECTED_DEVICES.name(), selectedIds);
                assignDevicesActivity.setResult(Activity.RESULT_OK, intent);
                // setResult is called before finish so that the result is delivered to the calling
                // activity.
                assignDevicesActivity.finish();
                return;
            case 1:
                ChatGroupDetailsActivity chatGroupDetailsActivity = (ChatGroupDetailsActivity) this.target;
                // Nothing happens until the user confirms. The primary button runs
                // DialogActionListener3 built with the activity and 0, and the tertiary button,
                // labelled cancel, has no action attached here.
                GenericMessageBox genericMessageBox = new GenericMessageBox(chatGroupDetailsActivity);
                genericMessageBox.setTitleTextRes(R.string.group_message_more_delete_dlg_title);
                genericMessageBox.setMessageTextRes(R.string.group_message_more_delete_dlg_text);
                genericMessageBox.setPrimaryButtonText(R.string.group_message_more_clear_menu);
                genericMessageBox.primaryAction = new DialogActionListener3(chatGroupDetailsActivity, 0);
                genericMessageBox.tertiaryButtonTextRes = R.string.cancel_button;
                genericMessageBox.show2();
                return;
            case 2:
                ChatGroupEditIdentityActivity chatGroupEditIdentityActivity = (ChatGroupEditIdentityActivity) this.target;
                // A missing groupId extra yields 0.
                long longExtra = chatGroupEditIdentityActivity.getNonNullIntent().getLongExtra("groupId", 0L);
                // The name and bitmap both come from the fragment hosted in identityContainer,
                // which must be a ChatGroupIdentityFragment or the cast fails.
                String value = ((ChatGroupIdentityFragment) chatGroupEditIdentityActivity.binding.identityContainer.getFragment()).binding.nameInput.getValue();
                Bitmap bitmap = ((ChatGroupIdentityFragment) chatGroupEditIdentityActivity.binding.identityContainer.getFragment()).groupBitmap;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("groupId", longExtra);
                resultIntent.putExtra("groupLabel", value);
                // The logo extra carries whatever ImageCacheManager.putBitmap returns for the
                // bitmap, not the Bitmap object itself.
                resultIntent.putExtra("groupLogo", ImageCacheManager.INSTANCE.putBitmap(null, bitmap));
                // The result is set and the Modify analytics event is posted before finish closes
                // the screen.
                chatGroupEditIdentityActivity.setResult(Activity.RESULT_OK, resultIntent);
                AnalyticsHelper.postAnalyticsTask(new GroupChatEvent("Modify"));
                chatGroupEditIdentityActivity.finish();
                return;
            case 3:
                ContactOverviewFragment contactOverviewFragment = (ContactOverviewFragment) this.target;
                // The fragment's image picker and contacts permission requester are combined into
                // a ContactPickResult, which becomes the requester's listener before any request
                // is made.
                ActivityResultHelper fragmentViewModels2 = contactOverviewFragment.imagePicker;
                PermissionRequester permissionRequester = contactOverviewFragment.contactsPermissions;
                // Replaces any earlier value of the shared SharedState.sharedInstance with a
                // callback bound to this fragment.
                SharedState.sharedInstance = new MultiPurposeCallback(contactOverviewFragment, 2);
                ContactPickResult contactPickResult = new ContactPickResult(fragmentViewModels2, permissionRequester);
                String[] permissions = permissionRequester.permissions;
                permissionRequester.listener = contactPickResult;
                permissionRequester.checkDebugPermissions(permissionRequester.contextRef.get());
                // If any requested permission needs a rationale, DispatchRunnable with code 11 is
                // posted to the main thread and the system request is not launched on this click.
                // For example, with two permissions where only the second needs a rationale, the
                // loop checks the first and then returns on the second.
                Activity activity = permissionRequester.getActivity();
                // Without an activity the rationale check is skipped and the request launches
                // directly.
                if (activity != null) {
                    int length = permissions.length;
                    while (i < length) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            Logger2.infoTagged(SharedState.class.getSimpleName(), "PermissionRationale yes");
                            AppUtils.runOnMainThread(new DispatchRunnable(permissionRequester, 11));
                            return;
                        }
                        i++;
                    }
                }
                // Reached only when no permission needs a rationale or no activity is available.
                permissionRequester.launcher.launch(permissions);
                return;
            case 4:
                // Opens the tabs screen using the error page's host.
                TabsActivity.launch(((PairingErrorPage) this.target).host);
                return;
            case 5:
                GMapFragment gMapFragment = (GMapFragment) this.target;
                // Steps the activity picker back by five items and clamps at zero: from position
                // 12 it scrolls to 7, and from 3 it scrolls to 0 rather than -2. The stored
                // position is updated first, so repeated clicks keep stepping back from the new
                // value.
                int position = gMapFragment.lastScrollPosition - 5;
                gMapFragment.lastScrollPosition = position;
                if (position < 0) {
                    gMapFragment.lastScrollPosition = 0;
                }
                gMapFragment.activityPickerViews.recyclerView.smoothScrollToPosition(gMapFragment.lastScrollPosition);
                return;
            case 6:
                // Delegates to the thanks activity's static v method, passing the clicked view.
                InstabugThanksActivity.v((InstabugThanksActivity) this.target, view);
                return;
            case 7:
                KidMedicalFragment kidMedicalFragment = (KidMedicalFragment) this.target;
                DeviceData deviceData = kidMedicalFragment.deviceData;
                // Only a user with the guardian role on the kid's device can open the medical id.
                // A null deviceData passes null to the role check.
                if (DeviceEntity.currentUserHasGuardianRole(deviceData == null ? null : deviceData.getDevice())) {
                    DeviceData currentDeviceData = kidMedicalFragment.deviceData;
                    DeviceEntity device = currentDeviceData == null ? null : currentDeviceData.getDevice();
                    String id = device == null ? null : device.getId();
                    // A missing or empty device id ends the click without navigating.
                    if (id == null || id.isEmpty()) {
                        return;
                    }
                    kidMedicalFragment.getNavigationCallback().showMedicalId(id);
                    return;
                }
                return;
            case 8:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) this.target;
                // dirty flips on every click. When it is false, the duration picker expands and
                // the value text is cleared. When it is true, the picker collapses and the text
                // shows the picker's time formatted as a duration.
                if (taskAddOrEditFragment.dirty) {
                    ViewAnimations.collapseView(taskAddOrEditFragment.binding.timeGoalDurationPicker, false);
                    taskAddOrEditFragment.binding.timeGoalDurationValue.setText(TimeFormatter.formatDuration(taskAddOrEditFragment.binding.tpKidTaskAddOrEditGoal.getTimeAsString()));
                } else {
                    ViewAnimations.expandView(taskAddOrEditFragment.binding.timeGoalDurationPicker, false);
                    taskAddOrEditFragment.binding.timeGoalDurationValue.setText("");
                }
                // The arrow receives the state from before the flip, and dirty is inverted
                // afterwards.
                taskAddOrEditFragment.setArrowSelected(R.id.TimeGoalDuration_Arrow, taskAddOrEditFragment.dirty);
                taskAddOrEditFragment.dirty = !taskAddOrEditFragment.dirty;
                return;
            case 9:
                KidWalkingFragment kidWalkingFragment = (KidWalkingFragment) this.target;
                DeviceData walkingDeviceData = kidWalkingFragment.deviceData;
                // A fragment without device data, or a user without the guardian role, gets no
                // action.
                if (walkingDeviceData == null || !DeviceEntity.currentUserHasGuardianRole(walkingDeviceData.getDevice())) {
                    return;
                }
                LocationActionsView navigationCallback = kidWalkingFragment.getNavigationCallback();
                DeviceData settingsDeviceData = kidWalkingFragment.deviceData;
                if (settingsDeviceData != null) {
                    settingsDeviceData.getDeviceSettings();
                }
                DeviceData targetDeviceData = kidWalkingFragment.deviceData;
                // Opens the settings for the kid's device with false as the second argument.
                // deviceData is read again here, so if it became null a null device is passed.
                navigationCallback.showSettings(targetDeviceData != null ? targetDeviceData.getDevice() : null, false);
                return;
            case 10:
                ((LiftOff) this.target).onBtnViewInvitations(view);
                return;
            case 11:
                KidLocationAlertsFragment kidLocationAlertsFragment = (KidLocationAlertsFragment) this.target;
                // Only the first device is considered. Outside the tracker the click opens the
                // alert list. From the tracker it opens a new alert while canAddLocationAlert
                // allows it, and otherwise shows the limit dialog.
                DeviceData firstDevice = kidLocationAlertsFragment.getFirstDevice();
                if (firstDevice != null) {
                    DeviceEntity alertDevice = firstDevice.getDevice();
                    if (!kidLocationAlertsFragment.fromTracker) {
                        kidLocationAlertsFragment.getNavigationCallback().showLocationAlerts(alertDevice.getId());
                        return;
                    }
                    if (firstDevice.canAddLocationAlert()) {
                        kidLocationAlertsFragment.getNavigationCallback().showNewLocationAlert(alertDevice.getId());
                        return;
                    }
                    Context context = kidLocationAlertsFragment.getContext();
                    GenericMessageBox limitMessageBox = new GenericMessageBox(context);
                    limitMessageBox.titleTextRes = R.string.time_alert_limit_title;
                    limitMessageBox.titleArgs = null;
                    // The message is formatted with the device spec's location alert capacity and
                    // the label of the add-location-alert action. For example, a capacity of 5
                    // fills the first placeholder with 5.
                    Object[] messageArgs = {alertDevice.getDeviceSpec().getLocationAlertCapacity(), kidLocationAlertsFragment.getString(R.string.alerts_add_location_alert)};
                    limitMessageBox.messageTextRes = R.string.time_alert_limit_message;
                    limitMessageBox.messageArgs = messageArgs;
                    // Only a got-it button is configured, so the dialog informs and offers no
                    // other action.
                    limitMessageBox.primaryButtonTextRes = StringIds.btn_got_it;
                    limitMessageBox.primaryButtonArgs = null;
                    limitMessageBox.show2();
                    return;
                }
                // Without device data the click is only logged.
                Logger2.info("no data for device are available, so no action can be processed!");
                return;
            case 12:
                AddLocationFragment addLocationFragment = (AddLocationFragment) this.target;
                // Place details open only when savedPlace is set; otherwise a long toast reports
                // the location failure text.
                if (addLocationFragment.savedPlace != null) {
                    addLocationFragment.showPlaceDetails();
                    return;
                } else {
                    Context locationContext = addLocationFragment.getContext();
                    Toast.makeText(locationContext, locationContext.getString(R.string.location_none_failure), Toast.LENGTH_LONG).show();
                    return;
                }
            case 13:
                ((MaintenanceActivity) this.target).onRequestLogsClicked();
                return;
            case 14:
                MyProfileFragment myProfileFragment = (MyProfileFragment) this.target;
                // The keyboard is hidden before validation. An invalid form stops here with no
                // other change.
                KeyboardUtils.hideKeyboard(myProfileFragment.getActivity());
                if (myProfileFragment.validateForm()) {
                    // The button is disabled before any task is built, and nothing in this handler
                    // enables it again, including the branch that finishes the activity.
                    myProfileFragment.binding.primaryButton.setEnabled(false);
                    // The trimmed text of emailInput is stored as the profile name, and null text
                    // stores null.
                    String name = myProfileFragment.binding.emailInput.getText() != null ? myProfileFragment.binding.emailInput.getText().toString().trim() : null;
                    myProfileFragment.accountProfile.setName(name);
                    PhoneNumber typedValue = myProfileFragment.binding.phoneInput.getTypedValue();
                    myProfileFragment.accountProfile.setPhoneNumber(typedValue);
                    com.cybemex.gizmoguard.api.GPAPS.AccountCalls.UpdateUserProfileTask updateUserProfileTask = null;
                    GPALS_LIB.forceContactsSynchronizationWT contactsSyncTask = null;
                    // A profile update task is built only when the photo, name or phone changed.
                    // In that same case, a contacts sync task is built for devices the user owns
                    // that also belong to regulars. With no such device, the sync task stays null.
                    if (myProfileFragment.photoChanged || myProfileFragment.nameChanged || myProfileFragment.phoneChanged) {
                        updateUserProfileTask = new com.cybemex.gizmoguard.api.GPAPS.AccountCalls.UpdateUserProfileTask(myProfileFragment.accountProfile);
                        ArrayList<DeviceEntity> ownedDevices = new ArrayList<>();
                        for (DeviceData ownedData : GizmoApp.getDataStore().getDevices()) {
                            DeviceEntity ownedDevice = ownedData.getDevice();
                            if (ownedDevice.isUserOwner() && DeviceEntity.deviceBelongsToRegulars(ownedDevice)) {
                                ownedDevices.add(ownedDevice);
                            }
                        }
                        if (!ownedDevices.isEmpty()) {
                            contactsSyncTask = new GPALS_LIB.forceContactsSynchronizationWT(ownedDevices);
                        }
                    }
                    // A password reset is built only for EMP-registered accounts whose password
                    // changed: the current password (oldPassword field), then the new one.
                    if (myProfileFragment.accountProfile.isRegisteredWithEMP() && myProfileFragment.passwordChanged) {
                        resetPasswordTask = new TokenSessionManager.ResetPasswordTask(myProfileFragment.binding.newPasswordInput.getValue(), myProfileFragment.binding.passwordInput.getValue());
                    }
                    // When there is nothing to send, all change flags and discardPending are
                    // cleared and the activity is finished directly, with no progress dialog.
                    if (updateUserProfileTask == null && resetPasswordTask == null && contactsSyncTask == null) {
                        myProfileFragment.photoChanged = false;
                        myProfileFragment.nameChanged = false;
                        myProfileFragment.phoneChanged = false;
                        myProfileFragment.passwordChanged = false;
                        myProfileFragment.discardPending = false;
                        if (myProfileFragment.getActivity() != null) {
                            myProfileFragment.getActivity().finish();
                            return;
                        }
                        return;
                    }
                    // Otherwise the built tasks, with null for any not needed, run inside
                    // ProfileSaveTask behind a progress dialog. ProfileResetCallback is created
                    // with this fragment and its context.
                    ProfileResetCallback profileResetCallback = new ProfileResetCallback(myProfileFragment, myProfileFragment.getContext());
                    CommonUtils.showProgressDialogAndRun(myProfileFragment.getContext(), 0, 0, new ProfileSaveTask(myProfileFragment, updateUserProfileTask, resetPasswordTask, contactsSyncTask, profileResetCallback));
                    return;
                }
                return;
            case 15:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                // Opens the notification filter only while the device id still resolves in the
                // data store; otherwise the click does nothing.
                if (GizmoApp.getDataStore().findDevice(notificationsFragment.deviceId) != null) {
                    notificationsFragment.navCallback.showNotifFilter(notificationsFragment.deviceId, notificationsFragment.kidName);
                    return;
                }
                return;
            case 16:
                PanelOverlayDialog initDialog = (PanelOverlayDialog) this.target;
                // The dialog is dismissed first. The tutorial is then shown with the dialog's
                // context, but only if a callback was set.
                initDialog.dismiss();
                TutorialStepCallback tutorialCallback = initDialog.callback;
                if (tutorialCallback != null) {
                    tutorialCallback.showTutorial(initDialog.getContext());
                    return;
                }
                return;
            case 17:
                ProductRatingDurationsActivity productRatingDurationsActivity = (ProductRatingDurationsActivity) this.target;
                int durationsStability = ProductRatingDurationsActivity.stability;
                // Entered durations are in minutes; only values that differ from the defaults are taken.
                long[] newTimes = new long[4];
                // defaultPeriods serves twice: as the comparison copy for the inputs and as the
                // fallback for empty slots further down.
                long[] defaultTimes = ReviewTimesConfig.defaultPeriods;
                long[] defaultsCopy = defaultTimes.clone();
                String firstValue = productRatingDurationsActivity.binding.firstDurationInput.getValue();
                if (!"".equals(firstValue)) {
                    // Minutes are converted to milliseconds and truncated, so "1.5" gives 90000
                    // and "0.00001" gives 0. Zero, a negative value, or a value equal to its
                    // default leaves the slot at 0, which means use the default. Text that is not
                    // a number makes Double.parseDouble throw NumberFormatException.
                    long firstMillis = (long) (Double.parseDouble(firstValue) * 60000.0d);
                    if (0 < firstMillis && firstMillis != defaultsCopy[0]) {
                        newTimes[0] = firstMillis;
                    }
                }
                // The second to fourth inputs follow the same rule, each compared with its own
                // default slot.
                String secondValue = productRatingDurationsActivity.binding.secondDurationInput.getValue();
                if (!"".equals(secondValue)) {
                    long secondMillis = (long) (Double.parseDouble(secondValue) * 60000.0d);
                    if (0 < secondMillis && secondMillis != defaultsCopy[1]) {
                        newTimes[1] = secondMillis;
                    }
                }
                String thirdValue = productRatingDurationsActivity.binding.thirdDurationInput.getValue();
                if (!"".equals(thirdValue)) {
                    long thirdMillis = (long) (Double.parseDouble(thirdValue) * 60000.0d);
                    if (0 < thirdMillis && thirdMillis != defaultsCopy[2]) {
                        newTimes[2] = thirdMillis;
                    }
                }
                String fourthValue = productRatingDurationsActivity.binding.fourthDurationInput.getValue();
                if (!"".equals(fourthValue)) {
                    long fourthMillis = (long) (Double.parseDouble(fourthValue) * 60000.0d);
                    if (0 < fourthMillis && fourthMillis != defaultsCopy[3]) {
                        newTimes[3] = fourthMillis;
                    }
                }
                // The switch state is saved under WatchReviewUseAlternate whatever durations were
                // entered.
                boolean isChecked = productRatingDurationsActivity.binding.alternateSwitch.isChecked();
                Logger2.infoFormat("saveToPersistence 'setUseAlternateDurationsForWatchReviews': %s", isChecked ? "True" : "False");
                AppPreferences.getMainPrefs().edit().putBoolean("WatchReviewUseAlternate", isChecked).apply();
                // ReviewTimesConfig.periods is updated in place.
                long[] currentTimes = ReviewTimesConfig.periods;
                // Each slot left at 0 falls back to its default, so every slot ends up holding
                // either an accepted entry or its default. For example, newTimes [90000, 0, 0, 0]
                // keeps 90000 and fills slots 1 to 3 from defaultPeriods.
                long firstTime = newTimes[0];
                currentTimes[0] = firstTime;
                if (firstTime == 0) {
                    currentTimes[0] = defaultTimes[0];
                }
                long secondTime = newTimes[1];
                currentTimes[1] = secondTime;
                if (secondTime == 0) {
                    currentTimes[1] = defaultTimes[1];
                }
                long thirdTime = newTimes[2];
                currentTimes[2] = thirdTime;
                if (thirdTime == 0) {
                    currentTimes[2] = defaultTimes[2];
                }
                long fourthTime = newTimes[3];
                currentTimes[3] = fourthTime;
                if (fourthTime == 0) {
                    currentTimes[3] = defaultTimes[3];
                }
                long[] defaultsForCompare = defaultTimes.clone();
                long[] timesToSave = new long[currentTimes.length];
                // Before saving, each slot that equals its default is written as 0, and any other
                // value, non-positive ones included, is kept. The stored string therefore records
                // only overrides: the example above is saved as "[90000, 0, 0, 0]".
                for (int index = 0; index < currentTimes.length; index++) {
                    long time = currentTimes[index];
                    if (0 >= time || time != defaultsForCompare[index]) {
                        timesToSave[index] = time;
                    }
                }
                Logger2.debugFormat("saveToPersistence: %s", Arrays.toString(timesToSave));
                SharedPreferences.Editor editor = AppPreferences.getMainPrefs().edit();
                // currentTimes is ReviewTimesConfig.periods itself. When it is non-empty, the
                // Arrays.toString form of timesToSave is stored under WatchReviewTimesElapsed.
                if (currentTimes.length == 0) {
                    Logger2.info("remove from Persistence 'watchReviewsTimesElapsed_save'");
                    editor.remove("WatchReviewTimesElapsed");
                } else {
                    Logger2.infoFormat("save to Persistence 'watchReviewsTimesElapsed_save': %s", Arrays.toString(timesToSave));
                    editor.putString("WatchReviewTimesElapsed", Arrays.toString(timesToSave));
                }
                editor.apply();
                // With the alternate switch on, the review campaigns are reinitialised by an async
                // task for the ProductRatingTracker singleton; with it off, only a log line is
                // written. The screen finishes in both cases.
                if (isChecked) {
                    Logger2.noticeFormat("For testing purposes, set the new durations to %smin, %smin, %smin, %smin (%s) and reinit the campaigns...", firstValue, secondValue, thirdValue, fourthValue, Arrays.toString(newTimes));
                    ProductRatingTracker tracker = ProductRatingTracker.getInstance();
                    AppUtils.executeAsync(new ReinitCampaignsTask(tracker));
                } else {
                    Logger2.noticeFormat("Back to default durations values and save for future use %smin, %smin, %smin, %smin (%s) ...", firstValue, secondValue, thirdValue, fourthValue, Arrays.toString(newTimes));
                }
                productRatingDurationsActivity.finish();
                return;
            case 18:
                QuietTimeFragment quietTimeFragment = (QuietTimeFragment) this.target;
                // modified flips on every click. Opening the to-time picker also collapses the
                // from-time picker, shows the from time, deselects the from header and sets
                // enabled to false. Closing the to-time picker shows its formatted time.
                if (quietTimeFragment.modified) {
                    ViewAnimations.collapseView(quietTimeFragment.binding.toPickerContainer, false);
                    quietTimeFragment.binding.toTimeText.setText(TimeFormatter.format(quietTimeFragment.toPicker.getTimeAsString()));
                } else {
                    ViewAnimations.expandView(quietTimeFragment.binding.toPickerContainer, false);
                    quietTimeFragment.binding.toTimeText.setText("");
                    ViewAnimations.collapseView(quietTimeFragment.binding.fromPickerContainer, false);
                    quietTimeFragment.enabled = false;
                    quietTimeFragment.binding.fromTimeText.setText(TimeFormatter.format(quietTimeFragment.fromPicker.getTimeAsString()));
                    quietTimeFragment.binding.fromHeader.setSelected(false);
                }
                // The to-header is selected while its picker is open, that is, when modified was
                // false before this click.
                boolean wasModified = quietTimeFragment.modified;
                quietTimeFragment.binding.toHeader.setSelected(!wasModified);
                quietTimeFragment.modified = !wasModified;
                return;
            case 19:
                ((StepNavigator) this.target).goToStep(3);
                return;
            case 20:
                WatchFaceFragment2 watchFaceFragment = (WatchFaceFragment2) this.target;
                // WatchFaceTask runs behind a progress dialog on the fragment's stored context.
                CommonUtils.showProgressDialogAndRun(watchFaceFragment.context, 0, 0, new WatchFaceTask(watchFaceFragment));
                return;
            case 21:
                WrongInputPage wrongInputPage = (WrongInputPage) this.target;
                // submitInput runs on every click, before validation decides between the two
                // outcomes below.
                wrongInputPage.submitInput();
                // A valid number clears the typed number and moves to deviceProcessing. An invalid
                // one shows the input error and stays on the page.
                if (wrongInputPage.input.validate()) {
                    ((RegisterKidDeviceActivity.FlowState) wrongInputPage.activityRef).activity.inputText = "";
                    wrongInputPage.pager.navigateToTab(GroupFlowStep.deviceProcessing);
                    return;
                } else {
                    wrongInputPage.input.setError(wrongInputPage.host.getString(R.string.flow_add_device_input_error));
                    return;
                }
            default:
                // Any clickId other than 0 to 21 passes the target and view to the static n method
                // of class b in the imported survey package, so the target must be an instance of
                // that class.
                com.instabug.survey.ui.survey.rateus.b.n((com.instabug.survey.ui.survey.rateus.b) this.target, view);
                return;
        }
    }
}
