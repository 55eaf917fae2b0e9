/*
 * One click listener class serves many screens. The constructor stores a target object and a
 * caseId, and onClick switches on caseId, casts target to the type that case expects and runs that
 * screen's click action. A target of the wrong type for its caseId fails with a ClassCastException
 * only at click time, so every creation site must pair the id with the matching object. Ids with
 * no case of their own, such as 5 and 14, fall to the default branch. That branch passes target
 * and the clicked view to the static com.instabug.bug.internal.video.d.f.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.device.CannedMessageEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;
import com.cybemex.gizmoguard.flow.main.security_pin.SetTimeOutPinActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.LearnAboutPermissionsActivity;
import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.util.List;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Held for the listener's whole lifetime, so the screen or view holder it points to stays
     * reachable while any view keeps this listener.
     */
    public final Object target;
    /**
     * Chooses the branch in onClick and is fixed at construction.
     */
    public final int caseId;

    public DispatchingClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            // Moves the single selection in an avatar list. The old row and the new row are both
            // refreshed so that only the new one draws as selected. If a selection model is set,
            // the change listener is notified and the hint text is updated for the chosen
            // caregiver.
            case 0: {
                AvatarAdapter.AvatarViewHolder avatarViewHolder = (AvatarAdapter.AvatarViewHolder) target;
                AvatarAdapter avatarAdapter = avatarViewHolder.adapter;
                int pos = avatarViewHolder.getLayoutPosition();
                int prevSelected = avatarAdapter.selectedPosition;
                // A negative selectedPosition means nothing was selected yet, so there is no old
                // row to redraw.
                if (prevSelected >= 0) {
                    avatarAdapter.notifyItemChanged(prevSelected);
                }

                avatarAdapter.selectedPosition = pos;
                // getLayoutPosition returns -1 when the holder is not laid out. The adapter still
                // stores that value, but no row is refreshed.
                if (pos >= 0) {
                    avatarAdapter.notifyItemChanged(pos);
                }

                if (avatarAdapter.selectionModel != null) {
                    DrawableTranscoder update = avatarAdapter.changeListener;
                    if (update != null) {
                        update.notifyStateChanged();
                    }
                    CaregiverHost host = avatarAdapter.selectionModel;
                    AvatarAdapter.AvatarItem caregiver = avatarAdapter.items.get(avatarViewHolder.getLayoutPosition());
                    int caregiverIndex = avatarViewHolder.getLayoutPosition();
                    // host.host is cast to StartAddingContactFragment, so this branch only works
                    // when the selection model's host is that fragment.
                    StartAddingContactFragment startAddingContactFragment = (StartAddingContactFragment) host.host;
                    Logger2.logWithTag("onSelectCaregiver", caregiverIndex + ":" + caregiver.name);
                    view.requestFocus();
                    // The buddies hint shows only for a caregiver that is not highlighted and has
                    // the watch icon. Otherwise it is removed from layout.
                    if (!caregiver.highlighted && caregiver.watchIconVisible) {
                        startAddingContactFragment.binding.infoText.setText(startAddingContactFragment.getString(R.string.add_contact_as_buddies_info3, new Object[]{caregiver.name}));
                        startAddingContactFragment.binding.infoAcknowledge.setVisibility(View.VISIBLE);
                    } else {
                        startAddingContactFragment.binding.infoAcknowledge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Records APP_RATED in shared preferences with apply, which writes asynchronously, and
            // then closes the rating sheet.
            case 1: {
                RatingSheetFragment ratingSheetFragment = (RatingSheetFragment) target;
                ratingSheetFragment.getClass();
                ConnectivityUtils.getPreferences().edit().putBoolean("APP_RATED", true).apply();
                ratingSheetFragment.dismiss();
                break;
            }
            // Opens the permissions explanation screen for the buddy level and waits for a result.
            // Nothing happens when getActivity returns null, which is the case once the fragment
            // is detached from its activity.
            case 2: {
                AddContactAsBuddyFragment addContactAsBuddyFragment = (AddContactAsBuddyFragment) target;
                ComponentActivity activity = addContactAsBuddyFragment.getActivity();
                int i = LearnAboutPermissionsActivity.REQUEST_CODE;
                if (activity != null) {
                    Intent intent = new Intent(activity, LearnAboutPermissionsActivity.class);
                    intent.putExtra("permission_level_entry", R.string.permission_level_entry_buddy);
                    activity.startActivityForResult(intent, LearnAboutPermissionsActivity.REQUEST_CODE);
                }
                break;
            }
            // Asks the navigation callback to show the ringtone screen for the current device id.
            // deviceData must be set before the click, because getDevice is called on it without a
            // null check.
            case 3: {
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) target;
                deviceSettingsFragment.navigationCallback.showRingtone(deviceSettingsFragment.deviceData.getDevice().getId());
                Logger2.log("onRingtoneClick");
                break;
            }
            // Two-step PIN entry. The first click, when isConfirming is false, switches the dialog
            // to confirm mode and clears the digits for re-entry. The next click stores pinCode
            // and shows the saved dialog.
            case 4: {
                DialogCreateCodePin dialogCreateCodePin = (DialogCreateCodePin) target;
                if (dialogCreateCodePin.isConfirming) {
                    // The PIN is stored before the dialog appears, so it stays saved even if the
                    // dialog is dismissed right away.
                    PinCodeStore.setPinCode(dialogCreateCodePin.pinCode);
                    AlertDialog dialog = new AlertDialog.Builder(dialogCreateCodePin).setView(R.layout.security_pin_saved).create();
                    dialog.setOnDismissListener(new DialogDismissListener(dialogCreateCodePin));
                    // show() comes before the findViewById calls because the AlertDialog inflates
                    // its setView content only when it is shown; earlier lookups would return
                    // null.
                    dialog.show();
                    dialog.findViewById(R.id.closeDialog).setOnClickListener(new DialogClickListener(0, dialogCreateCodePin, dialog));
                    dialog.findViewById(R.id.YesButton).setOnClickListener(new ClickDispatcher(0, dialogCreateCodePin, dialog));
                    // When an existing PIN is being changed, only the success text differs; the
                    // rest of the dialog stays the same.
                    if (dialogCreateCodePin.isChangingPin) {
                        ((TextView) dialog.findViewById(R.id.pin_saved_tv)).setText(R.string.pin_changed_success);
                    }
                } else {
                    dialogCreateCodePin.isConfirming = true;
                    dialogCreateCodePin.btnSend.setText(dialogCreateCodePin.getText(R.string.btn_enter));
                    dialogCreateCodePin.clearPinInput();
                    if (dialogCreateCodePin.isChangingPin) {
                        dialogCreateCodePin.createPinTv.setText(dialogCreateCodePin.getString(R.string.pin_code_re_enter_new_digit_code));
                    } else {
                        dialogCreateCodePin.createPinTv.setText(dialogCreateCodePin.getString(R.string.pin_code_re_enter_new_code));
                    }
                    dialogCreateCodePin.pinInfoTv.setVisibility(View.GONE);
                    dialogCreateCodePin.btnSecurityPinNext.setVisibility(View.GONE);
                    dialogCreateCodePin.digit1.requestFocus();
                    // Shows the keyboard for the focused view. When no view has focus, a new View
                    // is passed instead so that showSoftInput still gets a non-null view.
                    InputMethodManager inputMethodManager = (InputMethodManager) dialogCreateCodePin.getSystemService("input_method");
                    View currentFocus = dialogCreateCodePin.getCurrentFocus();
                    if (currentFocus == null) {
                        currentFocus = new View(dialogCreateCodePin);
                    }
                    inputMethodManager.showSoftInput(currentFocus, 0);
                }
                break;
            }
            // Logs the download endpoint and uses a fixed archive file name when downloadInfo has
            // a null or empty name. It then runs DownloadLogsTask behind a progress dialog with
            // the downloading-file text.
            case 6: {
                DownloadAskGizmoFile downloadAskGizmoFile = (DownloadAskGizmoFile) target;
                int i = DownloadAskGizmoFile.REQUEST_CODE;
                Logger2.logValue("Ask Gizmo URL", "url = https://api.service.example/device/ai/logs.download");
                String str2 = downloadAskGizmoFile.downloadInfo.fileName;
                if (str2 == null || str2.isEmpty()) {
                    str2 = "GizmoAskandLearn-interaction-data.zip";
                }
                CommonUtils.showProgressDialogAndRun(downloadAskGizmoFile, R.string.downloading_file, R.string.manage_apps_dialog_text, new DownloadLogsTask(downloadAskGizmoFile, downloadAskGizmoFile, str2));
                break;
            }
            // Hands the click to the activity's own back handling.
            case 7: {
                GroupChatMessageTabActivity groupChatMessageTabActivity = (GroupChatMessageTabActivity) target;
                groupChatMessageTabActivity.handleBackClick();
                break;
            }
            // Hands the click to the maintenance screen's clear-logs handler.
            case 8: {
                ((MaintenanceActivity) target).onClearLogsTvClicked();
                break;
            }
            // Checks every canned message before saving. Each message is trimmed in place. The
            // first one that is empty or a single space stops the check and shows an error box
            // instead of saving.
            case 9: {
                MessageCannedEditFragment messageCannedEditFragment = (MessageCannedEditFragment) target;
                Logger2.log("_binding.ivMessageCannedValid.setOnClickListener");
                KeyboardUtils.hideKeyboard(messageCannedEditFragment.getActivity());
                List<CannedMessageEntity> list = messageCannedEditFragment.cannedMessagesAdapter.messages;
                boolean allValid = true;
                // The loop condition stops at the first invalid message, so later messages are not
                // trimmed. For example, with three messages where the second is blank, the third
                // keeps its surrounding spaces.
                for (int i2 = 0; i2 < list.size() && allValid; i2++) {
                    list.get(i2).setMessage(list.get(i2).getMessage().trim());
                    if (list.get(i2).getMessage() == null || list.get(i2).getMessage().isEmpty() || list.get(i2).getMessage().equals(" ")) {
                        allValid = false;
                    }
                }
                if (allValid) {
                    // An empty list passes the check but saves nothing, so no progress dialog
                    // appears.
                    if (!list.isEmpty()) {
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            CannedMessageEntity entity = list.get(i3);
                        }
                        // Saves the trimmed list in BackgroundUpdateTask behind a progress dialog,
                        // passing 0 for both text resources.
                        CommonUtils.showProgressDialogAndRun(messageCannedEditFragment.getContext(), 0, 0, new BackgroundUpdateTask(messageCannedEditFragment, list));
                    }
                } else {
                    Context context3 = messageCannedEditFragment.getContext();
                    GenericMessageBox genericMessageBox = new GenericMessageBox(context3);
                    genericMessageBox.titleTextRes = R.string.canned_message_error_title;
                    genericMessageBox.titleArgs = null;
                    genericMessageBox.messageTextRes = R.string.canned_message_please_enter_a_value;
                    genericMessageBox.messageArgs = null;
                    genericMessageBox.show2();
                }
                break;
            }
            // Opens a dialog at the bottom of the screen with cancel, edit and delete actions for
            // the messages screen.
            case 10: {
                MessageFragment messageFragment = (MessageFragment) target;
                DeviceEntity device = null;
                Dialog dialog = new Dialog(view.getContext(), R.style.AlertDialogViewBottomMessage);
                dialog.setContentView(R.layout.more_message_layout);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // A full-width sheet at the bottom, shifted by the y offset.
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.y = -100;
                window.setAttributes(attributes);
                dialog.show();
                // Cancel is wired to ActionClickListener3 with id 13 and delete to
                // DialogClickListener3 with id 3, and both receive this dialog.
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ActionClickListener3(dialog, 13));
                Button button = (Button) dialog.findViewById(R.id.edit_messages);
                Button button2 = (Button) dialog.findViewById(R.id.delete_messages);
                DeviceData deviceData = messageFragment.device;
                if (deviceData != null) {
                    device = deviceData.getDevice();
                }
                // Edit is hidden (INVISIBLE, which keeps its space) for the caregiver
                // role or when no device is known. Cancel and delete are always wired.
                if (device != null) {
                    if (device.getUserDeviceAccess().hasCaregiverRole()) {
                        button.setVisibility(View.INVISIBLE);
                    }
                    // The edit listener gets the device resolved above, so it acts on the device
                    // known when the dialog opened.
                    button.setOnClickListener(new ClickDispatcher7(messageFragment, 1, dialog, device));
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
                button2.setOnClickListener(new DialogClickListener3(3, messageFragment, dialog));
                break;
            }
            // Runs the presenter's action only when a presenter is set, and then dismisses the
            // dialog in both cases, so a null presenter still closes it.
            case 11: {
                ProceedDialog proceedDialog = (ProceedDialog) target;
                RatingProductCallback ratingProductCallback = proceedDialog.presenter;
                if (ratingProductCallback != null) {
                    ratingProductCallback.onAction();
                }
                proceedDialog.dialog.dismiss();
                break;
            }
            // Switches the navigation bar to the Kids tab.
            case 12: {
                NavigationBarFragment navigationBarFragment = (NavigationBarFragment) target;
                navigationBarFragment.onTabClicked(PageTab.Kids);
                break;
            }
            // Opens a fixed support web page through an ACTION_VIEW intent started from the page's
            // activity.
            case 13: {
                CantConnectPairingPage cantConnectPairingPage = (CantConnectPairingPage) target;
                cantConnectPairingPage.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://support.example/knowledge-base-235545/")));
                break;
            }
            // Saves the chosen PIN timeout under PinDuration and closes the screen. Without a
            // PinCodeStore instance it logs an error and stops, leaving the activity open.
            case 15: {
                SetTimeOutPinActivity setTimeOutPinActivity = (SetTimeOutPinActivity) target;
                int duration = setTimeOutPinActivity.selectedDuration;
                if (PinCodeStore.instance == null) {
                    Logger2.logError("operation aborted as no instance!");
                    break;
                }
                SharedPreferences.Editor editor = PinCodeStore.instance.prefs.edit();
                editor.putInt("PinDuration", duration);
                editor.apply();
                setTimeOutPinActivity.finish();
                break;
            }
            // Calls updateToTime, flips toExpanded (true becomes false, false becomes true) and
            // sets validationReady.
            case 16: {
                AlertTimeFragment alertTimeFragment = (AlertTimeFragment) target;
                alertTimeFragment.updateToTime();
                alertTimeFragment.toExpanded ^= true;
                alertTimeFragment.validationReady = true;
                break;
            }
            default: {
                com.instabug.bug.internal.video.d.f((com.instabug.bug.internal.video.d) target, view);
                break;
            }
        }
    }
}
