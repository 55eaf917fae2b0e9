/*
 * One click listener class shared by many screens: the action code fixed at construction selects a
 * single branch of onClick, and target is cast to whatever screen, dialog or helper that branch
 * expects. Branches share no state with each other; each works only through its own target. The
 * clicked view matters only to the weekday branch, which styles it as an EnhancedChoice, and to
 * the medical ID branch, which hands it to the update callback. Codes 0 to 16 have their own
 * branches, and any other code treats target as a Tooltip.
 */
package unnamed;

import android.text.style.ImageSpan;

import androidx.core.app.ShareCompat;
import androidx.core.os.BundleKt;
import kotlin.TuplesKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.transition.TransitionManager;

import com.norveno.shared.helpers.Date_Time.CalendarDate;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.MedicalIdEntity;
import com.cybemex.gizmoguard.db.entity.device.TimeAlertEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.LearnAboutPermissionsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;
import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Collections;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Cast afresh in each branch; a target whose type doesn't match the action code throws
     * ClassCastException only when the click happens.
     */
    public final Object target;
    /**
     * Selects the branch; 0 to 16 are handled explicitly and all other values fall to the Tooltip
     * branch.
     */
    public final int action;
    public ClickHandler5(Object arg0, int caller){
        this.action=caller;
        this.target=arg0;
    }

    @Override
    public final void onClick(final View view) {
        int action=this.action;
        // Used only by action 8, where it stays null unless the fragment has a device.
        String deviceId=null;
        Object obj=this.target;

        switch(action){
            case 0: {
                RatingSheetFragment fragment = (RatingSheetFragment)obj;
                // getClass() has no effect here beyond throwing NullPointerException early if
                // target is null.
                fragment.getClass();
                // The APP_RATED flag is written with apply(), which commits asynchronously, before
                // the sheet is dismissed.
                ConnectivityUtils.getPreferences().edit().putBoolean("APP_RATED", true).apply();
                fragment.dismiss();
                break;
            }
            case 1: {
                ChatGroupEditAddMembersActivity activity = (ChatGroupEditAddMembersActivity)obj;
                // Copies the adapter's added items so the dialog text, the avatars and the confirm
                // action all use the selection as it stood at click time.
                ArrayList<ChatGroupSettings> members = new ArrayList<ChatGroupSettings>(activity.membersAdapter.addedItems);
                if (GizmoApp.isDebugBuild()) {
                    for(ChatGroupSettings member: members) {
                        // Member labels are logged only in debug builds.
                        Logger2.debug("as %s", member.label);
                    }
                }

                StringBuilder builder = new StringBuilder();
                for(ChatGroupSettings member: members) {
                    // Each member becomes an HTML bullet line; members X and Y give " •
                    // &nbsp;&nbsp;&nbsp;X<br/><br/> • &nbsp;&nbsp;&nbsp;Y<br/><br/>", which is
                    // then inserted into the message template.
                    builder.append(" • &nbsp;&nbsp;&nbsp;" + member.label + "<br/><br/>");
                }

                // Exactly one member picks the singular template; zero or several pick the plural
                // one, and the same count test chooses the title and button text below.
                String s = members.size() == 1 ? activity.getString(R.string.manage_chat_group_add_member_message, builder.toString()) : activity.getString(R.string.manage_chat_group_add_members_message, builder.toString());

                int searchFrom = 0;
                SpannableString ss = new SpannableString(HtmlCompat.fromHtml(s, 0x3F));
                for(ChatGroupSettings memb: members) {
                    PictureKey picture = memb.avatar;
                    Bitmap avatarBitmap = ImageUtils.toCircleBitmap(AvatarLoader.getCachedOrCircled(memb.label, picture));

                    Drawable drawable = new BitmapDrawable(activity.getResources(), avatarBitmap);
                    // ImageSpan draws the drawable at its bounds, so the avatar is given a 48 dp
                    // square here.
                    int dp = DimensionUtils.dpToPx(48.0f);
                    drawable.setBounds(0, 0, dp, dp);
                    ImageSpan span = new ImageSpan(drawable);
                    // Each bullet in the message is replaced by the member's avatar.
                    int bulletIndex = ss.toString().indexOf("•", searchFrom);
                    // Searching resumes just past the bullet that was replaced, so the first
                    // member's avatar covers the first bullet, the second member's the second, and
                    // so on in list order.
                    searchFrom = bulletIndex + 1;
                    ss.setSpan(span, bulletIndex, searchFrom, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                GenericMessageBox messageBox = new GenericMessageBox(activity);
                messageBox.titleTextRes = members.size() == 1 ? R.string.manage_chat_group_add_member_title : R.string.manage_chat_group_add_members_title;
                messageBox.titleArgs = null;
                messageBox.messageSpannable = ss;
                // Confirming passes the snapshot list to addMembers; the cancel button set next
                // has text only and no action of its own.
                messageBox.setPrimaryButton(members.size() == 1 ? R.string.manage_chat_group_add_member_action : R.string.manage_chat_group_add_members_action, () -> activity.addMembers(members));
                messageBox.tertiaryButtonTextRes = StringIds.btn_cancel;
                messageBox.show2();
                break;
            }
            case 2: {
                AddContactAsBuddyFragment fragment = (AddContactAsBuddyFragment) obj;
                // Without a caregiver profile the click is forwarded to the binding's action
                // button instead of producing a result.
                if (fragment.caregiverProfile == null) {
                    fragment.buddiesBinding.actionButton.performClick();
                } else {
                    // The result under key "j" reports an "actionAdd" action with the caregiver's
                    // phone number as the only added buddy and an empty removed list.
                    Bundle res = BundleKt.bundleOf(TuplesKt.to("action", "actionAdd"));
                    String s = fragment.caregiverProfile.getPhoneNumber().toString();
                    res.putStringArrayList("buddiesAdded", new ArrayList(Collections.singleton(s)));
                    res.putStringArrayList("buddiesRemoved", new ArrayList());
                    fragment.getParentFragmentManager().setFragmentResult("j", res);
                }

                break;
            }
            case 3: {
                WeekdayPicker picker = (WeekdayPicker)obj;
                // The clicked view is the EnhancedChoice that was toggled; checked choices get the
                // bold typeface and unchecked ones the regular typeface.
                EnhancedChoice choice = (EnhancedChoice)view;
                Context context = choice.getContext();
                Typeface typeface = choice.isChecked() ? TypefaceCache.getBoldTypeface(context) : TypefaceCache.getRegularTypeface(context);
                choice.setTypeface(typeface);
                MultiCallback2 callback = picker.callback;
                // When the picker has no callback, only the typeface changes.
                if (callback != null) {
                    TaskAddOrEditFragment taskFragment = (TaskAddOrEditFragment) callback.target;
                    // While editing, a day change only enables the save button; for a new task the
                    // form is applied to the task at once.
                    if (taskFragment.editing) {
                        taskFragment.binding.btKidTaskAddOrEdit.setEnabled(true);
                    } else {
                        taskFragment.applyFormToTask();
                    }
                }
                break;
            }
            case 4: {
                ReplaceSupportPage supportPage = (ReplaceSupportPage) obj;
                BackPressActivity context = supportPage.host;
                // The subject names the device's MDN, so the flow state must already hold device
                // data.
                String subject = "GizmoHub was unable to replace device paired with " + supportPage.flowState.deviceData.getDevice().getMdn().toString();
                String body = ReportTextBuilder.build(GizmoApp.getAppContext(), context);
                ShareCompat.IntentBuilder composer = new ShareCompat.IntentBuilder(context);
                composer.addEmailTo("help@mail.example");
                // Subject and body are put straight on the builder's intent under the standard
                // email extra keys before the chooser opens.
                composer.getIntent().putExtra("android.intent.extra.SUBJECT", subject);
                composer.getIntent().putExtra("android.intent.extra.TEXT", body);
                composer.startChooser();
                break;
            }
            case 5: {
                InputDialogHolder inputDialogHolder = (InputDialogHolder) obj;
                // The keyboard is hidden through the dialog's owner activity before the dialog is
                // dismissed, and the listener is told only after that.
                KeyboardUtils.hideKeyboard(inputDialogHolder.dialog.getOwnerActivity());
                inputDialogHolder.dialog.dismiss();
                inputDialogHolder.listener.onConfirmed();
                break;
            }
            case 6: {
                Context context = ((HistoryAdapter) obj).context;
                // Opens the permissions explanation screen from the adapter's context.
                context.startActivity(new Intent(context, LearnAboutPermissionsActivity.class));
                break;
            }
            case 7: {
                ActionButtonFragment actionFragment = (ActionButtonFragment)obj;
                actionFragment.onActionButtonClicked();
                break;
            }
            case 8: {
                KidDeviceStatusFragment statusFragment = (KidDeviceStatusFragment)obj;
                DeviceEntity device = statusFragment.device;
                // Navigation happens only when the fragment has a device with a non-null ID;
                // otherwise the click does nothing.
                if(device != null) {
                    deviceId = device.getId();
                }

                if(deviceId != null) {
                    statusFragment.getNavigationCallback().showDeviceInfo(deviceId);
                }
                break;
            }
            case 9: {
                MedicalIdFragment fragment = (MedicalIdFragment)obj;
                KeyboardUtils.hideKeyboard(fragment.getActivity());
                // Save is disabled and all four collapsible sections are closed before the request
                // starts.
                fragment.setSaveEnabled(false);

                fragment.binding.collapsibleSectionHeight.setExpandedState(false);
                fragment.binding.collapsibleSectionWeight.setExpandedState(false);
                fragment.binding.collapsibleSectionBlood.setExpandedState(false);
                fragment.binding.collapsibleSectionBirthDate.setExpandedState(false);

                DeviceData device=fragment.device;
                // When the device has no first kid profile, the owner ID becomes the literal
                // "INVALID"; the blood type must be set, since its label is read here.
                MedicalIdEntity medicalId = new MedicalIdEntity((device.getFirstKidProfile() == null ? "INVALID" : device.getFirstKidProfile().getId()),fragment.state.firstName,fragment.state.lastName,fragment.state.isActive, fragment.state.dateTime,fragment.state.heightInches,fragment.state.weightPounds,fragment.state.bloodType.getLabel(), fragment.state.notes,fragment.state.photoUrl);
                Context context = fragment.getContext();
                DeviceData deviceData = fragment.device;
                CalendarDate birthDate= fragment.state.dateTime;
                WearerMedicalIdUpdateCallback updateCallback=new WearerMedicalIdUpdateCallback(fragment, fragment.getContext(), view);

                boolean isCreate = false;
                // A device without a medical ID takes the create path, which picks the creating
                // message and tells MedicalIdSaveTask to create; otherwise it updates.
                if(deviceData.getMedicalId() == null) {
                    isCreate = true;
                }
                // The task runs behind a progress dialog, and the clicked view goes to
                // WearerMedicalIdUpdateCallback along with the fragment.
                CommonUtils.showProgressDialogAndRun(context,(isCreate ? R.string.creating_medical_id : R.string.updating_medical_id), 0, new MedicalIdSaveTask(isCreate,deviceData,medicalId,birthDate,updateCallback));
                break;
            }
            case 10: {
                MediaBackupToast toast = (MediaBackupToast) obj;
                toast.onActionClicked();
                break;
            }
            case 11: {
                ProceedDialog proceedDialog = (ProceedDialog) obj;
                proceedDialog.dialog.dismiss();
                DialogActionListener2 listener = proceedDialog.listener;
                if (listener != null) {
                    // The dialog is dismissed before the listener runs; with no listener, the
                    // click only dismisses.
                    listener.onAction();
                }
                break;
            }
            case 12: {
                NavigationBarFragment fragment = (NavigationBarFragment) obj;
                // Switches to the Conversations tab the same way a tab tap would.
                fragment.onTabClicked(PageTab.Conversations);
                break;
            }
            case 13: {
                CantConnectPairingPage page = (CantConnectPairingPage) obj;
                // Opens the support article in whatever app handles ACTION_VIEW for that address.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://help.example/support/article/"));
                page.activity.startActivity(intent);
                break;
            }
            case 14: {
                SavedLocationsFragment locationsFragment = (SavedLocationsFragment) obj;
                // The delayed transition animates the layout changes caused by the toggle and the
                // list reload below.
                TransitionManager.beginDelayedTransition(locationsFragment.binding.rootLayout);
                LocationsAdapter adapter = locationsFragment.adapter;
                // Flips the adapter's actuated mode, then refills its places from the fragment's
                // locations.
                adapter.actuated = !adapter.actuated;
                locationsFragment.adapter.notifyDataSetChanged();
                LocationsAdapter currentAdapter = locationsFragment.adapter;
                ArrayList<GeoPlaceEntity> locations = locationsFragment.locations;
                ArrayList<GeoPlaceEntity> places = currentAdapter.places;
                places.clear();
                if (!locations.isEmpty()) {
                    places.addAll(locations);
                } else {
                    // With no locations the mode is forced back off: false is toggled to true and
                    // reset here, whereas with three locations false becomes true and the three
                    // places are shown.
                    currentAdapter.actuated = false;
                }

                currentAdapter.notifyDataSetChanged();
                locationsFragment.updateEmptyState();
                break;
            }
            case 15: {
                StepNavigator stepController = (StepNavigator) obj;
                // Jumps the navigator straight to step 9.
                stepController.goToStep(9);
                break;
            }
            case 16: {
                AlertTimeFragment alertFragment = (AlertTimeFragment) obj;
                // Saving is allowed when an existing alert is being edited or the device still has
                // room for another; otherwise the limit box below explains the capacity.
                if (alertFragment.specificAlert != null || alertFragment.device.canAddTimeAlert()) {
                    // With no weekday selected the click does nothing.
                    if (alertFragment.specificDays.hasAnyDaySelected()) {
                        TimeAlertEntity current = alertFragment.specificAlert;
                        Long serverId = current == null ? null : current.getServerId();
                        TimeAlertEntity previous = alertFragment.specificAlert;
                        // An edited alert keeps its server ID, device index and dbKey; a new one
                        // gets a null server ID, the device's first free index and dbKey 0. Hour
                        // and minute come from the picker, the alert is enabled, and the selected
                        // days become weekday flags.
                        TimeAlertEntity newAlert = new TimeAlertEntity(alertFragment.device.getDevice().getId(), serverId, previous == null ? alertFragment.device.getFirstFreeTimeAlertIndex() : previous.getDeviceIndex(), Integer.valueOf(alertFragment.binding.timePicker.getHour()), Integer.valueOf(alertFragment.binding.timePicker.getMinute()), true, DateTime.Weekday.toInt(AlertTimeFragment.DaySelector.toDayFlags(alertFragment.specificDays)), alertFragment.specificAlert == null ? 0 : alertFragment.specificAlert.dbKey);
                        // The candidate is held in specificAlert, which the save branch reads
                        // back, and is replaced by the previous value if it overlaps.
                        alertFragment.specificAlert = newAlert;
                        if (newAlert.isOverlapping(alertFragment.device.getTimeAlertList())) {
                            Context context = alertFragment.getContext();
                            GenericMessageBox overlapBox = new GenericMessageBox(context);
                            overlapBox.titleTextRes = R.string.location_overlap_title;
                            overlapBox.titleArgs = null;
                            overlapBox.messageTextRes = R.string.location_overlap_body;
                            overlapBox.messageArgs = null;
                            overlapBox.primaryButtonTextRes = StringIds.btn_got_it;
                            overlapBox.primaryButtonArgs = null;
                            overlapBox.show2();
                            // On overlap nothing is saved and specificAlert is restored to the
                            // alert being edited, or null when adding a new one.
                            alertFragment.specificAlert = previous;
                        } else {
                            AlertTimeRepository repository = alertFragment.alertRepository;
                            DeviceData data = alertFragment.device;
                            TimeAlertEntity alert = alertFragment.specificAlert;
                            TrackingPeriodCallback saveCallback = new TrackingPeriodCallback(alertFragment, alertFragment.getActivity());
                            DeviceEntity device = data.getDevice();
                            // Saving runs behind a progress dialog on the repository's context
                            // with no message resource and reports to TrackingPeriodCallback.
                            CommonUtils.showProgressDialogAndRun(repository.context, 0, 0, new ScheduledLocateTask(alert, device, saveCallback));
                        }
                    }
                } else {
                    Context context = alertFragment.getContext();
                    GenericMessageBox limitBox = new GenericMessageBox(context);
                    limitBox.titleTextRes = R.string.time_alert_limit_title;
                    limitBox.titleArgs = null;
                    Object[] messageArgs = new Object[2];
                    // The message arguments are the device spec's time alert capacity and the
                    // add-alert title text.
                    messageArgs[0] = alertFragment.device.getDevice().getDeviceSpec().getTimeAlertCapacity();
                    messageArgs[1] = alertFragment.getString(R.string.alert_time_add_title);
                    limitBox.messageTextRes = R.string.time_alert_limit_message;
                    limitBox.messageArgs = messageArgs;
                    limitBox.primaryButtonTextRes = StringIds.btn_got_it;
                    limitBox.primaryButtonArgs = null;
                    limitBox.show2();
                }

                break;
            }
            // Any action code other than 0 to 16 dismisses the tooltip's popup window.
            default: {
                ((Tooltip) obj).popupWindow.dismiss();
                break;
            }
        }
    }
}
