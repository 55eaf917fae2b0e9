/*
 * Routes clicks from many unrelated screens through one listener. The integer code picks a branch,
 * and that branch casts the stored target to the type it expects and acts on it. Some branches
 * only dismiss or navigate. Others update preferences, adapter items or fragment state first, or
 * start background work whose result comes back through a callback object built with its own code.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.geojson.Point;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.DeviceMediaEntity;
import com.cybemex.gizmoguard.db.entity.InvitationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.location.LocationEntity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationItemView;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactKidPreviewAdapter;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryActivity;
import com.cybemex.gizmoguard.flow.message.MessageCannedEditFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingListener;
import com.cybemex.gizmoguard.maintenance.RetiringDurationsActivity;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; the target must be an instance of whatever type that
     * branch casts to, or the click throws ClassCastException.
     */
    public final int action;
    public final Object target;

    /**
     * The target comes first and the code second, the reverse of the field order.
     */
    public ActionClickListener3(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        // A code with no case of its own, including 5 and anything above 25, reaches the default
        // branch and its Instabug cast.
        switch (action) {
            case 0:
                RatingSheetFragment ratingSheetFragment = (RatingSheetFragment) obj;
                ratingSheetFragment.getClass();
                // The APP_RATED flag is written to the shared preferences before the sheet is
                // dismissed.
                ConnectivityUtils.getPrefs().edit().putBoolean("APP_RATED", true).apply();
                ratingSheetFragment.dismiss();
                return;
            case 1:
                ContactKidPreviewAdapter.ViewHolder viewHolder = (ContactKidPreviewAdapter.ViewHolder) obj;
                Object tag = viewHolder.itemView.getTag();
                // A row without a tag yields a null item, and the click then changes nothing.
                ContactKidPreviewAdapter.Item item = tag == null ? null : (ContactKidPreviewAdapter.Item) tag;
                if (item != null) {
                    // The item keeps the checkbox's current checked state, so the adapter data
                    // follows the view.
                    item.selected = viewHolder.checkBox.isChecked();
                    return;
                }
                return;
            case 2:
                ChatGroupEditMembersActivity chatGroupEditMembersActivity = (ChatGroupEditMembersActivity) obj;
                // The transition has to begin before the refresh, because it captures the current
                // layout and animates the changes made after it.
                TransitionManager.beginDelayedTransition(chatGroupEditMembersActivity.binding.container);
                chatGroupEditMembersActivity.membersAdapter.refreshVisibleItems();
                return;
            case 3:
                GroupCandidateAdapter2.CandidateViewHolder candidateViewHolder = (GroupCandidateAdapter2.CandidateViewHolder) obj;
                // If the holder was checked, the inOut control is cleared and the flag becomes
                // false; otherwise only the flag flips to true.
                if (candidateViewHolder.checked) {
                    candidateViewHolder.binding.inOut.setChecked(false);
                }
                candidateViewHolder.checked = !candidateViewHolder.checked;
                return;
            case 4:
                BarcodeScanStep barcodeScanStep = (BarcodeScanStep) obj;
                AppToast appToast = barcodeScanStep.deniedSnackbar;
                // The snackbar is null when it was never shown, so it is dismissed only if
                // present.
                if (appToast != null) {
                    appToast.dismissDialog();
                }
                // The scan listener is detached before the step changes, so this step receives
                // no further scan results.
                barcodeScanStep.scanSound.listener = null;
                // The target page is given by the enum's ordinal, so the pager's page order must
                // match GroupFlowStep's declaration order.
                barcodeScanStep.pager.navigateTo(GroupFlowStep.deviceIdentifyForm.ordinal(), true, false);
                return;
            case 6:
                ((InteractBoxDialog) obj).dismiss();
                return;
            case 7:
                DownloadAskGizmoFile downloadAskGizmoFile = (DownloadAskGizmoFile) obj;
                downloadAskGizmoFile.finish();
                return;
            case 8:
                GroupChatMessageTabActivity groupChatMessageTabActivity = (GroupChatMessageTabActivity) obj;
                groupChatMessageTabActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                // The sheet is set to hidden first, then the activity's hidden handling runs.
                groupChatMessageTabActivity.onSheetHidden();
                return;
            case 9:
                InvitationItemView invitationItemView = (InvitationItemView) obj;
                View view2 = invitationItemView.actionView;
                // Flips the action view's enabled state on each click.
                view2.setEnabled(!view2.isEnabled());
                InvitationActivity invitationActivity = ((InvitationActivity.ItemListener) invitationItemView.listener).activity;
                // The invitation comes from the activity's current position, not from this item
                // view.
                InvitationEntity invitationEntity = invitationActivity.invitations.get(invitationActivity.position);
                InvitationKidSuccessHandler resultCallback = new InvitationKidSuccessHandler(invitationActivity, invitationActivity, 0);
                // Pairing runs behind a progress dialog with the pairing title and message, and
                // its outcome goes to the success handler built above.
                CommonUtils.showProgressDialogAndRun(invitationActivity, R.string.pairing_processing_title, R.string.pairing_processing_message, new InvitationPairingTask(invitationEntity, resultCallback, invitationActivity));
                return;
            case 10:
                KidProfileFragment kidProfileEditFragment = (KidProfileFragment) obj;
                KeyboardUtils.hideKeyboard(kidProfileEditFragment.getActivity());
                // Nothing is saved or sent unless validation passes. The progress dialog here gets
                // 0 for both its title and its message.
                if (kidProfileEditFragment.wearerDetails.validateForm(true)) {
                    kidProfileEditFragment.wearerDetails.saveInputs();
                    CommonUtils.showProgressDialogAndRun(kidProfileEditFragment.getContext(), 0, 0, new UpdateKidProfileTask(kidProfileEditFragment));
                    return;
                }
                return;
            case 11:
                MediaGalleryActivity mediaGalleryActivity = (MediaGalleryActivity) obj;
                mediaGalleryActivity.exitSelectionMode();
                return;
            case 12:
                MessageCannedEditFragment messageCannedEditFragment = (MessageCannedEditFragment) obj;
                messageCannedEditFragment.getClass();
                try {
                    // Any exception from getting the callback or navigating back is swallowed, so
                    // the click then does nothing.
                    messageCannedEditFragment.getNavigationCallback().navigateBack();
                    return;
                }
                catch (Exception unused) {
                    return;
                }
            case 13:
                ((Dialog) obj).dismiss();
                return;
            case 14:
                ProductRatingDialog productRatingDialog = (ProductRatingDialog) obj;
                // The dialog closes before the optional rating listener hears onClose.
                productRatingDialog.dialog.dismiss();
                RatingListener ratingListener = productRatingDialog.ratingModel;
                if (ratingListener != null) {
                    ratingListener.onClose();
                    return;
                }
                return;
            case 15:
                NavigationBarFragment navigationBarFragment = (NavigationBarFragment) obj;
                navigationBarFragment.onTabClicked(PageTab.Dashboard);
                return;
            case 16:
                CantConnectPairingPage cantConnectPairingPage = (CantConnectPairingPage) obj;
                // Opens the support knowledge-base page with an ACTION_VIEW intent.
                cantConnectPairingPage.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://support.example/knowledge-base-303571/")));
                return;
            case 17:
                RetiringDurationsActivity retiringDurationsActivity = (RetiringDurationsActivity) obj;
                String value2 = retiringDurationsActivity.binding.periodicityValue.getValue();
                // Traced: "" gives 1440, "30" gives 30, and "0" or "-5" become 1440 at the next
                // check. A non-numeric value makes parseInt throw.
                int parseInt = "".equals(value2) ? 1440 : Integer.parseInt(value2);
                if (parseInt <= 0 || parseInt == 1440) {
                    parseInt = 1440;
                }
                Logger2.debug("saveToPersistence 'fmpSetPeriodicity': %d minute(s)", Integer.valueOf(parseInt));
                if (parseInt <= 0) {
                    AppPreferences.getMainPrefs().edit().remove("RetiringPeriodicity").apply();
                }
                else {
                    AppPreferences.getMainPrefs().edit().putInt("RetiringPeriodicity", parseInt).apply();
                }
                // The dashboard reads the saved periodicity each time it decides on the banner.
                retiringDurationsActivity.finish();
                return;
            case 18:
                SavedLocationsFragment locationSettingsFragment = (SavedLocationsFragment) obj;
                // The list stays null when there is no wearerRef, which leads straight to the
                // add-location screen below.
                List<DeviceData> list = null;
                if (locationSettingsFragment.wearerRef != null) {
                    FamilyRepository familyRepository = GizmoApp.getFamilyRepository();
                    String str = locationSettingsFragment.wearerRef;
                    List<DeviceData> value3 = familyRepository.devicesLiveData.getValue();
                    if (value3 != null && !value3.isEmpty()) {
                        // The copy is trimmed while the original is iterated, which avoids a
                        // ConcurrentModificationException. Only devices whose first kid profile id
                        // equals wearerRef remain.
                        list = new ArrayList<>(value3);
                        Iterator<DeviceData> it = value3.iterator();
                        while (it.hasNext()) {
                            DeviceData next = it.next();
                            if (next.getFirstKidProfile() != null && next.getFirstKidProfile().getId().equals(str)) {
                                continue;
                            }
                            list.remove(next);
                        }
                    }
                    else {
                        list = new ArrayList<>();
                    }
                }
                DeviceData deviceData = null;
                if (list != null) {
                    // Takes the first matching device whose spec supports locating.
                    Iterator<DeviceData> it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        DeviceData next2 = it2.next();
                        if (next2.getDeviceSpec().supportsLocating()) {
                            deviceData = next2;
                            break;
                        }
                    }
                }
                // Needs a locatable device, its last successful location and an attached context;
                // otherwise the add-location screen opens with no id.
                if (deviceData != null && deviceData.getLastSuccessfulLocation() != null && locationSettingsFragment.getContext() != null) {
                    LocationEntity lastSuccessfulLocation = deviceData.getLastSuccessfulLocation();
                    Point fromLngLat = lastSuccessfulLocation == null ? Point.fromLngLat(0.0d, 0.0d) : lastSuccessfulLocation.getLocation();
                    // Reverse-geocodes the last location on the background executor; the result
                    // goes to a DispatchingCallback2 with code 7 that holds the fragment.
                    new AddressGeocoder.ReverseGeocodeTask(locationSettingsFragment.getContext(), fromLngLat.latitude(), fromLngLat.longitude(), new DispatchingCallback2(locationSettingsFragment, 7)).executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
                    return;
                }
                locationSettingsFragment.getNavigationCallback().showAddLocationById(null);
                return;
            case 19:
                PlaceResultsAdapter.ViewHolder viewHolder2 = (PlaceResultsAdapter.ViewHolder) obj;
                PlaceResultsAdapter placeResultsAdapter = viewHolder2.adapter;
                // A position of -1 means the holder is no longer bound, so the click is ignored
                // instead of indexing the list with it.
                if (placeResultsAdapter.listener != null && viewHolder2.getBindingAdapterPosition() != -1) {
                    DispatchingCallback2 dispatchingCallback2 = placeResultsAdapter.listener;
                    Address address = placeResultsAdapter.addresses.get(viewHolder2.getBindingAdapterPosition());
                    // The listener's target is cast to AddLocationFragment, so this adapter must
                    // only be given a listener that wraps one.
                    AddLocationFragment addLocationFragment = (AddLocationFragment) dispatchingCallback2.target;
                    // Search is switched off, then the inputs are filled with the feature name and
                    // the formatted address, the address is saved, and the screen moves to the
                    // selected place and name entry.
                    addLocationFragment.searchEnabled = false;
                    String featureName = address.getFeatureName();
                    addLocationFragment.updateInputs(featureName, AddressGeocoder.formatAddress(address));
                    addLocationFragment.saveAddress(address);
                    addLocationFragment.showSelectedPlace(true);
                    addLocationFragment.showNameEntry();
                    return;
                }
                return;
            case 20:
                ((KidSelectorFragment) obj).selectPage(0);
                return;
            case 21:
                WatchFaceFragment watchFaceFragment = (WatchFaceFragment) obj;
                ArrayList<DeviceMediaEntity> arrayList = WatchFaceFragment.themeMediaList;
                Context context2 = watchFaceFragment.getContext();
                String str2 = watchFaceFragment.deviceId;
                // The theme and watch-face selections are static fields, shared across fragment
                // instances. Both must be set, or the click does nothing.
                DeviceMediaEntity deviceMediaEntity = WatchFaceFragment.selectedThemeMedia;
                DeviceMediaEntity deviceMediaEntity2 = WatchFaceFragment.selectedWatchFaceMedia;
                if (deviceMediaEntity != null && deviceMediaEntity2 != null) {
                    // Each click creates a new single-thread executor to run the upload task.
                    Executors.newSingleThreadExecutor().execute(new TaskRunner2(watchFaceFragment, str2, deviceMediaEntity, deviceMediaEntity2, context2, 1));
                    return;
                }
                return;
            case 22:
                AlertTimeFragment alertTimeFragment = (AlertTimeFragment) obj;
                // The from-time is updated before the expanded flag flips, and the default range
                // is then marked as applied.
                alertTimeFragment.updateFromTime();
                alertTimeFragment.fromExpanded = !alertTimeFragment.fromExpanded;
                alertTimeFragment.defaultRangeApplied = true;
                return;
            case 23:
                KidTaskFragment kidTaskFragment = (KidTaskFragment) obj;
                if (kidTaskFragment.deviceData != null) {
                    // The button is disabled up front; only the limit dialogs' failure listeners
                    // turn it back on.
                    kidTaskFragment.getActionButton().setEnabled(false);
                    // Legacy devices cap at 10 tasks and all devices at 20. A legacy device with
                    // 12 tasks stops at the first check; a newer one with 15 goes on to the add
                    // screen.
                    if (DeviceModel.instanceBelongsToLegacies(kidTaskFragment.deviceData.getDeviceSpec()) && kidTaskFragment.deviceData.getTasksList().size() >= 10) {
                        GenericMessageBox createTaskLimitDialog = KidTaskFragment.createTaskLimitDialog(10, kidTaskFragment.getContext());
                        createTaskLimitDialog.failureListener = () -> kidTaskFragment.getActionButton().setEnabled(true);
                        createTaskLimitDialog.show2();
                        return;
                    }
                    if (kidTaskFragment.deviceData.getTasksList().size() >= 20) {
                        GenericMessageBox createTaskLimitDialog2 = KidTaskFragment.createTaskLimitDialog(20, kidTaskFragment.getContext());
                        createTaskLimitDialog2.failureListener = () -> kidTaskFragment.getActionButton().setEnabled(true);
                        createTaskLimitDialog2.show2();
                        return;
                    }
                    kidTaskFragment.wearerRef = null;
                    // A null task opens the editor for a new task. The button stays disabled on
                    // this path.
                    kidTaskFragment.getNavigationCallback().showTTaskAddOrEdit(kidTaskFragment.deviceData, null);
                    return;
                }
                return;
            case 24:
                KidSelectorFragment kidSelectorFragment = (KidSelectorFragment) obj;
                ActivityResultHelper activityResultHelper = kidSelectorFragment.viewModelProvider;
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(kidSelectorFragment, 1);
                // Launches InvitationActivity; its result is delivered to a handler with code 1
                // that holds the fragment.
                activityResultHelper.launchWithCallback(new Intent(activityResultHelper.getContext(), InvitationActivity.class), activityResultHandler);
                return;
            case 25:
                // Codes 25 and above hand the clicked view to static methods of the Instabug
                // library.
                com.instabug.chat.notification.a.c((com.instabug.chat.notification.a) obj, view);
                return;
            default:
                com.instabug.featuresrequest.ui.custom.b.h((com.instabug.featuresrequest.ui.custom.e) obj, view);
                return;
        }
    }
}
