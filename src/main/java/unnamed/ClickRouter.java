/*
 * Runs one of many unrelated screen actions when a view is clicked, chosen by the integer actionId
 * given at construction and applied to the target object, which each branch casts to the type it
 * expects. The pair must match: an id whose branch expects a different target type throws
 * ClassCastException at click time. Most branches only read fields of the target and call its
 * methods. Several also read app-wide state: the device repository, the session's account profile,
 * settings preferences or the activity lifecycle tracker. Each branch returns on its own, so no
 * case falls through into the next.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.TurnOnAskGizmoActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactPermissionsEditFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.EditAccessFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.LearnAboutPermissionsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.IncomingCallActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmopal.R;

import java.util.Iterator;
import java.util.List;

/** Shared click listener; actionId selects which handler runs against target. */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch of onClick and is fixed for the life of the listener.
     */
    public final int actionId;
    /**
     * Cast by the chosen branch to its expected type, so its runtime type must match the branch
     * that actionId selects.
     */
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public ClickRouter(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    /**
     * Behaviour depends only on actionId and target; the clicked view is used just for its context
     * in case 5 and is passed on in cases 9 and default.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 5 fills this, with the MDN digits. It is left unchanged when the MDN field
        // fails validation, and the paired-device scan compares against it either way.
        String str = "";
        // Used only by case 10 to carry the current intent's extras over to the new intent.
        Bundle bundle = null;
        // Never reassigned, so case 10 always writes true into signedOut and into the "signout"
        // extra.
        boolean digitsOnly = true;
        // Ids 13, 17 and 18, negative ids and ids above 20 have no case and reach the default
        // branch.
        switch (this.actionId) {
            case 0:
                ((MediaBackupToast) this.target).onActionClicked();
                return;
            case 1:
                CollapsibleSection collapsibleSection = (CollapsibleSection) this.target;
                ToggleButton toggleButton = collapsibleSection.actuator;
                // The toggle is flipped first and its new checked state is read back, so the
                // section's expanded state always ends up matching the toggle.
                toggleButton.setChecked(!toggleButton.isChecked());
                collapsibleSection.setExpandedState(collapsibleSection.actuator.isChecked());
                return;
            case 2:
                // A null listener makes the click do nothing. A non-null listener is assumed to be
                // PermissionsOverDevicesActivity.AdapterCallback; any other implementation throws
                // on the cast.
                PermissionsAdapter.Callback callback = ((EditAccessFragment) this.target).listener;
                if (callback != null) {
                    ActivityResultHelper activityResultHelper = ((PermissionsOverDevicesActivity.AdapterCallback) callback).outer.resultHelper;
                    int learnRequestCode = LearnAboutPermissionsActivity.REQUEST_CODE;
                    if (activityResultHelper != null) {
                        // Launches through the activity's result helper, so no request code is
                        // passed here. A null helper means nothing is launched.
                        activityResultHelper.launch(new Intent(activityResultHelper.getContext(), LearnAboutPermissionsActivity.class));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // A detached fragment has no activity, and the click then does nothing.
                ComponentActivity activity = ((ContactPermissionsEditFragment) this.target).getActivity();
                int editRequestCode = LearnAboutPermissionsActivity.REQUEST_CODE;
                if (activity != null) {
                    // The explainer's REQUEST_CODE lets the activity's result handling tell this
                    // launch apart from others.
                    activity.startActivityForResult(new Intent(activity, LearnAboutPermissionsActivity.class), LearnAboutPermissionsActivity.REQUEST_CODE);
                    return;
                }
                return;
            case 4:
                DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) this.target;
                // The analytics event is posted before any lookup, so it is sent even when no
                // device data exists.
                AnalyticsEvent tileEvent = new SimpleAnalyticsEvent();
                tileEvent.name = "Step Tile View";
                tileEvent.internal = true;
                tileEvent.extras = null;
                AnalyticsHelper.postAnalyticsTask(tileEvent);
                dashboardTabFragment.dismissQuietModeToast();
                dashboardTabFragment.resizeParentFragment();
                String firstDeviceId = dashboardTabFragment.getFirstDeviceId();
                // The repository lookup can return null for the fragment's first device id, which
                // ends the click after the toast dismissal and resize.
                DeviceData deviceData = GizmoApp.getRepository().getDeviceData(firstDeviceId);
                if (deviceData != null) {
                    // Tracking enabled opens the step history. Otherwise a user without the
                    // caregiver role goes to activity settings. A caregiver or missing device data
                    // gets no navigation.
                    if (deviceData.getDeviceSettings().isActivityTrackingEnabled()) {
                        dashboardTabFragment.getNavigationCallback().showStepCount(firstDeviceId);
                        return;
                    } else if (!deviceData.getDevice().getUserDeviceAccess().hasCaregiverRole()) {
                        LocationActionsView navigator = dashboardTabFragment.getNavigationCallback();
                        deviceData.getDeviceSettings();
                        navigator.showSettings(deviceData.getDevice(), true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                DeviceIdentifyStep deviceIdentifyStep = (DeviceIdentifyStep) this.target;
                BackPressActivity backPressActivity = deviceIdentifyStep.host;
                TextInputCallbacks entryCallback = deviceIdentifyStep.activityRef;
                EnhancedInputPhoneNumber enhancedInputPhoneNumber = deviceIdentifyStep.mdnInput;
                // Registration proceeds if the MDN field passes onTextEdited or the IMEI field
                // holds at least 15 characters. Only when both fail does the click do nothing; for
                // example an invalid MDN with a 15-character IMEI still proceeds.
                if (!entryCallback.onTextEdited(enhancedInputPhoneNumber, enhancedInputPhoneNumber.getEditableText())) {
                    if (deviceIdentifyStep.imeiInput.getText().toString().length() < 15) {
                        return;
                    }
                }
                EnhancedInputPhoneNumber enhancedInputPhoneNumber2 = deviceIdentifyStep.mdnInput;
                // The check is repeated to decide whether to capture the MDN. The regex strips
                // every non-digit, so "(555) 123-4567" becomes "5551234567".
                if (entryCallback.onTextEdited(enhancedInputPhoneNumber2, enhancedInputPhoneNumber2.getEditableText())) {
                    str = deviceIdentifyStep.mdnInput.getEditableText().toString().replaceAll("[^\\d]", "");
                }
                // IMEI is stored only when the field reaches 15 characters, so a shorter IMEI
                // alongside a valid MDN leaves the activity's imei unchanged.
                if (deviceIdentifyStep.imeiInput.getText().toString().length() >= 15) {
                    String imeiDigits = PhoneNumber.digitsOnly(deviceIdentifyStep.imeiInput.getText().toString().trim());
                    ((RegisterKidDeviceActivity.FlowState) entryCallback).activity.imei = imeiDigits;
                }
                // Scans every registered device. The first whose MDN digits equal str shows the
                // already-paired box and ends the click; only when the iterator runs out does
                // registration continue.
                Iterator<DeviceData> it = GizmoApp.getRepository().getDeviceDataList().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // The keyboard is hidden before any dialog or navigation that follows.
                        KeyboardUtils.hideKeyboard(backPressActivity);
                        AccountProfileEntity accountProfileEntity = GizmoApp.session.accountProfile;
                        boolean hasProfile = accountProfileEntity != null;
                        AppContext.assertTrue("Lethal ERROR: AccountProfile can't be null!!!", hasProfile);
                        // Without an account profile the flow logs the error and stops without
                        // navigating.
                        if (!hasProfile) {
                            Logger2.logError("Lethal ERROR: AccountProfile can't be null!!!");
                            return;
                        }
                        // The title receives the MDN field's text reduced to digits, not the value
                        // held in str.
                        entryCallback.setTitleText(PhoneNumber.digitsOnly(deviceIdentifyStep.mdnInput.getText().toString().trim()));
                        PhoneNumber phoneNumber = accountProfileEntity.getPhoneNumber();
                        // accountNumber gets a new PhoneNumber built from the profile's digits
                        // rather than the profile's own object.
                        entryCallback.accountNumber = new PhoneNumber(phoneNumber.getDigits());
                        // An unvalidated account number must be verified before the device step. A
                        // validated one skips straight to the processing tab.
                        if (!accountProfileEntity.isPhoneNumberValidated()) {
                            Context context = view.getContext();
                            if (PhoneNumber.samePhoneNumber(phoneNumber, accountProfileEntity.getPhoneNumber())) {
                                // Requires the host to be a RegisterKidDeviceActivity, whose
                                // result helper launches MDN verification;
                                // PhoneVerificationCallback receives the step and profile.
                                VerifyUserMdnActivity.launch(((RegisterKidDeviceActivity) backPressActivity).activityResultHelper, new PhoneVerificationCallback(deviceIdentifyStep, accountProfileEntity));
                                return;
                            } else {
                                // Otherwise an MdnVerificationTask runs behind a progress dialog
                                // with no title or message resource (both 0).
                                CommonUtils.showProgressDialogAndRun(context, 0, 0, new MdnVerificationTask(deviceIdentifyStep, accountProfileEntity, phoneNumber, context));
                                return;
                            }
                        } else {
                            deviceIdentifyStep.pager.navigateToTab(GroupFlowStep.deviceProcessing);
                            return;
                        }
                    } else if (it.next().getDevice().getMdn().getDigits().equals(str)) {
                        Context context2 = deviceIdentifyStep.rootView2.getContext();
                        // Only the title, message and primary button text are set before showing.
                        GenericMessageBox pairedBox = new GenericMessageBox(context2);
                        pairedBox.titleTextRes = R.string.dialog_already_paired_reassigned;
                        pairedBox.titleArgs = null;
                        pairedBox.messageTextRes = R.string.dialog_already_paired;
                        pairedBox.messageArgs = null;
                        pairedBox.primaryButtonTextRes = StringIds.btn_got_it;
                        pairedBox.primaryButtonArgs = null;
                        pairedBox.show();
                        return;
                    }
                }
            case 6:
                // Work is deferred to the main thread through a runnable built with selector 0 and
                // the failure page.
                AppUtils.postToMainThread(new DispatchRunnable6((ReplaceFailPage) this.target, 0));
                return;
            case 7:
                GMapFragment gMapFragment = (GMapFragment) this.target;
                DeviceData mapDeviceData = GizmoApp.getRepository().getDeviceData(gMapFragment.deviceId);
                // Acts when device data is missing, the device is powered, or tracking is already
                // active. So a known unpowered device cannot start tracking, but tracking that is
                // running can always be stopped.
                if (mapDeviceData == null || mapDeviceData.getDeviceStatus().isPowered() || gMapFragment.trackingActive) {
                    if (!gMapFragment.trackingActive) {
                        // Starting: sets the per-device key "RTT" plus deviceId to true, sets map
                        // zoom to 16.2 and marks tracking as loading.
                        SettingsPrefs.getSettings().edit().putBoolean("RTT" + gMapFragment.deviceId, true).apply();
                        SettingsPrefs.getSettings().edit().putFloat("mapZoomLevel", 16.2f).apply();
                        gMapFragment.trackingLoading = true;
                    } else {
                        // Stopping: resets the key deviceId plus "-lastStart" to 0 and sets
                        // tracking zoom to 14.0. The action icon turns fully opaque only when at
                        // least one timestamp exists.
                        SettingsPrefs.getSettings().edit().putLong(CompositeAdapter.appendPair(new StringBuilder(), gMapFragment.deviceId, "-lastStart"), 0L).apply();
                        SettingsPrefs.getSettings().edit().putFloat("trackingZoomLevel", 14.0f).apply();
                        Long[] timestamps = gMapFragment.timestamps;
                        if (timestamps != null && timestamps.length > 0) {
                            gMapFragment.mapViews.actionIcon.setAlpha(1.0f);
                        }
                    }
                    // The state before the toggle is recorded first, then the toggle runs.
                    gMapFragment.lastTrackingState = gMapFragment.trackingActive;
                    gMapFragment.toggleRealTimeTracking();
                    return;
                }
                return;
            case 8:
                GroupChatAdapter.MessageViewHolder messageViewHolder = (GroupChatAdapter.MessageViewHolder) this.target;
                // Audio playback uses the row view's context.
                messageViewHolder.playAudio(messageViewHolder.itemView.getContext());
                return;
            case 9:
                ((IncomingCallActivity) this.target).onDeclineCall(view);
                return;
            case 10:
                KidHeaderBarFragment kidHeaderBarFragment = (KidHeaderBarFragment) this.target;
                // A detached header fragment makes the click do nothing.
                if (kidHeaderBarFragment.getActivity() != null) {
                    FragmentActivity headerActivity = kidHeaderBarFragment.getActivity();
                    StartupState startupState = LandingActivity.landingStep;
                    // When the tracked current activity is already LandingActivity, the relaunch
                    // is skipped and only a debug line is logged.
                    if (GizmoApp.lifecycleTracker.currentActivity.getClass() == LandingActivity.class) {
                        Logger2.logDebug("startMeSingleTop bypassed!");
                        return;
                    }
                    GizmoApp.signedOut = digitsOnly;
                    Intent intent = new Intent(headerActivity, LandingActivity.class);
                    // Clears the existing task under LandingActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("signout", digitsOnly);
                    if (headerActivity != null) {
                        Intent currentIntent = headerActivity.getIntent();
                        if (currentIntent != null) {
                            // The current intent's extras are copied after "signout" is put, and
                            // putExtras overwrites matching keys, so an incoming "signout" extra
                            // would replace the value set here.
                            bundle = currentIntent.getExtras();
                        }
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                    }
                    headerActivity.startActivity(intent);
                    return;
                }
                return;
            case 11:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) this.target;
                // hasWeeklyDays works as an open/closed toggle. When true the picker collapses and
                // the label shows the formatted picked time; when false the picker expands and the
                // label is cleared. The arrow gets the old value, and the flag is flipped last.
                if (taskAddOrEditFragment.hasWeeklyDays) {
                    ViewAnimations.collapseView(taskAddOrEditFragment.binding.dailyTimePicker, false);
                    PickerFormBinding pickerFormBinding = taskAddOrEditFragment.binding;
                    pickerFormBinding.dailyTimeValue.setText(TimeFormatter.formatTime(pickerFormBinding.dtKidTaskAddOrEditDailyTime.getTimeAsString()));
                } else {
                    ViewAnimations.expandView(taskAddOrEditFragment.binding.dailyTimePicker, false);
                    taskAddOrEditFragment.binding.dailyTimeValue.setText("");
                }
                taskAddOrEditFragment.setArrowSelected(R.id.Daily_Time_Arrow, taskAddOrEditFragment.hasWeeklyDays);
                taskAddOrEditFragment.hasWeeklyDays = !taskAddOrEditFragment.hasWeeklyDays;
                return;
            case 12:
                AddLocationFragment addLocationFragment = (AddLocationFragment) this.target;
                // The name is trimmed, so a name of only spaces counts as empty and shows the
                // name-failure toast.
                String locationName = addLocationFragment.binding.nameInput.getText().toString().trim();
                if (!locationName.isEmpty()) {
                    List<GeoPlaceEntity> geoPlaces = GizmoApp.getRepository().getSavedLocations2();
                    boolean alreadySaved = false;
                    int placeIndex = 0;
                    // Runs only when an existing place is being edited, and stops at the first
                    // saved location with exactly equal latitude and longitude, or with an equal
                    // address.
                    while (!alreadySaved && addLocationFragment.savedPlace != null && placeIndex < geoPlaces.size()) {
                        if ((addLocationFragment.savedPlace.getLatitude() == geoPlaces.get(placeIndex).getLatitude() && addLocationFragment.savedPlace.getLongitude() == geoPlaces.get(placeIndex).getLongitude()) || addLocationFragment.savedPlace.getAddress().equals(geoPlaces.get(placeIndex).getAddress())) {
                            alreadySaved = true;
                        }
                        placeIndex++;
                    }
                    if (addLocationFragment.savedPlace != null || addLocationFragment.selectedAddress != null) {
                        // A place without a savedPlace is treated as new, with id 0.
                        long id = addLocationFragment.savedPlace != null ? addLocationFragment.savedPlace.getId() : 0L;
                        // Saving goes ahead unless a duplicate was found for a place with id 0. An
                        // existing place with a nonzero id saves even when it matches a stored
                        // one. A place built from selectedAddress never triggers the duplicate
                        // scan, so it always saves.
                        if (!alreadySaved || id != 0) {
                            GeoPlaceEntity placeToSave = addLocationFragment.savedPlace;
                            if (placeToSave != null) {
                                // The trimmed name is written onto the existing place before the
                                // save task runs.
                                placeToSave.setName(locationName);
                                CommonUtils.showProgressDialogAndRun(addLocationFragment.getContext(), R.string.saving_location_process_title, 0, new SaveLocationTask(addLocationFragment.savedPlace, new CallbackAdapter4(addLocationFragment, 13)));
                                return;
                            } else if (addLocationFragment.selectedAddress != null) {
                                // A new place is built from the selected address and the name,
                                // with no progress title. Both save paths report back through a
                                // callback with selector 13.
                                CommonUtils.showProgressDialogAndRun(addLocationFragment.getContext(), 0, 0, new SaveLocationTask(new GeoPlaceEntity(addLocationFragment.selectedAddress, locationName), new CallbackAdapter4(addLocationFragment, 13)));
                                return;
                            } else {
                                GenericMessageDialog noneToast = AppToast.create(addLocationFragment.getContext(), ToastStyle.Yellow);
                                noneToast.messageResId = R.string.location_none_failure;
                                noneToast.messageArgs = null;
                                noneToast.setShortDuration();
                                noneToast.show();
                                return;
                            }
                        } else {
                            // The duplicate case shows a replace box instead of saving.
                            FragmentActivity locationActivity = addLocationFragment.getActivity();
                            GenericMessageBox replaceBox = new GenericMessageBox(locationActivity);
                            replaceBox.titleTextRes = R.string.replace_location_title;
                            replaceBox.titleArgs = null;
                            replaceBox.messageTextRes = R.string.saved_location_already_exist;
                            replaceBox.messageArgs = null;
                            replaceBox.primaryButtonTextRes = R.string.replace_button;
                            replaceBox.primaryButtonArgs = null;
                            // The replace button only closes the box.
                            replaceBox.show();
                        }
                    } else {
                        // Shown when there is neither an existing place nor a selected address to
                        // save.
                        GenericMessageDialog missingToast = AppToast.create(addLocationFragment.getContext(), ToastStyle.Yellow);
                        missingToast.messageResId = R.string.location_none_failure;
                        missingToast.messageArgs = null;
                        missingToast.setShortDuration();
                        missingToast.show();
                    }
                } else {
                    GenericMessageDialog nameToast = AppToast.create(addLocationFragment.getContext(), ToastStyle.Yellow);
                    nameToast.messageResId = R.string.location_name_failure;
                    nameToast.messageArgs = null;
                    nameToast.setShortDuration();
                    nameToast.show();
                }
                return;
            case 14:
                MessageFragment messageFragment = (MessageFragment) this.target;
                // The input bar is reset before the send button is updated, so the button reflects
                // the emptied input.
                messageFragment.resetInputBar();
                messageFragment.updateSendButton();
                return;
            case 15:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                // Builds a bottom-styled dialog that offers save and share for the previewed item.
                Dialog dialog = new Dialog(previewActivity, R.style.AlertDialogViewBottomMessage);
                dialog.setContentView(R.layout.save_share_content);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width at the bottom, shifted by y = -100.
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.y = -100;
                window.setAttributes(attributes);
                dialog.show();
                // Each button listener receives the activity and the dialog, with selectors 3 and
                // 2.
                Button saveButton = (Button) dialog.findViewById(R.id.save_action);
                Button shareButton = (Button) dialog.findViewById(R.id.share_action);
                saveButton.setOnClickListener(new SwitchClickListener(3, previewActivity, dialog));
                shareButton.setOnClickListener(new ClickDispatcher5(2, previewActivity, dialog));
                return;
            case 16:
                MessageImageAdapter.ViewHolder rowHolder = (MessageImageAdapter.ViewHolder) this.target;
                MessageImageAdapter adapter = rowHolder.outer;
                rowHolder.getBindingAdapterPosition();
                // Row n maps to item 4n+1 in the adapter's list; for example, position 2 reads
                // index 9.
                adapter.listener.onMessage(adapter.items.get(rowHolder.getBindingAdapterPosition() * 4 + 1));
                return;
            case 19:
                TurnOnAskGizmoActivity turnOnAskGizmoActivity = (TurnOnAskGizmoActivity) this.target;
                int askGizmoRequestCode = TurnOnAskGizmoActivity.REQUEST_CODE;
                // A progress dialog with the manage-apps title and text runs a DerEncoder task
                // given the activity.
                CommonUtils.showProgressDialogAndRun(turnOnAskGizmoActivity, R.string.manage_apps_dialog_title, R.string.manage_apps_dialog_text, new DerEncoder(turnOnAskGizmoActivity));
                return;
            case 20:
                VerifyUserMdnActivity verifyUserMdnActivity = (VerifyUserMdnActivity) this.target;
                // Verification runs again with the MDN already stored on the activity.
                verifyUserMdnActivity.verifyMdn(verifyUserMdnActivity.mdn);
                return;
            default:
                // Every id without a case hands the target and the clicked view to this static
                // helper.
                com.instabug.featuresrequest.ui.custom.b.j((com.instabug.featuresrequest.ui.custom.e) this.target, view);
                return;
        }
    }
}
