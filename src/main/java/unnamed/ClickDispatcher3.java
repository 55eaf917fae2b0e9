/*
 * Routes a click to one of many unrelated screens using an integer chosen at construction. onClick
 * switches on type, casts target to the class that branch expects, and then calls into that object
 * or its views. So one dispatcher class serves many buttons, each built with its own (target,
 * type) pair. The pair must match, because a wrong target makes the cast throw ClassCastException
 * on the first click. Several branches also change shared app state, such as preferences, the
 * repository and analytics.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.authentication.AccountCreationGizmoActivity;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingCreateAccountActivity;
import com.cybemex.gizmoguard.flow.authentication.ConsentActivity;
import com.cybemex.gizmoguard.flow.liftoff.LiftOff;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupCreateSelectActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingDurationsActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmopal.R;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values without a case of their own, such as 3, 14 and
     * 16, fall to the default branch.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on. Its class must match type, and it is fixed
     * at construction.
     */
    public final Object target;

    public ClickDispatcher3(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeviceEntity firstLinkedDevice;
        DeviceData linkedDeviceData;
        switch (this.type) {
            case 0:
                AuthLandingCreateAccountActivity authLandingCreateAccountActivity = (AuthLandingCreateAccountActivity) this.target;
                int i = AuthLandingCreateAccountActivity.requestCode;
                // GizmoApp.state is reset before anything else, so the account-creation flow
                // launched below starts from cleared state.
                GizmoApp.state.reset();
                authLandingCreateAccountActivity.progressFragment.showProgress(false);
                // Both buttons are disabled while progress shows, so a second tap cannot launch
                // account creation twice. Nothing in this branch re-enables them.
                authLandingCreateAccountActivity.binding.primaryButton.setEnabled(false);
                authLandingCreateAccountActivity.binding.secondaryButton.setEnabled(false);
                AnalyticsEvent event = new SimpleAnalyticsEvent();
                event.name = "Create Account";
                event.internal = false;
                ActionParams properties = new ActionParams();
                properties.put("Method", "Personal Email");
                event.extras = properties;
                AnalyticsHelper.postAnalyticsTask(event);
                Intent intent = new Intent(authLandingCreateAccountActivity, AccountCreationGizmoActivity.class);
                // The created account's result comes back through ActivityResultHandler6, built
                // with this same activity and type 1.
                authLandingCreateAccountActivity.createAccountLauncher.launchWithCallback(intent, new ActivityResultHandler6(authLandingCreateAccountActivity, 1));
                return;
            case 1:
                ChatGroupCreateSelectActivity chatGroupCreateSelectActivity = (ChatGroupCreateSelectActivity) this.target;
                // The keyboard is hidden on the calling thread before the work moves to
                // TaggedRunnable through executeAsync.
                KeyboardUtils.hideKeyboard(chatGroupCreateSelectActivity);
                AppUtils.executeAsync(new TaggedRunnable(chatGroupCreateSelectActivity, 1));
                return;
            case 2:
                ChatGroupEditIdentityActivity chatGroupEditIdentityActivity = (ChatGroupEditIdentityActivity) this.target;
                // With unsaved edits, the user must confirm discarding them in a dialog whose
                // MultiCallback2 (type 1) handles the answer. Without edits, the screen closes at
                // once with RESULT_CANCELED.
                if (chatGroupEditIdentityActivity.editTracker.hasChanges()) {
                    CheckChangesDialogs.createDiscardChangesDialogWithCallback(chatGroupEditIdentityActivity, new MultiCallback2(chatGroupEditIdentityActivity, 1)).show();
                    return;
                }
                chatGroupEditIdentityActivity.setResult(Activity.RESULT_CANCELED);
                chatGroupEditIdentityActivity.finish();
                return;
            case 4:
                ConsentActivity consentActivity = (ConsentActivity) this.target;
                // The result is set before finish() so the caller receives the OK result. Only
                // the "video_call" consent also starts a background thread.
                consentActivity.setResult(Activity.RESULT_OK);
                if (consentActivity.consentType.equals("video_call")) {
                    new Thread(new BackgroundRunnable(0)).start();
                }
                consentActivity.finish();
                return;
            case 5:
                ((PreparePage) this.target).pager.navigateToTab(GroupFlowStep.deviceSelectMethod);
                return;
            case 6:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                // Logs the toggle's state at click time. The task is then given the opposite of
                // isChecked, so a checked toggle sends false and an unchecked one sends true.
                Logger2.info("Prevent Turning OFF the device: " + (deviceSettingsFragment.binding.autoSyncToggle.isChecked() ? "Checked" : "NOT checked"));
                Context context = deviceSettingsFragment.getContext();
                String id = deviceSettingsFragment.deviceData.getDevice().getId();
                CommonUtils.showProgressDialogAndRun(context, 0, 0, new PreventTurnOffTask(context, id, !deviceSettingsFragment.binding.autoSyncToggle.isChecked()));
                return;
            case 7:
                DialogRequestCodePin dialogRequestCodePin = (DialogRequestCodePin) this.target;
                dialogRequestCodePin.onConfirmClick();
                return;
            case 8:
                ((InteractBoxDialog) this.target).dismiss();
                return;
            case 9:
                GMapFragment gMapFragment = (GMapFragment) this.target;
                // Advances five items per click and clamps to the last timestamp index. With 8
                // timestamps and lastScrollPosition 4, the sum 9 exceeds 7, so the position
                // becomes 7. With an empty timestamps array, the clamp gives -1.
                int position = gMapFragment.lastScrollPosition + 5;
                gMapFragment.lastScrollPosition = position;
                if (position > gMapFragment.timestamps.length - 1) {
                    gMapFragment.lastScrollPosition = gMapFragment.timestamps.length - 1;
                }
                gMapFragment.activityPickerViews.recyclerView.smoothScrollToPosition(gMapFragment.lastScrollPosition);
                return;
            case 10:
                KidHeaderBarFragment kidHeaderBarFragment = (KidHeaderBarFragment) this.target;
                // Each lookup is guarded against null: no selected kid, or no linked device,
                // leaves linkedDeviceData null. placeCall then receives whatever was found, so
                // both arguments are null when there is no selected kid.
                KidData kidData = GizmoApp.getRepository().getSelectedKid();
                if (kidData == null) {
                    firstLinkedDevice = null;
                } else {
                    firstLinkedDevice = kidData.getFirstLinkedDevice();
                }
                if (firstLinkedDevice != null) {
                    linkedDeviceData = GizmoApp.getRepository().getDeviceData(firstLinkedDevice.getId());
                } else {
                    linkedDeviceData = null;
                }
                new CallController(kidHeaderBarFragment.host).placeCall(kidData, linkedDeviceData);
                return;
            case 11:
                TaskAddOrEditFragment taskAddOrEditFragment = (TaskAddOrEditFragment) this.target;
                // hasPendingAlarm acts as the picker's open flag. True collapses the date picker
                // and refreshes its label; false expands it and clears the value text.
                if (taskAddOrEditFragment.hasPendingAlarm) {
                    ViewAnimations.collapseView(taskAddOrEditFragment.binding.oneTimeDatePicker, false);
                    taskAddOrEditFragment.updateOneTimeDateLabel();
                } else {
                    ViewAnimations.expandView(taskAddOrEditFragment.binding.oneTimeDatePicker, false);
                    taskAddOrEditFragment.binding.oneTimeDateValue.setText("");
                }
                // The arrow state comes from the flag before the flip on the next line. The flag
                // is then inverted, so the next click takes the other branch.
                taskAddOrEditFragment.setArrowSelected(R.id.OneTime_Date_Arrow, taskAddOrEditFragment.hasPendingAlarm);
                taskAddOrEditFragment.hasPendingAlarm = !taskAddOrEditFragment.hasPendingAlarm;
                return;
            case 12:
                KidWalkingFragment kidWalkingFragment = (KidWalkingFragment) this.target;
                DeviceData deviceData = kidWalkingFragment.deviceData;
                // Only a user with the guardian role on this device opens settings. A null
                // deviceData, or any other role, leaves the click without effect.
                if (deviceData != null && DeviceEntity.currentUserHasGuardianRole(deviceData.getDevice())) {
                    LocationActionsView actionsView = kidWalkingFragment.getNavigationCallback();
                    DeviceData deviceData2 = kidWalkingFragment.deviceData;
                    if (deviceData2 != null) {
                        deviceData2.getDeviceSettings();
                    }
                    DeviceData deviceData3 = kidWalkingFragment.deviceData;
                    // The device is re-read from the field and passed as null if the field is
                    // null. showSettings gets false as its second argument.
                    actionsView.showSettings(deviceData3 != null ? deviceData3.getDevice() : null, false);
                    return;
                }
                return;
            case 13:
                ((LiftOff) this.target).onBtnIgnore(view);
                return;
            case 15:
                AddLocationFragment mapFragment2 = (AddLocationFragment) this.target;
                Context context2 = mapFragment2.binding.mapSwitchView.getContext();
                // The stored "mapType" preference (default "normal") picks the direction. From
                // satellite, the map loads the first style URL, shows ic_satellite_on and stores
                // "normal". Otherwise it posts a satellite-view analytics event, loads the second
                // style URL, shows ic_satellite_off and stores "satellite". apply() writes the
                // preference asynchronously.
                if (SettingsPrefs.getSettings().getString("mapType", "normal").equals("satellite")) {
                    MapboxMap map3 = mapFragment2.mapboxMap;
                    Point point3 = GeoUtils.USA_CENTER;
                    map3.loadStyle("mapbox://styles/example-maps/cm8oxyujd001h01s92gbf0m8s");
                    mapFragment2.binding.mapSwitchView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_satellite_on));
                    SettingsPrefs.getSettings().edit().putString("mapType", "normal").apply();
                    return;
                }
                AnalyticsHelper.postAnalyticsTask(MapSatelliteViewEvent.create());
                MapboxMap map4 = mapFragment2.mapboxMap;
                Point point4 = GeoUtils.USA_CENTER;
                map4.loadStyle("mapbox://styles/example-maps/cm8oypoiu008j01sdgdolfwcd");
                mapFragment2.binding.mapSwitchView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_satellite_off));
                SettingsPrefs.getSettings().edit().putString("mapType", "satellite").apply();
                return;
            case 17:
                ((MediaBackupWarningToast) this.target).manualDismiss();
                return;
            case 18:
                MyProfileFragment myProfileFragment = (MyProfileFragment) this.target;
                // The password-update event is tracked before the account URL opens from the
                // fragment's activity.
                PrivacyEventTracker.track(UserUpdateRequests.passwordUpdate());
                LinkOpener.open(myProfileFragment.getActivity(), myProfileFragment.accountUrl.toString());
                return;
            case 19:
                ProductRatingDurationsActivity productRatingDurationsActivity = (ProductRatingDurationsActivity) this.target;
                // The click flips the switch directly, then updateSelection runs so the selection
                // follows the switch's new state.
                productRatingDurationsActivity.binding.alternateSwitch.setChecked(!productRatingDurationsActivity.binding.alternateSwitch.isChecked());
                productRatingDurationsActivity.updateSelection();
                return;
            case 20:
                ((BottomSheetBehavior) this.target).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 21:
                TimelineAdapter timelineAdapter = (TimelineAdapter) this.target;
                // Needs both a view and a listener. The listener's target is cast to GMapFragment,
                // so any other target throws ClassCastException.
                if (view != null && timelineAdapter.itemClickListener != null) {
                    GMapFragment gMapFragment2 = (GMapFragment) timelineAdapter.itemClickListener.target;
                    int childAdapterPosition = gMapFragment2.activityPickerViews.recyclerView.getChildAdapterPosition(view);
                    // Shifts the title to the clicked item's start minus 40 dp: with itemWidth 100
                    // and position 3, it sits at 300 pixels minus 40 dp in pixels. The scroll view
                    // then matches the recycler's horizontal offset and keeps its own vertical
                    // scroll.
                    gMapFragment2.mapViews.title.setTranslationX((int) ((gMapFragment2.timelineAdapter.itemWidth * childAdapterPosition) - MessageUtils.dpToPx(40.0f)));
                    gMapFragment2.mapViews.scrollView.scrollTo(gMapFragment2.activityPickerViews.recyclerView.computeHorizontalScrollOffset(), gMapFragment2.mapViews.scrollView.getScrollY());
                    // The index is capped at the last timestamp. getChildAdapterPosition returns
                    // -1 (NO_POSITION) for a view that is not a current child, and that -1 passes
                    // through the cap unchanged.
                    gMapFragment2.timeIndex = Math.min(gMapFragment2.activityPickerViews.recyclerView.getChildAdapterPosition(view), gMapFragment2.timestamps.length - 1);
                    // This block only logs. Any exception here, such as from a -1 index or a
                    // missing map entry, is swallowed, so the selection update below still runs.
                    try {
                        Logger2.debug("mActivityHistoriesKeys size: " + gMapFragment2.timestamps.length);
                        Logger2.debug("mActivityHistoriesKeys Selected : " + gMapFragment2.timestamps[gMapFragment2.timeIndex]);
                        Logger2.debug("mActivityHistories Selected Day: " + gMapFragment2.notificationsByTime.get(gMapFragment2.timestamps[gMapFragment2.timeIndex]).size());
                    } catch (Exception ignored) {
                    }
                    // The adapter's highlight follows timeIndex, and notifyDataSetChanged redraws
                    // every item. The history view is then refreshed for the new index.
                    gMapFragment2.timelineAdapter.selectedIndex = gMapFragment2.timeIndex;
                    gMapFragment2.timelineAdapter.notifyDataSetChanged();
                    gMapFragment2.refreshHistoryView();
                    return;
                }
                return;
            case 22:
                ((WrongInputPage) this.target).pager.navigateToTab(GroupFlowStep.pairingCantConnect);
                return;
            default:
                // Every type without its own case lands here, and target is cast to this class and
                // passed along with the clicked view.
                com.instabug.bug.invocation.invocationdialog.f.g((com.instabug.bug.invocation.invocationdialog.f) this.target, view);
                return;
        }
    }
}
