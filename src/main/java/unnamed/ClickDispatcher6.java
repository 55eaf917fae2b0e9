/*
 * Sends each click to one of many screens, dialogs and adapters from a single View.OnClickListener
 * class. The int given at construction picks the branch, and the Object given with it is cast to
 * the type that branch expects. Most branches make one call on that object. A few do more work
 * inline: they show a message box when the alert limit is reached, finish a device pairing, launch
 * an activity for a result, or delete a saved place behind a progress dialog. Each listener
 * instance keeps its kind and target for its whole life.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.invocation.invoker.ScreenRecordingFab;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthenticationLandingActivity;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactExpectationsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.DateRangeSelector;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;
import com.cybemex.gizmopal.R;

public final class ClickDispatcher6 implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click. The values 0 to 8 and 10 to 17 each
     * have their own branch. Any other value, 9 included, reaches the default branch.
     */
    public final int kind;
    /**
     * The object the click acts on. Its runtime type must match the class that the chosen branch
     * casts to. A mismatch only shows up as a ClassCastException when the view is clicked, not
     * when the listener is built.
     */
    public final Object target;

    public ClickDispatcher6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AuthLandingSignInActivity) obj).onStartCreatingAccountWithASI(view);
                return;
            case 1:
                ((AuthenticationLandingActivity) obj).onCreateAccount(view);
                return;
            case 2:
                ConfirmOnNewDeviceActivity confirmOnNewDeviceActivity = (ConfirmOnNewDeviceActivity) obj;
                // The PIN text is read at the moment of the click, so the confirm task receives
                // whatever is typed then and runs while a progress dialog is shown.
                CommonUtils.showProgressDialogAndRun(confirmOnNewDeviceActivity, 0, 0, new NewDeviceConfirmTask(confirmOnNewDeviceActivity, confirmOnNewDeviceActivity.binding.pinInput.getValueAsString()));
                return;
            case 3:
                CreateAlertFragment createAlertFragment = (CreateAlertFragment) obj;
                // If the device can take another time-based alert, the flow opens the new-alert
                // screen for that device's id. Otherwise it shows a limit message instead.
                if (createAlertFragment.device.canAddTimeBased()) {
                    createAlertFragment.getNavigationCallback().showNewAlertTime(createAlertFragment.device.getDevice().getId());
                    return;
                }
                String string = createAlertFragment.getString(R.string.time_alert_limit_title);
                // The message is formatted with two arguments: the device spec's time-alert
                // capacity and the title of the add-alert action, both used as the limit text.
                String string2 = createAlertFragment.getString(R.string.time_alert_limit_message, Integer.valueOf(createAlertFragment.device.getDevice().getDeviceSpec().getTimeAlertCapacity()), createAlertFragment.getString(R.string.alert_time_add_title));
                int i2 = StringIds.btn_got_it;
                Context context = createAlertFragment.getContext();
                GenericMessageBox genericMessageBox = new GenericMessageBox(context);
                genericMessageBox.setTitleText(string);
                genericMessageBox.messageFormat = string2;
                genericMessageBox.primaryButtonTextRes = i2;
                // The button label is a plain resource with no format arguments.
                genericMessageBox.primaryButtonArgs = null;
                genericMessageBox.show2();
                return;
            case 4:
                DateRangeSelector dateRangeSelector = (DateRangeSelector) obj;
                int defaultSelection = DateRangeSelector.DEFAULT_SELECTION;
                // Clicking selects the day range on the selector, passing true as the second
                // argument.
                dateRangeSelector.selectRange(DateUnit.Day, true);
                return;
            case 5:
                ((DeviceSettingsFragment) obj).showDeleteDeviceDialog();
                return;
            case 6:
                PermissionsAdapter permissionsAdapter = (PermissionsAdapter) obj;
                PermissionsAdapter.Callback callback = permissionsAdapter.listener;
                // Without a listener the click does nothing. With one, the cast requires it to be
                // the permissions activity's adapter callback. ContactExpectationsActivity is
                // launched only when that activity's result helper is set.
                if (callback != null) {
                    PermissionsOverDevicesActivity.AdapterCallback permissionsCallback = (PermissionsOverDevicesActivity.AdapterCallback) callback;
                    ActivityResultHelper activityResultHelper = permissionsCallback.outer.resultHelper;
                    if (activityResultHelper != null) {
                        activityResultHelper.launch(new Intent(activityResultHelper.getContext(), ContactExpectationsActivity.class));
                    }
                    return;
                }
                return;
            case 7:
                LinkCompletedPage linkCompletedPage = (LinkCompletedPage) obj;
                // Only when exactly one device is known does the PIN check apply. With no PIN
                // stored, the pager moves to the PIN-ask tab and returns before the pairing is
                // marked a success.
                if (GizmoApp.getInstance().getDevices().size() == 1) {
                    int i4 = RegisterKidDeviceActivity.FLAGS;
                    Logger2.debug("RegisterKidDeviceActivity", "updateMenu status - pin set = " + !TextUtils.isEmpty(PinCodeStore.getPinCode()));
                    if (TextUtils.isEmpty(PinCodeStore.getPinCode())) {
                        linkCompletedPage.pager.navigateToTab(GroupFlowStep.deviceSecuPinAsk);
                        return;
                    }
                    // A PIN is already set for the single device, so the pairing is recorded as
                    // done with a code PIN.
                    UserPreferences.getPreferences().edit().putBoolean("code_pin_pairing", true).apply();
                }
                // Reached with any other device count, or when a PIN exists. The flag is stored
                // and a back press is sent to the pairing activity, which leaves the flow.
                PrefsProvider.getPreferences().edit().putBoolean("PairingSuccess", true).apply();
                ComponentActivity pairingActivity = ((RegisterKidDeviceActivity.FlowState) linkCompletedPage.activityRef).activity;
                int i5 = RegisterKidDeviceActivity.FLAGS;
                pairingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 8:
                ContactsAdapter contactsAdapter = (ContactsAdapter) obj;
                var fragmentRef = contactsAdapter.fragmentRef;
                // The dialog only explains why a device cannot be assigned, so it shows only when
                // the adapter has no device to assign.
                if (fragmentRef != null && !contactsAdapter.hasParentDevice()) {
                    FragmentActivity activity = fragmentRef.fragment.getActivity();
                    if (activity != null) {
                        InteractBoxDialog.Builder builder = new InteractBoxDialog.Builder(activity);
                        builder.setCustomLayoutId(R.layout.dialog_learn_more_to_assign_device);
                        Dialog create = builder.create();
                        // The dialog's close button is wired after show(), because findViewById on
                        // a Dialog finds the custom layout's views only once the dialog has been
                        // created and shown.
                        create.setOnDismissListener(new DismissListener());
                        create.show();
                        create.findViewById(R.id.closeDialog).setOnClickListener(new ActionClickListener3(create, 6));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ((CantConnectPairingPage) obj).pager.goBack();
                return;
            case 11:
                ((DeviceWarningDialog) obj).dismissDialog();
                return;
            case 12:
                ((RecordActivity) obj).selectVideo(view);
                return;
            case 13:
                LocationsAdapter.LocationViewHolder locationViewHolder = (LocationsAdapter.LocationViewHolder) obj;
                LocationsAdapter locationsAdapter = locationViewHolder.this$0;
                var callback2 = locationsAdapter.itemListener;
                // getBindingAdapterPosition is negative (RecyclerView.NO_POSITION, -1) when the
                // holder is no longer bound, for example while it is being removed. Returning here
                // avoids places.get(-1).
                if (callback2 == null || locationViewHolder.getBindingAdapterPosition() < 0) {
                    return;
                }
                GeoPlaceEntity geoPlaceEntity = locationsAdapter.places.get(locationViewHolder.getBindingAdapterPosition());
                // The place at the holder's current position is deleted in a task behind a
                // progress dialog. The result is passed back through an adapter that wraps the
                // item listener.
                CommonUtils.showProgressDialogAndRun(callback2.this$0.getContext(), 0, 0, new DeleteSavedLocationTask(geoPlaceEntity, new CallbackAdapter2(callback2)));
                return;
            case 14:
                ScreenRecordingFab.E((ScreenRecordingFab) obj, view);
                return;
            case 15:
                StatePrivacyActivity statePrivacyActivity = (StatePrivacyActivity) obj;
                ActivityResultHelper activityResultHelper2 = statePrivacyActivity.resultHelper;
                PrivacyResultCallback resultCallback = new PrivacyResultCallback(statePrivacyActivity, 0);
                Intent intent = new Intent(activityResultHelper2.getContext(), DeleteAccountActivity.class);
                // The extra asks DeleteAccountActivity for its CCPA variant. The activity result
                // is handed to PrivacyResultCallback through the helper.
                intent.putExtra("use_ccpa", true);
                activityResultHelper2.launchWithCallback(intent, resultCallback);
                return;
            case 16:
                TermsPrivacyActivity termsPrivacyActivity = (TermsPrivacyActivity) obj;
                termsPrivacyActivity.getClass();
                // The screen event is posted before the privacy link is opened, so it is recorded
                // even if opening the link fails.
                AnalyticsHelper.postAnalyticsTask(new ScreenEvent("Terms & Privacy (Under More)"));
                LinkOpener.open(termsPrivacyActivity, termsPrivacyActivity.getString(R.string.privacy_health_data_link));
                return;
            case 17:
                ((GenericMessageDialog) obj).dialog.dismiss();
                return;
            // Any kind without its own case ends here and must carry a VideoCallActivity.
            default:
                ((VideoCallActivity) obj).onFlipCamera(view);
                return;
        }
    }
}
