/*
 * Routes a View click to one of 24 actions chosen by a fixed kind number, casting the stored
 * target to the type that kind expects. Kinds 0 to 22 each serve one screen or row, such as the
 * rating sheet, chat group exit, contacts, device replacement, settings dialogs, alerts, media
 * sharing and tab navigation. Every other kind falls to the security PIN dialog. The creator must
 * pair each kind with the right target type, because a mismatch fails only at click time with a
 * ClassCastException. Kind 18 builds a save/share dialog and wires its save button back to this
 * class as kind 19, so the two kinds work as a pair.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceSettingsEntity;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.PictureCallback;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.replace_device.ReplaceDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.ManageInformationActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmoguard.maintenance.RadioListAdapter;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;
import com.cybemex.gizmopal.R;

import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Click listener that dispatches to one of several targets, selected by a kind index.
 */
public final class DispatchingClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int _Kind;
    /**
     * Alternate implementations are stored as the Object so cast correctly when switching.
     */
    public final Object target;

    /**
     * Arguments are target first, then kind; for example new
     * DispatchingClickListener2(shareDialog, 19) yields the save-button action of the share
     * dialog.
     */
    public DispatchingClickListener2(final Object instance, final int kind) {
        this._Kind = kind;
        this.target = instance;
    }

    @Override
    public final void onClick(final View v) {

        // Each case returns straight away, so at most one action runs per click.
        final int kind = this._Kind;

        switch(kind){

            case 0: {
                // This branch only expands the sheet, hiding the collapsed layout and showing the
                // expanded one; nothing here collapses it again.
                final RatingSheetFragment context = (RatingSheetFragment)target;
                context.binding.collapsedView.setVisibility(View.GONE);
                context.binding.expandedView.setVisibility(View.VISIBLE);
                return;
            }

            case 1: {
                final ChatGroupDetailsActivity context = (ChatGroupDetailsActivity)target;

                // With no chat group loaded, the click does nothing.
                final ChatGroupEntity chatGroupEntity = context.chatGroup;
                if (chatGroupEntity != null) {
                    final long chatGroupId = chatGroupEntity.groupId;

                    // The owner is offered exit-and-delete, while other members are offered exit
                    // only. Both listeners get the group id and the activity twice, and cancel is
                    // a tertiary button with no action attached.
                    final boolean groupOwner = context.isOwner;
                    if (groupOwner) {
                        final GenericMessageBox messageBox = new GenericMessageBox(context);
                        messageBox.titleTextRes = R.string.manage_chat_group_exit_delete_title;
                        messageBox.titleArgs = null;
                        messageBox.messageTextRes = R.string.manage_chat_group_exit_delete_message;
                        messageBox.messageArgs = null;
                        messageBox.setPrimaryButton(R.string.manage_chat_group_exit_delete, new DeleteChatGroupListener(chatGroupId, context, context));
                        messageBox.tertiaryButtonTextRes = StringIds.btn_cancel;
                        messageBox.tertiaryAction = null;
                        messageBox.show();
                    } else {
                        final GenericMessageBox messageBox = new GenericMessageBox(context);
                        messageBox.titleTextRes = R.string.manage_chat_group_exit_only_title;
                        messageBox.titleArgs = null;
                        messageBox.messageTextRes = R.string.manage_chat_group_exit_only_message;
                        messageBox.messageArgs = null;
                        messageBox.setPrimaryButton(R.string.manage_chat_group_exit_only, new LeaveChatGroupListener(chatGroupId, context, context));
                        messageBox.tertiaryButtonTextRes = StringIds.btn_cancel;
                        messageBox.tertiaryAction = null;
                        messageBox.show();
                    }
                }
                return;
            }

            case 2: {
                final AddContactAsBuddyFragment fragment = (AddContactAsBuddyFragment)target;

                final Bundle bundle = new Bundle();
                bundle.putString("action", "actionAdd");
                bundle.putStringArrayList("buddiesAdded", fragment.adapter.selectedKeys);
                bundle.putStringArrayList("buddiesRemoved", fragment.adapter.deselectedKeys);
                // Publishes the adapter's selected and deselected keys to the parent fragment
                // manager under result key "j". Whatever listens for that key receives the bundle,
                // and action is always actionAdd here.
                fragment.getParentFragmentManager().setFragmentResult("j",bundle);
                return;
            }

            /////////////////// Contacts ////////////////////
            case 3: {
                final ContactOverviewFragment fragment = (ContactOverviewFragment)target;
                // A stored picture key marks that the contact already has a picture.
                // onPictureClicked receives that flag along with a callback bound to this
                // fragment.
                final boolean hasPicture = fragment.readPictureKey() != null;
                fragment.contactController.onPictureClicked(hasPicture, new PictureCallback(fragment));
                return;
            }

            case 4: {
                // The host activity of the dashboard tab is passed as is to the registration
                // screen's start method.
                final DashboardTabFragment context = (DashboardTabFragment) DispatchingClickListener2.this.target;

                final FragmentActivity _context = context.getActivity();

                RegisterKidDeviceActivity.start(_context);
                return;
            }

            case 5: {
                final DeleteAccountActivity context = (DeleteAccountActivity)target;

                // Kind 5 hands the clicked view to the activity's own cancel handler.
                context.onCancelDeletion(v);
                return;
            }

            case 6:{
                final RadioListAdapter.RadioViewHolder context = (RadioListAdapter.RadioViewHolder)target;

                // Only checks this row's radio button; this branch never unchecks it.
                context.binding.radio.setChecked(true);

                return;
            }

            case 7: {
                final ReplaceDoneStep context = (ReplaceDoneStep)target;

                // The presenter is cast to ReplaceFlowState so that its activity can host the
                // dialog. The kid's name becomes the single message argument, wrapped in a
                // TextHolder.
                final BaseKidPagerFragment presenter = context.presenter;
                final String buddy_name = presenter.kidProfile.getName();
                final ReplaceDeviceActivity activity = ((ReplaceDeviceActivity.ReplaceFlowState) presenter).activity;

                final GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = R.string.replace_flow_contact_title;
                messageBox.titleArgs = null;
                final Object[] messageArgs = new Object[1];
                final TextHolder textHolder = new TextHolder();
                textHolder.text = buddy_name;
                messageArgs[0] = textHolder;
                messageBox.messageTextRes = R.string.replace_flow_contact_message;
                messageBox.messageArgs = messageArgs;
                // Add and cancel both use listener kind 0 on this step, one through
                // DialogActionListener and the other through DialogActionListener2.
                messageBox.setPrimaryButton(R.string.replace_flow_contact_btnAdd, new DialogActionListener(context, 0));
                final DialogActionListener2 cancelListener = new DialogActionListener2(context, 0);
                messageBox.tertiaryButtonTextRes = R.string.replace_flow_contact_btnCancel;
                messageBox.tertiaryAction = cancelListener;
                messageBox.show();
                return;
            }

            case 8: {
                final ReplaceSupportPage context = (ReplaceSupportPage)target;
                context.resetAndFinish();
                return;
            }

            case 9: {
                // The dialog is built on the fragment's activity, so the fragment must still be
                // attached when clicked.
                final DeviceSettingsFragment context = (DeviceSettingsFragment)target;
                final FragmentActivity activityContext = context.getActivity();

                final GenericMessageBox messageBox = new GenericMessageBox(activityContext);
                messageBox.titleTextRes = R.string.device_settings_force_sync_popup_title;
                messageBox.titleArgs = null;
                messageBox.messageTextRes = R.string.device_settings_force_sync_popup_description;
                messageBox.messageArgs = null;
                messageBox.primaryButtonTextRes = R.string.device_settings_force_sync_popup_positive_btn;
                messageBox.primaryAction = null;
                // The confirm button runs ActionRunner kind 2 on the settings fragment, replacing
                // the null set just above; cancel is given text only.
                messageBox.primaryAction = new ActionRunner(context, 2);
                messageBox.tertiaryButtonTextRes = StringIds.btn_cancel;
                messageBox.show();
                return;
            }

            case 10: {
                final CheckBox context = (CheckBox)target;

                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state. That state is written asynchronously under realTimeWarning
                // through apply.
                final boolean isChecked = context.isChecked();

                SettingsPrefs.getSettings()
                        .edit()
                        .putBoolean("realTimeWarning", isChecked)
                        .apply();
                return;
            }

            case 11: {
                final ContactViewModel context = (ContactViewModel)target;

                final KidContactAdapter adapter = context.adapter;
                // The adapter's count acts as the cap. With a count of 10, 10 or more items shows
                // the oversize warning with 10 as its argument, while 9 items opens the picker.
                final int size = adapter.items.size();
                final int parentage = adapter.count;

                if (size >= parentage) {
                    final FragmentActivity activity = context.getActivity();
                    final GenericMessageBox messageBox = new GenericMessageBox(activity);
                    messageBox.setTitleText("Warning");
                    final Object[] messageArgs = {parentage};
                    messageBox.messageTextRes = R.string.contacts_address_book_oversize;
                    messageBox.messageArgs = messageArgs;
                    messageBox.primaryButtonTextRes = StringIds.btn_ok;
                    messageBox.primaryAction = null;
                    messageBox.show();
                } else {
                    // The picker is launched through the result helper, so its result returns to
                    // the view model rather than the activity.
                    final ActivityResultHelper activityStarter = context.resultHelper;

                    final AddEditContactActivity.Mode mode = AddEditContactActivity.Mode.SelectContact;
                    final String deviceId = context.device.getId();

                    // Without a helper or its context, nothing opens and an assertion is reported
                    // instead.
                    if (activityStarter == null || activityStarter.getContext() == null) {
                        AppContext.reportAssertion("activityStarter can't be null!", false);
                    } else {

                        final Intent intent = new Intent(activityStarter.getContext(), AddEditContactActivity.class);
                        // The mode enum goes in as a Serializable extra under startWay, and the
                        // device id goes under deviceUId.
                        intent.putExtra("startWay", mode);
                        intent.putExtra("deviceUId", deviceId);
                        activityStarter.launch(intent);
                    }
                }
                return;
            }

            case 12: {
                final KidWalkingAddOrEditFragment context = (KidWalkingAddOrEditFragment)target;

                final DeviceSettingsEntity settings = context.deviceSettings;
                // Acts only when stored settings have tracking on but the toggle has been switched
                // off; any other click leaves the settings untouched.
                if (settings != null && settings.isActivityTrackingEnabled() && !context.binding.activateToggle.isChecked()) {

                    if (context.deviceSettings.isActivityTrackingEnabled() && !context.binding.activateToggle.isChecked()) {
                        // Turning tracking off also clears its rewards, report time and goal. The
                        // background task then saves this same settings object, not a copy, behind
                        // a progress dialog.
                        context.deviceSettings.setActivityTrackingEnabled(false);
                        context.deviceSettings.setActivityTrackingRewards(null);
                        context.deviceSettings.setActivityTrackingReportTime(null);
                        context.deviceSettings.setActivityTrackingGoal(0);
                        final Context ctx = context.getContext();
                        final DeviceData deviceData = context.deviceData;
                        final DeviceSettingsEntity settingsCopy = context.deviceSettings;
                        CommonUtils.showProgressDialogAndRun(ctx, 0, 0, new BackgroundUpdateTask(deviceData, settingsCopy, context));
                    }
                    else {
                        context.applyActivityState(KidWalkingAddOrEditFragment.ActivityState.ACTIVATED);
                    }
                }
                return;
            }

            case 13: {
                final LocationAlertFragment context = (LocationAlertFragment)target;
                // Without an alert there are no place details to show, so a short yellow toast
                // reports the failure instead.
                if (context.alert != null){
                    context.showPlaceDetails();
                } else {
                    final GenericMessageDialog toast = AppToast.create(context.getContext(), ToastStyle.Yellow);
                    toast.messageResId = R.string.location_none_failure;
                    toast.messageArgs = null;
                    toast.setShortDuration();
                    toast.show();
                }
                return;
            }

            case 14: {

                final AlertsAdapter.AlertViewHolder context = (AlertsAdapter.AlertViewHolder)DispatchingClickListener2.this.target;
                final AlertsAdapter contextAdapter = (AlertsAdapter) context.getBindingAdapter();

                // Clicks are ignored when the adapter is gone, has no callback, or the row is
                // unbound. Position -1 is RecyclerView.NO_POSITION, which a row reports while it
                // is being removed or rebound.
                final AlertsAdapterCallback owner = contextAdapter == null ? null : contextAdapter.callback;

                if ( owner != null && context.getBindingAdapterPosition() != -1) {

                    final ArrayList<AlertsAdapter.AlertItem> items = contextAdapter.items;
                    // Outside edit mode the click only reports the item and never removes
                    // anything.
                    if (!contextAdapter.editMode) {

                        owner.onAlertClicked(items.get(context.getBindingAdapterPosition()));
                        return;
                    }

                    // In edit mode a click deletes the alert, but only when the fragment's first
                    // device grants the parent role.
                    AlertsAdapter.AlertItem item = items.get(context.getBindingAdapterPosition());
                    final KidLocationAlertsFragment kidFragment = owner.fragment;

                    final DeviceData currentDevice = kidFragment.getFirstDevice();
                    if (currentDevice != null && currentDevice.getDevice().getUserDeviceAccess().hasParentRole()) {
                        final Long alertId = item.serverId;
                        final String alertKey = item.deviceId;

                        // Location alerts use their own removal call. All other types go through
                        // removeAlarm with a flag that is true only for RANGE alerts.
                        final boolean isLocationAlert = AlertsAdapter.AlertItem.AlertType.LOCATION == item.type;

                        if (isLocationAlert) {
                            kidFragment.helper
                                    .removeLocationAlarm(alertId, alertKey);
                        } else {

                            final boolean labelAlert = item.type == AlertsAdapter.AlertItem.AlertType.RANGE;
                            kidFragment.helper
                                    .removeAlarm(alertId, alertKey, labelAlert);
                        }
                    }
                }
                return;
            }

            case 15: {
                // Kind 15 delegates to the activity's force-sync handler with no confirmation
                // step.
                final MaintenanceActivity context = (MaintenanceActivity) target;

                context.onForceSync();
                return;
            }

            case 16: {
                ManageContactsFragment context = (ManageContactsFragment)target;

                // getActivity is null once the fragment is detached; in that case an assertion is
                // reported and nothing opens.
                final Context activity = context.getActivity();

                final AddEditContactActivity.Mode mode = AddEditContactActivity.Mode.AddNewFreshContact;

                if (activity != null) {

                    final Intent intent = new Intent(activity, AddEditContactActivity.class);
                    intent.putExtra("startWay", mode);
                    activity.startActivity(intent);
                } else {
                    AppContext.reportAssertion("context can't be null!", false);
                }
                return;
            }

            case 17: {

                final ManageInformationActivity context = (ManageInformationActivity)target;
                // The collect season is set to end 30 minutes from now.
                final long endSeasonIn30Mins = PrivacyEventTracker.collectSeasonEnd = (DateTime.getTrueEpochTime() + 1800L);
                // The same end time is stored in the static PrivacyEventTracker.collectSeasonEnd
                // and logged. getTrueEpochTime is read in seconds here, matching the seconds
                // formatter.
                Logger2.logFormatted(
                        "The collect season start from now: %s",
                        DateTime.formatEpochTimestampInSeconds(endSeasonIn30Mins)
                );
                final Intent intent = new Intent(context, TabsActivity.class);
                // CLEAR_TOP finishes any activities above an existing TabsActivity in its task,
                // and NEW_TASK allows the start from this activity's context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);

                return;
            }

            case 18:{
                final MediaGalleryBottomBarFragment context = (MediaGalleryBottomBarFragment)target;
                final MediaGalleryBottomBarFragment.BottomBarCallback listener = context.listener;

                if (listener != null) {
                    // With no listener, or with a removal request that has no content, control
                    // falls through to the nothing-to-share toast.
                    final MediaRemovalRequest requeue = listener.createRemovalRequest();

                    if (requeue.hasContent()){
                        // The host is held through a Reference whose get returns null once it is
                        // cleared. In that case the click only logs and stops, before any dialog
                        // is built.
                        final Reference hostReference = context.host;

                        // Save and share receive the same request and DelegatingCallback2 kind 14,
                        // so both paths report back to this fragment.
                        final DelegatingCallback2 callback = new DelegatingCallback2(context, 14);

                        final ActivityResultHelper helper = (ActivityResultHelper) hostReference.get();
                        if (helper == null) {
                            Logger2.log("sharing aborted as no longer strong reference on Activity!");
                            return;
                        }
                        final Context context2 = helper.getContext();
                        final SaveShareDialog shareDialog = new SaveShareDialog(context2);
                        shareDialog.listener = new SaveMediaAction(context2, requeue, callback);

                        shareDialog.callback = new ShareMediaAction(hostReference, 1, requeue, callback);

                        final Dialog dialog = shareDialog.dialog;
                        // The buttons are looked up after show, since show creates the dialog's
                        // content views. Save routes back here as kind 19, and share goes through
                        // ViewClickDispatcher kind 16.
                        dialog.show();
                        Button save = dialog.findViewById(R.id.save_action);
                        Button share = dialog.findViewById(R.id.share_action);

                        save.setOnClickListener( new DispatchingClickListener2(shareDialog, 19) );
                        share.setOnClickListener( new ViewClickDispatcher(shareDialog, 16) );
                        return;
                    }
                }
                // The toast uses the clicked view's context because no host may be available on
                // this path.
                final GenericMessageDialog toast = AppToast.create(v.getContext(), ToastStyle.Yellow);
                toast.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                toast.setShortDuration();
                toast.messageText = "There is nothing to share!";
                toast.show();
                return;
            }

            case 19:{

                final SaveShareDialog context = (SaveShareDialog) target;

                // The save action runs only when set, but the dialog is dismissed either way.
                final SaveMediaAction listener = context.listener;
                if (listener != null) {
                    listener.perform();
                }
                context.dialog.dismiss();
                return;
            }

            case 20:{
                final NavigationBarFragment context = (NavigationBarFragment)target;

                // Kind 20 selects the More tab as if it had been tapped in the navigation bar.
                context.onTabClicked(PageTab.More);

                return;
            }

            case 21:{
                final QuietTimeFragment context = (QuietTimeFragment)target;

                final DeviceData device = context.deviceData;

                // deviceData must be non-null here, since its spec is read without a check.
                final Context context2 = v.getContext();

                // The box explains school mode for this watch's kid, in the GW3 or the legacy wording.
                final boolean gw3 = device.getDeviceSpec().belongsToGW3Family();
                // Only the wording differs between the two families; the first kid profile name
                // fills the message in both.
                final GenericMessageBox block = new GenericMessageBox(context2);
                block.titleTextRes = gw3 ? R.string.toggle_school_mode_toast_title : R.string.toggle_school_mode_toast_legacy_title;
                block.messageTextRes = gw3 ? R.string.toggle_school_mode_toast_description : R.string.toggle_school_mode_toast_legacy_description;
                block.messageArgs = new Object[]{device.getFirstKidProfileName()};
                block.primaryButtonTextRes = StringIds.btn_got_it;
                block.primaryAction = null;
                block.show();

                return;
            }

            case 22:{

                final RatingProductActivity context = (RatingProductActivity) target;
                // Kind 22 passes the clicked view to the activity's post-review handler.
                context.onPostReview(v);

                return;
            }

            ///////////////////// Security PIN
            default:{
                // Every kind outside 0 to 22 ends here, so this target must be a DialogCreateCodePin.
                final DialogCreateCodePin context = (DialogCreateCodePin) target;

                // The PIN dialog is itself a Context, and that context provides the toasts and
                // strings below.
                final Context context2 = context;
                if (TextUtils.isEmpty(context.digit1.getText()) ||
                        TextUtils.isEmpty(context.digit2.getText()) ||
                        TextUtils.isEmpty(context.digit3.getText()) ||
                        TextUtils.isEmpty(context.digit4.getText())) {// 输入框有空时
                    final GenericMessageDialog toast = AppToast.create(context2, ToastStyle.Yellow);
                    toast.messageText = context2.getString(R.string.security_pin_create_error_no_enough_digits);
                    toast.setShortDuration();
                    toast.show();
                } else {    // 全部4个框都有输入

                    // A box whose text is not all digits keeps -1, which no real digit matches. If
                    // all four boxes are non-digit, they are all -1 and the same-digits error
                    // shows.
                    int pin1 = -1, pin2 = -1, pin3 = -1, pin4 = -1;

                    if (TextUtils.isDigitsOnly(context.digit1.getText())) {
                        pin1 = Integer.parseInt(context.digit1.getText().toString());
                    }
                    if (TextUtils.isDigitsOnly(context.digit2.getText())) {
                        pin2 = Integer.parseInt(context.digit2.getText().toString());
                    }
                    if (TextUtils.isDigitsOnly(context.digit3.getText())) {
                        pin3 = Integer.parseInt(context.digit3.getText().toString());
                    }
                    if (TextUtils.isDigitsOnly(context.digit4.getText())) {
                        pin4 = Integer.parseInt(context.digit4.getText().toString());
                    }
                    // Rejects four equal digits such as 7,7,7,7 with a toast and returns without
                    // saving anything.
                    if (pin1 == pin2 && pin1 == pin3 && pin1 == pin4) {
                        final GenericMessageDialog toast = AppToast.create(context2, ToastStyle.Yellow);
                        toast.messageText = context2.getString(R.string.security_pin_create_error_same_digits);
                        toast.setShortDuration();
                        toast.show();
                        return;
                    } else if ( pin3 == pin4 - 1 && pin2 == pin3 - 1 && pin1 == pin2 - 1) {
                        final GenericMessageDialog toast = AppToast.create(context2, ToastStyle.Yellow);
                        toast.messageText = context2.getString(R.string.security_pin_create_error_consecutive_digits);
                        toast.setShortDuration();
                        toast.show();
                        return;
                    } else if (pin3 == pin4 + 1 && pin2 == pin3 + 1 && pin1 == pin2 + 1) {
                        final GenericMessageDialog toast = AppToast.create(context2, ToastStyle.Yellow);
                        toast.messageText = "the digits cannot be consecutive";
                        toast.setShortDuration();
                        toast.show();
                        return;
                    }

                    // The PIN is the four box texts joined in order, for example "2580", and it is
                    // hashed as UTF-8 bytes.
                    String pwd = context.digit1.getText().toString() +
                            context.digit2.getText().toString() +
                            context.digit3.getText().toString() +
                            context.digit4.getText().toString();

                    String hash;
                    try {
                        // SHA-256 must be present in every Java platform, so this lookup does not
                        // fail in practice; any failure is rethrown unchecked.
                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                        byte[] hashBytes = digest.digest(pwd.getBytes(StandardCharsets.UTF_8));
                        StringBuilder hex = new StringBuilder();
                        for (byte b : hashBytes) {
                            // Masking with 0xFF maps a negative byte into 0 to 255, and single hex
                            // digits get a leading zero. Each byte therefore yields two lowercase
                            // characters, for example 0x0A gives "0a", for 64 characters in total.
                            String temp = Integer.toHexString(b & 0xFF);
                            if (temp.length() == 1) {
                                hex.append('0');
                            }
                            hex.append(temp);
                        }
                        hash  =  hex.toString();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // Only the hex digest is stored, not the PIN digits.
                    PinCodeStore.setPinCode(hash);
                }
                return;
            }
        }

    }

}
