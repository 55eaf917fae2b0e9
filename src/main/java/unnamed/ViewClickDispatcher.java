/*
 * Stores a target and an action id. On click, it casts the target to the class that the id's
 * branch expects, so a target of the wrong type throws ClassCastException. The branches open the
 * group edit screen, post a cancel result, toggle adapter edit modes, switch expand/collapse and
 * clear/focus states, confirm media deletion, and validate then save a location alert or a quiet
 * time behind a progress dialog. Branches that validate stop at the first failed check and show a
 * toast or message box. They start the save work only when every check passes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.search.SearchView;
import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.LocationAlertEntity;
import com.cybemex.gizmoguard.flow.closeAccount.DeleteAccountActivity;
import com.cybemex.gizmoguard.flow.manage_contacts.AddContactAsBuddyFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.flow.manage_media_backup.MediaGalleryBottomBarFragment;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditIdentityActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.terms_and_privacy.DownloadInformationRequestActivity;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several click actions, chosen by actionId, against a target whose type depends on
 * that id. Any id without a case of its own falls to the default branch, which expects a
 * KidTaskAdapter.TaskViewHolder.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Ids with no case of their own go to the default branch. These are 4, anything below 1 and
     * anything above 18.
     */
    public final int actionId;
    /**
     * The runtime type must match the class that actionId's branch casts to.
     */
    public final Object target;

    /**
     * The arguments are given as target first, then id, which is the reverse of the field order.
     */
    public ViewClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Runs the click action selected by {@link #actionId} on {@link #target}.
     */
    @Override
    public final void onClick(View v) {
        switch (actionId) {

            case 1: {
                ChatGroupDetailsActivity activity = (ChatGroupDetailsActivity) target;
                Intent intent = new Intent(activity, ChatGroupEditIdentityActivity.class);
                intent.putExtra("groupId", activity.chatGroup.groupId);
                intent.putExtra("groupLabel", activity.chatGroup.groupLabel);
                // logo stays null unless the key is valid and the cache already holds its bitmap.
                // In that case the groupLogo extra is put as null.
                Bitmap logo = null;
                PictureKey logoKey = activity.chatGroup.groupPictureKey;
                if (PictureKey.isValid(logoKey)) {
                    if (ImageCacheManager.INSTANCE.hasBitmap(logoKey)) {
                        logo = ImageCacheManager.INSTANCE.loadBitmap(logoKey);
                    }
                }
                // The bitmap itself is not put in the intent. The extra holds the value returned
                // by ImageCacheManager.putBitmap.
                intent.putExtra("groupLogo", logo == null ? null : ImageCacheManager.INSTANCE.putBitmap(null, logo));
                activity.editIdentityLauncher.launch(intent);
                break;
            }

            case 2: {
                AddContactAsBuddyFragment fragment = (AddContactAsBuddyFragment) target;
                Bundle bundle = new Bundle();
                bundle.putString("action", "actionCancel");
                // Any listener registered on the parent manager under request key "j" receives
                // action=actionCancel. This branch does not remove the fragment itself.
                fragment.getParentFragmentManager().setFragmentResult("j", bundle);
                break;
            }

            // Ids 3, 5, 12 and 14 only delegate to the target's own handler. The clicked view is
            // passed only for 3 and 5.
            case 3: {
                ((DeleteAccountActivity) target).onDeleteYourAccount(v);
                break;
            }

            case 5: {
                ((DownloadInformationRequestActivity) target).onQueryInfo(v);
                break;
            }

            case 6: {
                GroupChatMessageTabActivity activity = (GroupChatMessageTabActivity) target;
                // onSheetHidden is called directly and does not wait for a state callback.
                activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                activity.onSheetHidden();
                break;
            }

            case 7: {
                ContactViewModel vm = (ContactViewModel) target;
                BaseListAdapter adapter = vm.adapter;
                // The adapter's mode is flipped first, so updateSectionUi sees the new value.
                adapter.editMode = !adapter.editMode;
                // All rows are rebound so each one picks up the flipped edit mode before the
                // section UI updates.
                adapter.notifyDataSetChanged();
                vm.updateSectionUi();
                break;
            }

            case 8: {
                KidWalkingAddOrEditFragment fragment = (KidWalkingAddOrEditFragment) target;
                // isUpdateSuppressed works as an expanded flag here. When it is true, the layout
                // expands and shows the picker time formatted as a duration. When it is false, the
                // layout collapses and the text is cleared.
                if (fragment.isUpdateSuppressed) {
                    ViewAnimations.expandView(fragment.binding.dailyNotificationLayout, false);
                    fragment.binding.dailyNotificationTimeValue.setText(TimeFormatter.formatDuration(
                            fragment.binding.notificationTimePicker.getTimeAsString()
                    ));
                } else {
                    ViewAnimations.collapseView(fragment.binding.dailyNotificationLayout, false);
                    fragment.binding.dailyNotificationTimeValue.setText("");
                }
                // The arrow's selected state is set to the inverse of the flag before the flip,
                // which is the value the flag holds after this click. The arrow view may be
                // absent, hence the null check.
                View arrow = fragment.binding.root.findViewById(R.id.TimeGoalDuration_Arrow);
                if (arrow != null) {
                    arrow.setSelected(!fragment.isUpdateSuppressed);
                }
                // Flipping the flag last makes each click switch between the two branches above.
                fragment.isUpdateSuppressed = !fragment.isUpdateSuppressed;
                break;
            }

            case 9: {
                LocationAlertFragment fragment = (LocationAlertFragment) target;
                // The save button is enabled from the day checks before any validation, so this
                // runs even when a later check stops the click.
                fragment.binding.saveButton.setEnabled(fragment.hasCheckedDay());
                Context ctx = fragment.getContext();
                String locationName = fragment.binding.nameInput.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure, each with a short
                // yellow toast: first an empty trimmed name, then no alert object.
                if (locationName.length() == 0) {
                    GenericMessageDialog dialog = AppToast
                            .create(fragment.getContext(), ToastStyle.Yellow);
                    dialog.messageResId = R.string.location_name_failure;
                    dialog.messageArgs = null;
                    dialog.setShortDuration();
                    dialog.show();
                    break;
                }
                if (fragment.alert == null) {
                    GenericMessageDialog dialog = AppToast
                            .create(ctx, ToastStyle.Yellow);
                    dialog.messageResId = R.string.location_none_failure;
                    dialog.messageArgs = null;
                    dialog.setShortDuration();
                    dialog.show();
                    break;
                }
                // While the schedule page is hidden, a click that passes the name and alert checks
                // only switches from the map to the schedule. Saving needs another click.
                if (fragment.binding.scheduleLayout.getVisibility() == View.GONE) {
                    fragment.binding.mapLayout.setVisibility(View.GONE);
                    fragment.binding.scheduleLayout.setVisibility(View.VISIBLE);
                    if (!fragment.binding.nameInput.getText().toString().trim().isEmpty()
                            && fragment.alert != null) {
                        fragment.binding.saveButton.setText(StringIds.btn_save);
                    } else {
                        fragment.binding.saveButton.setText(StringIds.btn_next);
                    }
                    // After 200 ms, a SwitchRunnable5 with id 11 runs on the main thread for this
                    // fragment.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(
                            new SwitchRunnable5(
                                    fragment, 11),
                            200L
                    );
                    break;
                }
                if (!fragment.hasCheckedDay()) {
                    GenericMessageDialog dialog = AppToast
                            .create(fragment.getContext(), ToastStyle.Yellow);
                    dialog.messageResId = R.string.alert_common_days_error_nodays;
                    dialog.messageArgs = null;
                    dialog.setShortDuration();
                    dialog.show();
                    break;
                }
                // A false result stops the click, and this branch shows no message of its own.
                if (!fragment.validateTimeRange()) {
                    break;
                }
                fragment.alert.setName(locationName);
                // Each checked button at index i sets days[i] to 1. For example, with only the
                // first and third checked, days is {1,0,1,0,0,0,0} before Weekday.toInt converts
                // it. More than seven buttons would throw ArrayIndexOutOfBoundsException.
                int[] days = new int[7];
                for (int i = 0; i < fragment.dayButtons.length; i++) {
                    if (fragment.dayButtons[i].isChecked()) {
                        days[i] = 1;
                    } else {
                        days[i] = 0;
                    }
                }

                fragment.alert.setRepeatingDays(DateTime.Weekday.toInt(days));
                // The name, days and times are written to fragment.alert before the overlap check.
                // A click rejected below still leaves these changes on the alert.
                fragment.alert.setStartTime(
                        Integer.valueOf(fragment.includedBinding.startTimePicker.getHour()),
                        Integer.valueOf(fragment.includedBinding.startTimePicker.getMinute())
                );
                fragment.alert.setEndTime(
                        Integer.valueOf(fragment.includedBinding.endTimePicker.getHour()),
                        Integer.valueOf(fragment.includedBinding.endTimePicker.getMinute())
                );

                // Overlap blocks saving only when the device spec does not support overlapped
                // geofences.
                if (!fragment.device.getDeviceSpec().supportsOverlappedGeofences()
                        && fragment.alert.iOverlapping(fragment.device.getLocationAlertList())) {
                    GenericMessageBox box = new GenericMessageBox(ctx);
                    box.titleTextRes = R.string.location_overlap_title;
                    box.titleArgs = null;
                    box.messageTextRes = R.string.location_overlap_body;
                    box.messageArgs = null;
                    box.primaryButtonTextRes = StringIds.btn_got_it;
                    box.primaryAction = null;
                    box.show2();
                    break;
                }

                if (DeviceModel
                        .instanceBelongsToLegacies(fragment.device.getDeviceSpec())) {
                    float radius =
                            GeoUtils
                                    .getRangeInFeet(
                                            fragment.alert.getRadius(),
                                            fragment.device.getDevice().getId()
                                    );
                    // feet to meters, then rounded to the nearest hundred
                    int radius_meters =
                            Math.round(radius / 3.28084f);
                    // Example: 1000 ft divided by 3.28084 is about 304.8, which rounds to 305. The
                    // remainder 5 is not above 49, so the radius becomes 300. 1200 ft gives 366,
                    // and the remainder 66 is above 49, so the radius becomes 400.
                    int radius_meters_remainder =
                            radius_meters % 100;
                    fragment.alert
                            .setRadius(radius_meters_remainder > 49
                                    ? radius_meters + 100 - radius_meters_remainder
                                    : radius_meters - radius_meters_remainder);
                }

                Context safeContext = fragment.getContext();
                DeviceData deviceData = fragment.device;
                LocationAlertEntity alert = fragment.alert;
                // The save runs as SaveLocationAlertTask behind a progress dialog titled
                // saving_location_alert_process_title. Errors go to an AlertErrorCallback bound to
                // the fragment.
                CommonUtils.showProgressDialogAndRun(
                        safeContext,
                        R.string.saving_location_alert_process_title,
                        0,
                        new SaveLocationAlertTask(
                                alert,
                                deviceData.getDevice(),
                                new AlertErrorCallback(
                                        fragment, fragment.getContext()
                                )
                        )
                );
                break;
            }

            case 10: {
                KidLocationAlertsFragment fragment = (KidLocationAlertsFragment) target;
                AlertsAdapter current = fragment.adapter;
                // XOR with true flips the edit mode. refreshUi then runs with the new mode but the
                // old item list.
                current.editMode ^= true;
                current.notifyDataSetChanged();
                fragment.refreshUi();
                AlertsAdapter adapter = fragment.adapter;
                ArrayList<AlertsAdapter.AlertItem> alerts = fragment.alertItems;
                ArrayList<AlertsAdapter.AlertItem> items = adapter.items;
                items.clear();
                // The adapter's own list is refilled in place from alertItems. If there are no
                // alerts, edit mode is forced off, so a flip to on does not last on an empty list.
                if (!alerts.isEmpty()) {
                    items.addAll(alerts);
                } else {
                    adapter.editMode = false;
                }
                adapter.notifyDataSetChanged();
                break;
            }

            case 11: {
                AddLocationFragment fragment = (AddLocationFragment) target;
                // Works as a clear-or-focus button. If the field has text, the click only clears
                // it. If the field is empty, it takes focus and the soft keyboard is requested.
                if (!fragment.binding.searchInput.getText().toString().isEmpty()) {
                    fragment.binding.searchInput.setText("");
                    break;
                }
                View focusedView = fragment.binding.searchInput;
                InputMethodManager imm =
                        (InputMethodManager) focusedView
                                .getContext()
                                .getSystemService("input_method");
                focusedView.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(focusedView, 0);
                }
                break;
            }

            case 12: {
                ((MaintenanceActivity) target).onWipeClicked();
                break;
            }

            case 13: {
                ManageContactsFragment fragment = (ManageContactsFragment) target;
                // The delayed transition is started before the mode change, so the layout changes
                // that follow animate within rootLayout.
                TransitionManager.beginDelayedTransition(fragment.binding.rootLayout);
                ContactsAdapter adapter = fragment.adapter;
                adapter.editMode = !adapter.editMode;
                adapter.notifyDataSetChanged();
                // When fragmentRef is null, the mode still flips but the buttons are not updated.
                ManageContactsFragment.ContactCallbacks parent = adapter.fragmentRef;
                if (parent != null) {
                    parent.updateButtons();
                }
                break;
            }

            case 14: {
                ((MediaLimitExceededDialog) target).manualDismiss();
                break;
            }

            case 15: {
                MediaGalleryBottomBarFragment fragment =
                        (MediaGalleryBottomBarFragment) target;
                MediaGalleryBottomBarFragment.BottomBarCallback listener = fragment.listener;
                // With no listener, or with a removal request that has no items, the branch falls
                // through to the "nothing to delete" toast. The break inside is what skips that
                // toast after the confirmation box is shown.
                if (listener != null) {
                    MediaRemovalRequest removal = listener.createRemovalRequest();
                    if (removal.hasItems()) {
                        // count chooses the plural form for both strings. The same one-element
                        // array fills each string's first placeholder with displayName.
                        int count =
                                ((List) removal.items).size();
                        Object[] fileNamePlaceholder =
                                new Object[1];
                        fileNamePlaceholder[0] = removal.displayName;
                        Resources resources =
                                fragment.getResources();
                        String title =
                                String.format(
                                        resources.getQuantityString(R.plurals.gallery_delete_title, count),
                                        fileNamePlaceholder
                                );
                        String message =
                                String.format(
                                        resources.getQuantityString(R.plurals.gallery_delete_message, count),
                                        fileNamePlaceholder
                                );
                        FragmentActivity activity = fragment.getActivity();
                        GenericMessageBox box =
                                new GenericMessageBox(activity);
                        box.setTitleText(title);
                        box.messageFormat = message;
                        // Deletion runs only from the primary button, through a DeferredAction
                        // with id 1 that carries the fragment and the removal request.
                        box.setPrimaryButton(StringIds.btn_delete,
                                new DeferredAction(1, fragment, removal));
                        box.tertiaryButtonTextRes = StringIds.btn_cancel;
                        box.show2();
                        break;
                    }
                }
                GenericMessageDialog toast = AppToast
                        .create(v.getContext(), ToastStyle.Yellow);
                toast.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                toast.setShortDuration();
                toast.messageText = "There is nothing to delete!";
                toast.show();
                break;
            }

            case 16: {
                SaveShareDialog dialog = (SaveShareDialog) target;
                ShareMediaAction listener = dialog.callback;
                // The callback runs before the dismiss, and the dialog is dismissed even when
                // there is no callback.
                if (listener != null) {
                    listener.onAction();
                }
                dialog.dialog.dismiss();
                break;
            }

            case 17: {
                TutoContactsFragment fragment = (TutoContactsFragment) target;
                // The fragment is dismissed first, then the tutorial callback is given the
                // fragment's context.
                fragment.dismiss();
                TutorialStepCallback callback = fragment.callback;
                if (callback != null) {
                    callback.showTutorial(fragment.getContext());
                }
                break;
            }

            case 18: {
                // Copies the picker times into quietTime and rebuilds the day list and a base-10
                // day mask. It then rejects, in order: equal start and end, no days, start after
                // end, overlap, and the add limit. The update task runs only when all of these
                // pass.
                QuietTimeFragment fragment = (QuietTimeFragment) target;
                fragment.quietTime.setFromHour(fragment.fromPicker.getHour());
                fragment.quietTime.setFromMinute(fragment.fromPicker.getMinute());
                fragment.quietTime.setToHour(fragment.toPicker.getHour());
                fragment.quietTime.setToMinute(fragment.toPicker.getMinute());
                ArrayList<DateTime.Weekday> activeDays = fragment.items;
                // The fragment's own items list is cleared and refilled, and that same list is
                // later passed to setDaysOfWeeks.
                activeDays.clear();
                StringBuilder bitmask = new StringBuilder();
                int[] bits = new int[7];
                // This uses the same seven-slot layout as the location branch, so more than seven
                // day buttons would overflow bits.
                for (int i = 0; i < fragment.daysButtons.length; i++) {
                    if (fragment.daysButtons[i].isChecked()) {
                        bits[i] = 1;
                    } else {
                        bits[i] = 0;
                    }
                }
                fragment.selectedDays = bits;
                // For each slot, the value is logged and Weekday.values()[j] is added when set.
                // The digit is appended to the mask, so slot 0 becomes the leftmost and most
                // significant digit.
                for (int j = 0; j < fragment.selectedDays.length; j++) {
                    Logger2.debug(
                            MultiHelper2
                                    .newIntBuilder(j, "mDays[ ", "] = ")
                                    .append(
                                            fragment.selectedDays[j]
                                    )
                                    .toString()
                    );
                    if (fragment.selectedDays[j] == 1) {
                        activeDays.add(DateTime.Weekday.values()[j]);
                    }
                    bitmask.append(fragment.selectedDays[j]);

                }
                fragment.quietTime.setDaysOfWeeks(activeDays);
                String bitmaskStr = bitmask.toString();
                int length2 = bitmaskStr.length();
                int[] digits = new int[length2];
                for (int i = 0; i < bitmaskStr.length(); i++) {
                    // Subtracting 48, the char code of '0', turns the characters '0' and '1' into
                    // the ints 0 and 1.
                    digits[i] = bitmaskStr.charAt(i) - 48;
                }
                // binary digit string to its base-10 value
                int l = 0;
                int sum = 0;
                // Reads from the rightmost digit upward with exponent 0 first. Example: the mask
                // "1010000" gives 2^6 + 2^4 = 64 + 16 = 80.
                for (int i = length2 - 1; i >= 0; i--) {
                    int exponent = l++;
                    sum = (int) ((double) sum + (double) digits[i] * Math.pow(2.0, (double) exponent));
                }
                Logger2.debug("days = " + sum);
                fragment.quietTime.setDaysOfWeekInBase10(String.valueOf(sum));
                String str_hm_start =
                        MessageUtils.formatTime(fragment.quietTime.getFromHour(), fragment.quietTime.getFromMinute());
                String str_hm_end =
                        MessageUtils.formatTime(fragment.quietTime.getToHour(), fragment.quietTime.getToMinute());
                fragment.quietTime.setStartingTime(str_hm_start);
                fragment.quietTime.setEndingTime(str_hm_end);
                Context ctx = fragment.getContext();
                // The start and end are compared as formatted time strings. When they are equal,
                // saving is blocked with a long toast.
                if (fragment.quietTime.getStartingTime().equalsIgnoreCase(fragment.quietTime.getEndingTime())) {
                    Toast.makeText(
                            ctx,
                            ctx.getString(R.string.quiet_time_endtime_egal_starttime),
                            Toast.LENGTH_LONG
                    ).show();
                } else if (activeDays.isEmpty()) {
                    Toast.makeText(ctx, fragment.getString(R.string.quiet_time_no_day), Toast.LENGTH_LONG).show();
                } else if (MessageUtils.toMinutes(fragment.quietTime.getStartingTime()) > MessageUtils
                        .toMinutes(fragment.quietTime.getEndingTime())) {
                    GenericMessageDialog d = AppToast
                            .create(fragment.getContext(), ToastStyle.Yellow);
                    boolean gw3 = fragment.deviceData.getDevice().getDeviceSpec().belongsToGW3Family();
                    d.messageResId =
                            gw3 ? R.string.school_mode_endtime_before_starttime
                                    : R.string.quiet_time_endtime_before_starttime;
                    d.messageArgs = null;
                    d.setShortDuration();
                    d.show();
                } else {
                    // deviceId is set only after the time and day checks pass, so it is assigned
                    // before the overlap check compares against the device's list.
                    fragment.quietTime.setDeviceId(fragment.deviceId);
                    Context ctx2 = fragment.getContext();
                    if (fragment.quietTime
                            .iOverlapping(fragment.deviceData.getQuietTimeList())) {
                        GenericMessageBox box = new GenericMessageBox(ctx2);
                        boolean gw3 =
                                fragment.deviceData.getDevice()
                                        .getDeviceSpec()
                                        .belongsToGW3Family();
                        // The title and the message are each chosen separately from
                        // belongsToGW3Family().
                        box.titleTextRes = gw3 ? R.string.quiet_time_error : R.string.quiet_time_error_legacy;
                        box.titleArgs = null;
                        gw3 = fragment.deviceData.getDevice().getDeviceSpec()
                                .belongsToGW3Family();
                        box.messageTextRes =
                                gw3 ? R.string.quiet_time_overlap_error : R.string.quiet_time_overlap_error_legacy;
                        box.messageArgs = null;
                        box.primaryButtonTextRes = StringIds.btn_got_it;
                        box.primaryAction = null;
                        box.show2();
                    } else if (!fragment.hasExistingEntry && !fragment.deviceData.canAddQuietTime()) {
                        GenericMessageBox box = new GenericMessageBox(ctx2);
                        box.titleTextRes = R.string.quiet_time_limit_error_title;
                        box.titleArgs = null;
                        box.messageTextRes = R.string.quit_time_limit_error;
                        box.messageArgs = null;
                        box.primaryButtonTextRes = StringIds.btn_ok;
                        box.primaryAction = null;
                        box.show2();
                    } else {
                        WeakReference<Context> safeCtxRef = new WeakReference<>(ctx2);
                        // A null title and message resource (0) are passed. QuietTimeSaveCallback
                        // receives the fragment and the context that was captured before the
                        // dialog.
                        CommonUtils.showProgressDialogAndRun(
                                safeCtxRef.get(),
                                0,
                                0,
                                new QuietTimeUpdateTask(
                                        fragment.quietTime,
                                        fragment.deviceData,
                                        fragment.hasExistingEntry,
                                        new QuietTimeSaveCallback(fragment, ctx2)
                                )
                        );
                    }
                }
                break;
            }

            default: {
                KidTaskAdapter.TaskViewHolder holder = (KidTaskAdapter.TaskViewHolder) target;
                int adapterPosition = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which means the holder is not bound to a
                // position. The click is then ignored.
                if (adapterPosition == -1) {
                    break;
                }
                KidTaskAdapter adapter = holder.adapter;
                KidTaskFragment fragment = adapter.callbacks;
                // Clicks are ignored when there is no callbacks fragment, or while
                // adapter.actuated is set.
                if (fragment == null || adapter.actuated) {
                    break;
                }
                DeviceTaskEntity task = (DeviceTaskEntity) adapter.tasks.get(adapterPosition);
                // The add/edit screen opens for this task only outside caregiver view, after
                // wearerRef is cleared.
                if (!fragment.isCaregiverView) {
                    fragment.wearerRef = null;
                    fragment.getNavigationCallback().showTTaskAddOrEdit(fragment.deviceData, task);
                }
                break;
            }
        }
    }
}
