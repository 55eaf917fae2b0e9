/*
 * One click listener shared by many screens. The constructor stores a type number and a target
 * object, and onClick switches on the type, casts the target to the class that case expects and
 * performs that screen's action. Actions include starting an activity, showing a dialog, toggling
 * views or handing work to a background executor. The type and target never change after
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.credentials.GetCredentialRequest;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.db.entity.location.GeoPlaceEntity;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.authentication.ConfirmOnNewDeviceActivity;
import com.cybemex.gizmoguard.flow.authentication.SignInGoogleFragment;
import com.cybemex.gizmoguard.flow.coppaconsent.CoppaConsentActivity;
import com.cybemex.gizmoguard.flow.main.AboutActivity;
import com.cybemex.gizmoguard.flow.main.ForceMigrationActivity;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactOverviewFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.LearnAboutPermissionsActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.DateRangeSelector;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryAdapter;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditAddMembersActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingListener;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, this selects the branch; each value expects its own target class.
     */
    public final int type;
    /**
     * Held only to be cast in onClick; the listener keeps a strong reference to it for as long as
     * the listener itself is reachable.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) this.target;
                // Opens the maintenance screen, using the about activity both as the intent's
                // context and as the starter.
                aboutActivity.startActivity(new Intent(aboutActivity, MaintenanceActivity.class));
                return;
            }
            case 1:
                ((AuthLandingSignInActivity) this.target).onForgotPassword(view);
                return;
            case 2: {
                ChatGroupEditMembersActivity edit2 = (ChatGroupEditMembersActivity) this.target;
                // With canAddMembers, the add-members screen opens through the activity's result
                // launcher with the group id extra. Otherwise only an explanatory dialog appears
                // and nothing is launched.
                if (edit2.canAddMembers) {
                    Intent intent = new Intent(edit2, ChatGroupEditAddMembersActivity.class);
                    intent.putExtra("groupId", edit2.getGroupId());
                    edit2.addMembersLauncher.launch(intent);
                    return;
                } else {
                    GenericMessageBox genericMessageBox = new GenericMessageBox(edit2);
                    genericMessageBox.setTitleTextRes(R.string.group_message_add_member_dlg_title);
                    genericMessageBox.setMessageTextRes(R.string.group_message_add_member_dlg_text);
                    genericMessageBox.setPrimaryButtonText(StringIds.btn_got_it);
                    genericMessageBox.show2();
                    return;
                }
            }
            case 3: {
                ConfirmOnNewDeviceActivity confirmOnNewDeviceActivity = (ConfirmOnNewDeviceActivity) this.target;
                // Runs NewDeviceCallCodeTask behind CommonUtils' progress dialog, built on the
                // confirm screen itself.
                CommonUtils.showProgressDialogAndRun(confirmOnNewDeviceActivity, 0, 0, new NewDeviceCallCodeTask(confirmOnNewDeviceActivity));
                return;
            }
            case 4: {
                Activity activity = (CoppaConsentActivity) this.target;
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // Stores the current time in milliseconds under check_coppa_january in the main
                // preferences. apply writes asynchronously, so the activity can finish at once.
                AppPreferences.getMainPrefs().edit().putLong("check_coppa_january", timeInMillis).apply();
                Logger2.debug("check for coppa - time saved = " + DateTime.convertDateInMillisToHuman(timeInMillis));
                activity.finish();
                // The toast is built on TabsActivity's static currentContext, not on the finishing
                // consent activity, so that field must hold a live context here.
                Context context = TabsActivity.currentContext;
                GenericMessageDialog toast = AppToast.create(context, ToastStyle.Yellow);
                toast.messageText = context.getString(R.string.do_it_later_coppa);
                toast.show();
                return;
            }
            case 5:
                ((DateRangeSelector) this.target).selectRange(DateUnit.Year, true);
                return;
            case 6: {
                BarcodeScanStep barcodeScanStep = (BarcodeScanStep) this.target;
                // The scan-step work is handed to the shared background executor, so the click
                // returns without waiting for it.
                BackgroundExecutors.executor.execute(new ScanStepRunnable(barcodeScanStep, 2));
                return;
            }
            case 7: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.target;
                // Needs deviceData to be loaded; the device id and the fragment's current
                // appsSettings are passed to the navigation callback.
                fragment.navigationCallback.showAppsSettings(fragment.deviceData.getDevice().getId(), fragment.appsSettings);
                Logger2.info("onAppsClick");
                return;
            }
            case 8: {
                ForceMigrationActivity activity = (ForceMigrationActivity) this.target;
                // The migration screen's sign-out work is handed to AppUtils.executeAsync instead
                // of running inline in the click.
                AppUtils.executeAsync(new SignOutRunnable(activity, 8));
                return;
            }
            case 9: {
                Context context = ((HistoryAdapter) this.target).context;
                context.startActivity(new Intent(context, LearnAboutPermissionsActivity.class));
                return;
            }
            case 10: {
                LocationAlertFragment fragment = (LocationAlertFragment) this.target;
                // timeToExpanded is only flipped at the end, so up to that line it holds the state
                // from before the click. Collapsing writes the picker time into the label.
                // Expanding clears the label and closes the "from" picker so only one picker is
                // open at a time.
                if (fragment.toTimeExpanded) {
                    ViewAnimations.collapseView(fragment.includedBinding.rangeToPickerLayout, false);
                    TimeAlertBinding binding = fragment.includedBinding;
                    binding.rangeToValue.setText(TimeFormatter.format(binding.endTimePicker.getTimeAsString()));
                } else {
                    ViewAnimations.expandView(fragment.includedBinding.rangeToPickerLayout, false);
                    fragment.includedBinding.rangeToValue.setText("");
                    ViewAnimations.collapseView(fragment.includedBinding.rangeFromPickerLayout, false);
                    // Resets fromTimeExpanded to match the from picker that was just collapsed.
                    fragment.fromTimeExpanded = false;
                    TimeAlertBinding binding = fragment.includedBinding;
                    binding.rangeFromValue.setText(TimeFormatter.format(binding.startTimePicker.getTimeAsString()));
                    fragment.setArrowState(R.id.TimeRangeFrom_Arrow, true);
                }
                // Worked case: with the to picker closed, this passes false and the from arrow
                // gets true. With it open, this passes true, and the range is then validated
                // before the flag flips to false.
                fragment.setArrowState(R.id.TimeRangeTo_Arrow, fragment.toTimeExpanded);
                // The range is validated only when a click closes the "to" picker, not when it
                // opens it.
                if (fragment.toTimeExpanded) {
                    fragment.validateTimeRange();
                }
                fragment.toTimeExpanded ^= true;
                return;
            }
            case 11: {
                MediaGalleryActivity activity = (MediaGalleryActivity) this.target;
                // Type 11 switches the gallery into selection mode, showing the fragment container
                // and bottom header and hiding the date selector and top header. Without an
                // adapter, only these visibility changes happen.
                activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
                activity.binding.dateRangeSelector.setVisibility(View.GONE);
                activity.binding.topHeader.setVisibility(View.GONE);
                activity.binding.bottomHeader.setVisibility(View.VISIBLE);
                MediaGalleryAdapter adapter = activity.galleryAdapter;
                if (adapter != null) {
                    // A new item action listener is set, and DispatchRunnable is submitted to the
                    // shared executor before selection mode starts.
                    adapter.itemActionListener = new CallbackAdapter4(activity, 14);
                    BackgroundExecutors.executor.submit(new DispatchRunnable(adapter, 10));
                    MediaGalleryAdapter current = activity.galleryAdapter;
                    current.selectionMode = true;
                    // Clears any earlier selection, then notifies every position from 0 to
                    // items.size() so each row rebinds in selection mode; with 12 items that
                    // covers positions 0 to 11.
                    current.selectedIds.clear();
                    current.notifyItemRangeChanged(0, current.items.size());
                }
                return;
            }
            case 12:
                ((MessageFragment) this.target).resetRecording();
                return;
            case 13: {
                ProductRatingDialog ratingDialog = (ProductRatingDialog) this.target;
                RatingListener listener = ratingDialog.listener;
                // The close listener is optional; the dialog is dismissed either way.
                if (listener != null) {
                    listener.onClose();
                }
                ratingDialog.dialog.dismiss();
                return;
            }
            case 14: {
                CantConnectPairingPage cantConnectPairingPage = (CantConnectPairingPage) this.target;
                // Opens the support article in whichever app handles ACTION_VIEW for web
                // addresses; if none exists, startActivity throws ActivityNotFoundException.
                cantConnectPairingPage.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://support.example/knowledge-base-229652/")));
                return;
            }
            case 15:
                ((PermissionsOverDevicesActivity) this.target).onChangesPreviewNext(view);
                return;
            case 16:
                ((RecordActivity) this.target).flipCamera(view);
                return;
            case 17: {
                SearchLocationAdapter.LocationViewHolder holder = (SearchLocationAdapter.LocationViewHolder) this.target;
                // The holder is only bound to its owning adapter while it has a valid position
                SearchLocationAdapter adapter = (SearchLocationAdapter) holder.getBindingAdapter();
                // -1 is RecyclerView's NO_POSITION, seen while the holder is being removed or is
                // not yet laid out. Such clicks, and clicks with no listener set, do nothing.
                if (adapter != null && adapter.listener != null && holder.getBindingAdapterPosition() != -1) {
                    CallbackDispatcher2 listener = adapter.listener;
                    GeoPlaceEntity entity = adapter.places.get(holder.getBindingAdapterPosition());
                    // The listener's target must be a LocationAlertFragment. Search is switched
                    // off, and the chosen place's name and address fill the inputs.
                    LocationAlertFragment fragment = (LocationAlertFragment) listener.target;
                    fragment.searchEnabled = false;
                    fragment.updateInputs(entity.getName(), entity.getAddress());
                    LocationAlertEntity alert = fragment.alert;
                    // The first pick creates the alert on the device's first free alert index;
                    // later picks only move the existing alert to the new place.
                    if (alert == null) {
                        fragment.alert = new LocationAlertEntity(fragment.device.getDevice().getId(), entity,
                                fragment.device.getFirstFreeLocationAlertIndexOnDevice());
                    } else {
                        alert.updateLocation(entity);
                    }
                    fragment.showNameEntry();
                    fragment.showSelectedPlace(false);
                }
                return;
            }
            case 19: {
                SignInGoogleFragment fragment = (SignInGoogleFragment) this.target;
                // The Google button is disabled before the request, so further taps cannot start a
                // second request while one is pending.
                fragment.binding.googleButton.setEnabled(false);
                SignInListener signInListener = fragment.signInListener;
                if (signInListener != null) {
                    signInListener.onSignInStarted();
                }
                Logger2.info("requestSignIn ...");
                GoogleCredentialHelper helper = fragment.credentialHelper;
                Object option = null;
                try {
                    // If building the option throws, the error is only logged and the code goes on
                    // with option still null.
                    option = new GetSignInWithGoogleOption.Builder(fragment.getString(R.string.google_server_client_id)).build();
                } catch (Exception e) {
                    Logger2.logException(e, "getSignInWithGoogleOption:");
                }
                List list = Collections.singletonList(option);
                GetCredentialRequest request = new GetCredentialRequest(list);
                Context context = helper.contextRef.get();
                // The credential result arrives through CredentialResultCallback on the main
                // executor of the helper's stored context.
                helper.credentialManager.getCredentialAsync(context, request, null, context.getMainExecutor(), new CredentialResultCallback(helper));
                return;
            }
            case 20: {
                StartAddingContactFragment fragment = (StartAddingContactFragment) this.target;
                AvatarAdapter adapter = fragment.adapter;
                AvatarAdapter.AvatarItem selected = null;
                // -1 marks no selection, in which case nothing is assigned and a warning is
                // logged.
                int position = adapter.selectedPosition;
                if (position != -1) {
                    selected = adapter.items.get(position);
                }
                Logger2.debug("onAssign: " + (selected == null ? "NOTHING" : selected));
                if (selected != null) {
                    CaregiverProfileEntity entity = GizmoApp.getRepository().findCaregiverProfile(selected.key);
                    AddEditContactActivity activity = (AddEditContactActivity) fragment.getActivity();
                    // An unknown caregiver key yields a virtual profile built from the avatar's
                    // name, picture and phone number, typed Band when the watch icon shows and
                    // Unknown otherwise. That profile is bound to the contact overview if that
                    // fragment is present. A known key opens the permissions screen for it.
                    if (entity == null) {
                        CaregiverProfileEntity virtualEntity = CaregiverProfileEntity.instantiateAsVirtual(selected.name, selected.avatar,
                                selected.phoneNumber, selected.watchIconVisible ? DeviceType.Band : DeviceType.Unknown);
                        Logger2.debug("onAssignNewContact: " + virtualEntity);
                        activity.setMode(AddEditContactActivity.Mode.AddNewFreshContact);
                        // When instantiateAsVirtual gives null, only the mode change takes effect.
                        if (virtualEntity != null) {
                            ContactOverviewFragment overview = (ContactOverviewFragment) activity.getSupportFragmentManager()
                                    .findFragmentById(R.id.contactContainer);
                            if (overview != null) {
                                overview.bindProfile(virtualEntity);
                            }
                        }
                    } else {
                        Logger2.debug("onAssign: " + entity);
                        activity.launchPermissionsScreen(entity);
                    }
                } else {
                    Logger2.warn("onAssign: ABORTED as nothing selected.");
                }
                return;
            }
            case 21: {
                StepCountFragment fragment = (StepCountFragment) this.target;
                fragment.device.getDeviceSettings();
                fragment.getNavigationCallback().showSettings(fragment.device.getDevice(), true);
                return;
            }
            case 22:
                ((AlertTimeFragment) this.target).toggleSpecificTime();
                return;
            case 23:
                ((VideoCallActivity) this.target).onMuteUnmute(view);
                return;
            case 24:
                // Registration starts from the fragment's host activity, so the fragment must be
                // attached when the click arrives.
                RegisterKidDeviceActivity.start(((KidSelectorFragment) this.target).getActivity());
                return;
            case 25:
                // Types 25 and 26 pass the target and the clicked view to a static method of the
                // matching Instabug class.
                com.instabug.chat.ui.base.a.h((com.instabug.chat.ui.base.a) this.target, view);
                return;
            case 26:
                com.instabug.chat.notification.a.i((com.instabug.chat.notification.a) this.target, view);
                return;
            default:
                // Reached by type 27 and by every number with no case of its own, including 18,
                // negatives and values above 27.
                com.instabug.bug.invocation.invocationdialog.f.f((com.instabug.bug.invocation.invocationdialog.f) this.target, view);
                return;
        }
    }

    /**
     * The cast to the expected class happens only in onClick, so a target of the wrong class for
     * its type is accepted here and throws ClassCastException on the first click.
     */
    public ViewClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
