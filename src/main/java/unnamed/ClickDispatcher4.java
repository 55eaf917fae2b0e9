/*
 * Routes a click to one of many screens, choosing the action by an integer kind fixed when the
 * listener is built. One listener class serves buttons across many screens, so each view gets its
 * own instance that holds a target object and a kind. On a click, the switch casts the target to
 * the type that kind expects and either calls one of its methods or works inline on its public
 * fields. The longer cases save buddy access, toggle the history map and ping a device. They read
 * and write the target's fields in a fixed order. Any kind without its own case falls to the
 * default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.authentication.VerifyUserMdnActivity;
import com.cybemex.gizmoguard.flow.incoming_invitation.InvitationActivity;
import com.cybemex.gizmoguard.flow.main.security_pin.PinActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddEditContactActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactSummaryFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.PermissionsOverDevicesActivity;
import com.cybemex.gizmoguard.flow.message.PreviewActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.DownloadInformationRequestActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.StatePrivacyActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.TermsPrivacyActivity;
import com.cybemex.gizmoguard.flow.notification.LocationHistoryFragment;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

public final class ClickDispatcher4 implements View.OnClickListener {

    /**
     * Selects the switch case. Kinds 0 to 25 each have their own case, and every other value,
     * negative ones included, goes to default. The kind must match the runtime type of target, or
     * the cast in that case throws ClassCastException at click time rather than at construction.
     */
    public final int clickId;
    /**
     * The object the click acts on. It is typed as Object so one listener can serve fragments,
     * activities, dialogs and view holders alike; its real type is fixed only by clickId.
     */
    public final Object target;

    /**
     * Nothing is checked here. A mismatched target and kind only fails when the view is clicked.
     */
    public ClickDispatcher4(Object target, int clickId) {
        this.clickId = clickId;
        this.target = target;
    }

    /**
     * v is the clicked view. Kinds 10 and 11 cast it to ToggleButton and ImageView, so those kinds
     * must be attached to views of that type. The other kinds either ignore v or pass it on
     * unchanged.
     */
    @Override
    public final void onClick(View v) {
        switch (clickId) {
            case 0:
                ((ContactSummaryFragment) target).onFinishClicked();
                break;
            case 1:
                ((AddEditContactActivity) target).onSaveAll(v);
                break;
            case 2:
                // Saving buddy access. The save button is disabled before either branch runs, so a
                // second tap cannot send the same change twice.
                EditBuddiesAccessFragment editBuddiesAccessFragment = (EditBuddiesAccessFragment) target;
                ContactsBuddyAdapter contactsBuddyAdapter = editBuddiesAccessFragment.adapter;
                editBuddiesAccessFragment.binding.saveButton.setEnabled(false);
                CallbackAdapter4 callbackAdapter4 = editBuddiesAccessFragment.callback;
                // With a callback, the fragment is hosted by a PermissionsOverDevicesActivity and
                // the change is applied there at once. Without one, the change goes back to the
                // parent as a fragment result.
                if (callbackAdapter4 != null) {
                    ArrayList<String> addedKeys = contactsBuddyAdapter.selectedKeys;
                    ArrayList<String> removedKeys = contactsBuddyAdapter.deselectedKeys;
                    // The callback's target is cast to PermissionsOverDevicesActivity, so a
                    // callback wrapping any other type throws here.
                    PermissionsOverDevicesActivity permissionsOverDevicesActivity = (PermissionsOverDevicesActivity) callbackAdapter4.target;
                    Logger2.info("buddies added", addedKeys.toString());
                    Logger2.info("buddies removed", removedKeys.toString());
                    // The caregiver profile is looked up by the member's id. mergeAddedBuddies
                    // combines the current kid contact map with the added and removed keys, and
                    // updatePermissions receives the profile, the map, the member and that merged
                    // result.
                    CaregiverProfileEntity caregiverProfile = GizmoApp.getRepository().getCaregiverProfile(permissionsOverDevicesActivity.member.getId());
                    KidContactMap kidContactMap = permissionsOverDevicesActivity.kidContactMap;
                    permissionsOverDevicesActivity.updatePermissions(caregiverProfile, kidContactMap, permissionsOverDevicesActivity.member, PermissionsOverDevicesActivity.mergeAddedBuddies(kidContactMap, addedKeys, removedKeys));
                } else {
                    // A listener registered under the key "m" on the parent fragment manager
                    // receives action "actionChange" plus the two key lists. The lists are the
                    // adapter's own lists, not copies made here.
                    Bundle result = new Bundle();
                    result.putString("action", "actionChange");
                    result.putStringArrayList("buddiesAdded", contactsBuddyAdapter.selectedKeys);
                    result.putStringArrayList("buddiesRemoved", contactsBuddyAdapter.deselectedKeys);
                    editBuddiesAccessFragment.getParentFragmentManager().setFragmentResult("m", result);
                }
                break;
            case 3:
                // The quiet mode toast is dismissed and the parent resized before the
                // notifications screen opens for the kid's name and first device id. false is
                // passed as the third argument.
                DashboardTabFragment activityFragment = (DashboardTabFragment) target;
                activityFragment.dismissQuietModeToast();
                activityFragment.resizeParentFragment();
                activityFragment.getNavigationCallback().showNotifications(activityFragment.kidData.getKidProfile().getName(), activityFragment.getFirstDeviceId(), false);

                break;
            case 4:
                ManageDevicesFragment manageDevicesFragment = (ManageDevicesFragment) target;
                // There are three routes. With onlyCurrentChild set, registration starts for the
                // repository's current kid. Otherwise, if any kids exist, registration opens with
                // the SelectKid extra set to true so a kid can be picked. With no kids at all,
                // startNew runs.
                if (manageDevicesFragment.onlyCurrentChild) {
                    RegisterKidDeviceActivity.startForKid(manageDevicesFragment.getActivity(), GizmoApp.getRepository().getCurrentKid());
                } else if (!GizmoApp.getRepository().getKids().isEmpty()) {
                    Activity activity = manageDevicesFragment.getActivity();
                    Intent intent = new Intent(activity, RegisterKidDeviceActivity.class);
                    intent.putExtra(RegisterKidDeviceActivity.Extra.SelectKid.name(), true);
                    activity.startActivity(intent);
                } else {
                    RegisterKidDeviceActivity.startNew(manageDevicesFragment.getActivity());
                }
                break;
            case 5:
                ((InteractBoxDialog) target).dismiss();
                break;
            case 6:
                // Toggles the map between live markers and history mode. Nothing happens while
                // tracking is active, before timestamps exist, or once the fragment has no
                // context.
                final GMapFragment gmapFragment = (GMapFragment) target;

                Logger2.debug("EnableTrackingActivity mIsCurrentlyTracking VALUE : %s", gmapFragment.trackingActive);
                Logger2.debug("EnableTrackingActivity mTrackerActivityEnabled VALUE : %s", gmapFragment.historyMode);
                Logger2.debug("EnableTrackingActivity mActivityHistoriesKeys is NULL : %s", gmapFragment.timestamps == null);

                if (!gmapFragment.trackingActive
                        && gmapFragment.timestamps != null
                        && gmapFragment.getContext() != null) {

                    // The map listener is registered every time the guard passes. This happens
                    // before the timestamp count is checked, so it also runs for an empty array.
                    gmapFragment.registerMapListener();
                    Logger2.debug(
                            "EnableTrackingActivity mActivityHistoriesKeys SIZE : %s",
                            gmapFragment.timestamps.length
                    );
                    // The view opens on the newest entry. With 10 timestamps, timeIndex is 9 and
                    // lastScrollPosition is 4, so the window covers the last six.
                    gmapFragment.timeIndex = gmapFragment.timestamps.length - 1;
                    gmapFragment.lastScrollPosition = gmapFragment.timestamps.length - 6;

                    // With an empty array the indexes are still written (timeIndex becomes -1),
                    // but the mode, icons and panels stay as they were.
                    if (gmapFragment.timestamps.length > 0) {
                        // A "History Map Viewed" event is posted on every toggle, whether history
                        // mode is entered or left.
                        AnalyticsEvent historyEvent = new SimpleAnalyticsEvent();
                        historyEvent.name = "History Map Viewed";
                        historyEvent.internal = true;
                        historyEvent.extras = null;
                        AnalyticsHelper.postAnalyticsTask(historyEvent);

                        // The flag is flipped first, and the branch below is picked by the old
                        // value. So true means history mode is being left.
                        boolean historyWasEnabled = gmapFragment.historyMode;
                        gmapFragment.historyMode = !historyWasEnabled;

                        if (historyWasEnabled) {
                            // --- LEAVE HISTORY MODE ---
                            gmapFragment.mapViews.actionIcon.setImageDrawable(
                                    ContextCompat.getDrawable(gmapFragment.getContext(), R.drawable.ic_tracker_activity)
                            );

                            // Marker cleanup needs the map. Kid markers, the marker list and the
                            // history notifications are dropped, the overlay is shown again, and
                            // refreshMarkers redraws the live markers from deviceEntries.
                            if (gmapFragment.mapboxMap != null) {
                                gmapFragment.kidMarkers.clear();
                                gmapFragment.markerList.clear();
                                gmapFragment.historyNotifications = null;
                                gmapFragment.mapViews.overlay.setVisibility(View.VISIBLE);
                                gmapFragment.historyMode = false;
                                gmapFragment.refreshMarkers(gmapFragment.deviceEntries);
                            }

                            gmapFragment.mapViews.badge.setVisibility(View.VISIBLE);
                            // The activity picker and the action row slide left by the map's
                            // measured width, which moves them off screen. Entering history mode
                            // slides them back to 0.
                            gmapFragment.activityPickerViews.activityLayout.animate()
                                    .translationX(-gmapFragment.mapView.getMeasuredWidth());
                            gmapFragment.mapViews.actionRow.animate()
                                    .translationX(-gmapFragment.mapView.getMeasuredWidth());
                            gmapFragment.mapViews.footerContainer.setVisibility(View.INVISIBLE);

                            // The camera recenters on the selected marker at the saved
                            // "mapZoomLevel" (16.2 when unset) and keeps the map's current pitch.
                            if (gmapFragment.selectedMarker != null) {
                                double zoom = SettingsPrefs.getSettings()
                                        .getFloat("mapZoomLevel", 16.2f);

                                CameraOptions camera = new CameraOptions.Builder()
                                        .center(gmapFragment.selectedMarker.geometry)
                                        .zoom(zoom)
                                        .pitch(gmapFragment.mapboxMap.getCameraState().getPitch())
                                        .build();

                                gmapFragment.mapboxMap.setCamera(camera);
                            }

                        } else {
                            // --- ENTER HISTORY MODE ---
                            if (gmapFragment.timelinePositions.size() > 5) {
                                gmapFragment.activityPickerViews.previousButton.setAlpha(1f);
                                gmapFragment.activityPickerViews.nextButton.setAlpha(0.2f);
                            } else {
                                gmapFragment.activityPickerViews.previousButton.setAlpha(0.2f);
                                gmapFragment.activityPickerViews.nextButton.setAlpha(0.2f);
                            }
                            gmapFragment.mapViews.actionIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                            gmapFragment.getContext(),
                                            R.drawable.ic_tracker_activity_enabled
                                    )
                            );

                            // The notifications for the newest timestamp are shown with true
                            // passed. This step is skipped when the map is null or empty.
                            if (gmapFragment.notificationsByTime != null && !gmapFragment.notificationsByTime.isEmpty()) {
                                gmapFragment.showHistory(
                                        gmapFragment.notificationsByTime.get(
                                                gmapFragment.timestamps[gmapFragment.timeIndex]
                                        ),
                                        true
                                );
                            }

                            gmapFragment.activityPickerViews.activityLayout.animate().translationX(0f);
                            gmapFragment.mapViews.actionRow.animate().translationX(0f);
                            gmapFragment.mapViews.footerContainer.setVisibility(View.VISIBLE);
                            gmapFragment.mapViews.badge.setVisibility(View.GONE);

                            // The adapter highlights the newest entry, and notifyDataSetChanged
                            // rebinds every row so the highlight shows.
                            gmapFragment.timelineAdapter.selectedIndex = gmapFragment.timeIndex;
                            gmapFragment.timelineAdapter.notifyDataSetChanged();
                            // DispatchRunnable8 kind 8 is posted to the main looper 1 ms later, so
                            // it runs after this click handler and the layout changes above have
                            // returned.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new DispatchRunnable8(gmapFragment, 8),
                                    1L
                            );
                        }

                        // Both branches end the same way. The timeline scrolls to its last
                        // position, the time label is refreshed, and the theme is applied from the
                        // stored map type.
                        gmapFragment.activityPickerViews.recyclerView.scrollToPosition(
                                gmapFragment.timelinePositions.size() - 1
                        );
                        gmapFragment.updateTimeLabel();

                        // Only the exact value "satellite" counts. A missing preference reads as
                        // "normal".
                        boolean satellite = SettingsPrefs.getSettings()
                                .getString("mapType", "normal")
                                .equals("satellite");
                        gmapFragment.applyTimelineTheme(satellite);
                    }
                }
                break;
            case 7:
                // The preview opens with the item view's context, not a fragment's.
                GroupChatAdapter.MessageViewHolder messageViewHolder = (GroupChatAdapter.MessageViewHolder) target;
                messageViewHolder.openPreview(messageViewHolder.itemView.getContext());
                break;
            case 8:
                ((InvitationActivity) target).onSkip(v);
                break;
            case 9:
                // Pings the kid's first linked device. The live data or its value may be null;
                // either leaves firstLinkedDevice null and shows the yellow error toast for 15
                // seconds.
                KidAboutFragment kidAboutFragment = (KidAboutFragment) target;
                LiveData<KidData> liveData = kidAboutFragment.kidDataLiveData;
                DeviceEntity firstLinkedDevice = null;
                if (liveData != null) {
                    KidData kidData = liveData.getValue();
                    if (kidData != null) {
                        firstLinkedDevice = kidData.getFirstLinkedDevice();
                    }
                }
                if (firstLinkedDevice == null) {
                    Logger2.warn("_binding.findDeviceFunction: No device available!");
                    GenericMessageDialog errorToast = AppToast.create(kidAboutFragment.getContext(), ToastStyle.Yellow);
                    errorToast.messageText = "An error has occurred. Please try again.";
                    errorToast.setDuration(15000L);
                    errorToast.show();
                } else {
                    // The view model is created once, scoped to the fragment, and every later
                    // click reuses it.
                    if (kidAboutFragment.viewModel == null) {
                        DeviceFindViewModel deviceFindViewModel = new ViewModelProvider(kidAboutFragment).get(DeviceFindViewModel.class);
                        kidAboutFragment.viewModel = deviceFindViewModel;
                        GizmoApp.getRepository();
                        firstLinkedDevice.getId();
                        firstLinkedDevice.getChildId();
                    }
                    // The last ping's result is cleared so that only this ping's result reaches the observer.
                    kidAboutFragment.viewModel.findDeviceResult.setValue(null);
                    kidAboutFragment.viewModel.findDeviceResult.observe(kidAboutFragment.getViewLifecycleOwner(), kidAboutFragment.resultObserver);
                    // If there is no device data, nothing more happens after the observer is
                    // attached. An unpowered device gets the can't-reach dialog instead of a ping.
                    DeviceData deviceData = GizmoApp.getRepository().getDeviceData(firstLinkedDevice.getId());
                    if (deviceData != null) {
                        if (!deviceData.getDeviceStatus().isPowered()) {
                            CommonDialogs.cantReachGizmoDialog(kidAboutFragment.getContext(), deviceData).show();
                        } else {
                            DeviceFindViewModel deviceFindViewModel2 = kidAboutFragment.viewModel;
                            // The find task runs on the background executor and writes its outcome
                            // into findDeviceResult, which the observer attached above receives.
                            new DeviceFindViewModel.FindDeviceTask(deviceData, deviceFindViewModel2.findDeviceResult).executeOnExecutor(BackgroundExecutors.getExecutor(), new Void[0]);
                            GenericMessageDialog pingToast = AppToast.create(kidAboutFragment.getContext(), ToastStyle.Yellow);
                            // The device's display label is formatted into the pinging_device
                            // string as its single argument.
                            Object[] pingArgs = {kidAboutFragment.getString(firstLinkedDevice.getDeviceSpec().getDisplayLabelResource())};
                            pingToast.messageResId = R.string.pinging_device;
                            pingToast.messageArgs = pingArgs;
                            pingToast.setDuration(15000L);
                            pingToast.show();
                            // The button is disabled, and DeferredAction kind 7 is posted after
                            // 15000 ms, the same span as the ping toast.
                            kidAboutFragment.binding.actionButton.setEnabled(false);
                            AppUtils.postToMainThreadDelayed(new DeferredAction(kidAboutFragment, 7), 15000L);
                        }
                    }
                }
                break;
            case 10:
                LocationAlertFragment locationAlertFragment = (LocationAlertFragment) target;
                // A checked day is shown in bold and an unchecked one in regular type.
                ToggleButton toggleButton = (ToggleButton) v;
                toggleButton.setTypeface(toggleButton.isChecked() ? TypefaceCache.getBoldTypeface(locationAlertFragment.getContext()) : TypefaceCache.getRegularTypeface(locationAlertFragment.getContext()));
                // Save is enabled only when the name field is non-empty and at least one day is
                // checked.
                locationAlertFragment.binding.saveButton.setEnabled((TextUtils.isEmpty(locationAlertFragment.binding.nameInput.getText()) || !locationAlertFragment.hasCheckedDay()) ? false : true);
                break;
            case 11:
                LocationHistoryFragment locationHistoryFragment = (LocationHistoryFragment) target;
                // Switches the map style and stores the choice. The stored value is always the
                // opposite of the value just read, so repeated taps alternate.
                if (SettingsPrefs.getSettings().getString("mapType", "normal").equals("satellite")) {
                    locationHistoryFragment.mapboxMap.setStyle("mapbox://styles/mapquest/cm8oxyujd001h01s92gbf0m8s");
                    ImageView imageView = (ImageView) v;
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_satellite_on));
                    // apply() writes the preference to disk in the background, but later reads in
                    // this process see the new value at once.
                    SettingsPrefs.getSettings().edit().putString("mapType", "normal").apply();
                } else {
                    // An analytics event is posted only when switching to satellite.
                    AnalyticsHelper.postAnalyticsTask(MapSatelliteViewEvent.create());
                    locationHistoryFragment.mapboxMap.setStyle("mapbox://styles/mapquest/cm8oypoiu008j01sdgdolfwcd");
                    ImageView imageView2 = (ImageView) v;
                    imageView2.setImageDrawable(ContextCompat.getDrawable(imageView2.getContext(), R.drawable.ic_satellite_off));
                    SettingsPrefs.getSettings().edit().putString("mapType", "satellite").apply();
                }
                break;
            case 12:
                ((MediaGalleryCarouselFragment) target).pausePlayback();
                break;
            case 13:
                // SwitchingRunnable kind 9 runs through executeAsync, and only when the holder's
                // extra is set.
                GalleryInfoHeader holder = (GalleryInfoHeader) target;
                if (holder.extra != null) {
                    AppUtils.executeAsync(new SwitchingRunnable(holder, 9));
                }
                break;
            case 14:
                GenericMessageBox structuredUserMessage = (GenericMessageBox) target;
                // An escape tap is ignored unless the box has an Escape button. When it does, the
                // dialog closes, "escape" is logged, and only then does the optional cancel action
                // run.
                if (structuredUserMessage.hasButton(GenericMessageBox.ButtonType.Escape)) {
                    structuredUserMessage.dialog.dismiss();
                    structuredUserMessage.logUserAction("escape");
                    GenericMessageBox.OnActionListener onActionListener = structuredUserMessage.cancelAction;
                    if (onActionListener != null) {
                        onActionListener.onAction();
                    }
                }
                break;
            case 15:
                ((BaseDialog) target).dialog.dismiss();
                break;
            case 16:
                ((PinActivity) target).onClickSetTimeOutPIN(v);
                break;
            case 17:
                PreviewActivity previewActivity = (PreviewActivity) target;
                // The top bar's visibility decides both bars. When they are hidden the background
                // turns black, and when they are shown again it turns white.
                if (previewActivity.binding.topBar.getVisibility() == View.VISIBLE) {
                    previewActivity.binding.topBar.setVisibility(View.INVISIBLE);
                    previewActivity.binding.bottomBar.setVisibility(View.INVISIBLE);
                    previewActivity.binding.previewContainer.setBackgroundColor(ContextCompat.getColor(previewActivity, ColorResources.gizmoBlack));
                } else {
                    previewActivity.binding.topBar.setVisibility(View.VISIBLE);
                    previewActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                    previewActivity.binding.previewContainer.setBackgroundColor(ContextCompat.getColor(previewActivity, ColorResources.gizmoWhite));
                }
                break;
            case 18:
                ((RecordActivity) target).onViewClicked(v);
                break;
            case 19:
                MessageImageAdapter.ViewHolder viewHolder = (MessageImageAdapter.ViewHolder) target;
                MessageImageAdapter adapter = viewHolder.outer;

                MessageListener listener = adapter.listener;

                viewHolder.getBindingAdapterPosition();

                // Call the listener with the last item of this row
                listener.onMessage(adapter.items.get(viewHolder.getBindingAdapterPosition() * 4 + 3));
                break;

            case 20:
                Activity statePrivacyActivity = (StatePrivacyActivity) target;
                // The download information request screen opens on top of this activity.
                statePrivacyActivity.startActivity(new Intent(statePrivacyActivity, DownloadInformationRequestActivity.class));
                break;
            case 21:
                TermsPrivacyActivity termsPrivacyActivity = (TermsPrivacyActivity) target;
                // The screen event is posted before the privacy policy link, read from a string
                // resource, is opened.
                AnalyticsHelper.postAnalyticsTask(new ScreenEvent("Terms & Privacy (Under More)"));
                LinkOpener.open(termsPrivacyActivity, termsPrivacyActivity.getString(R.string.privacy_policy_link));
                break;
            case 22:
                Fragment alertTimeFragment = (AlertTimeFragment) target;
                FragmentActivity hostActivity = alertTimeFragment.getActivity();
                // The confirmation box uses the host activity as its context. The null args mean
                // the title, message and button texts are used without format arguments.
                GenericMessageBox deleteConfirmation = new GenericMessageBox(hostActivity);
                deleteConfirmation.titleTextRes = R.string.delete_tracking_period_title;
                deleteConfirmation.titleArgs = null;
                deleteConfirmation.messageTextRes = R.string.delete_tracking_period_body;
                deleteConfirmation.messageArgs = null;
                deleteConfirmation.primaryButtonTextRes = StringIds.btn_delete;
                deleteConfirmation.primaryButtonArgs = null;
                // Only the primary button leads on, through ActionDispatcher kind 6 on the
                // fragment; cancel just closes the box.
                deleteConfirmation.primaryAction = new ActionDispatcher(alertTimeFragment, 6);
                deleteConfirmation.secondaryButtonTextRes = R.string.cancel;
                deleteConfirmation.show();
                break;
            case 23:
                ((GenericMessageDialog) target).manualDismiss();
                break;
            case 24:
                VerifyUserMdnActivity verifyUserMdnActivity = (VerifyUserMdnActivity) target;
                // The mdn already stored on the activity is verified again.
                verifyUserMdnActivity.verifyMdn(verifyUserMdnActivity.mdn);
                break;
            case 25:
                com.instabug.survey.ui.survey.thankspage.a.g((com.instabug.survey.ui.survey.thankspage.a) target, v);
                break;
            // Every kind not listed above, negative ones included, lands here. The target must
            // then be of the class cast below.
            default:
                com.instabug.bug.view.reporting.d.c((com.instabug.bug.view.reporting.d) target, v);
                break;
        }
    }
}
