/*
 * One click listener is shared by many screens, and the kind code fixed at construction picks both
 * the action and the type that `target` is cast to. A kind paired with the wrong target type
 * throws `ClassCastException` on click. Actions include marking the app rated and opening its
 * store listing, opening group chat screens through result launchers, returning a pairing pager to
 * an identify step, checking for updates, validating and saving a task, syncing notifications and
 * restyling day toggles.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norveno.shared.helpers.Date_Time.DateTime;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupDetailsActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.ChatGroupEditMembersActivity;
import com.cybemex.gizmoguard.flow.message.groupChat.GroupChatMessageTabActivity;
import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;
import com.cybemex.gizmoguard.widget.FlowableViewPager;
import com.cybemex.gizmoguard.flow.register_kid_device.RegisterKidDeviceActivity;
import com.cybemex.gizmopal.R;

import java.util.Calendar;
import java.util.Iterator;

public final class ClickHandler7 implements View.OnClickListener {
    /**
     * Values without a case, including 3, 13 and 15, run the default branch, which casts `target`
     * to a task view holder.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Its required runtime type is set by `kind`.
     */
    public final Object target;

    public ClickHandler7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch(this.kind) {
        // Stores `APP_RATED` in preferences, closes the sheet, then starts a view intent for the
        // store listing. `apply` writes the flag asynchronously.
        case 0: {
            ConnectivityUtils.getPreferences().edit().putBoolean("APP_RATED", true).apply();
            ((RatingSheetFragment)this.target).dismiss();
            Intent goToMarket = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.cybemex.gizmopal"));
            // `NEW_TASK` lets the listing start as a separate task.
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((RatingSheetFragment)this.target).startActivity(goToMarket);
            break;
        }
        // Opens the member editor for this activity's group. Going through `editMembersLauncher`
        // delivers the editor's result back here.
        case 1: {
            ChatGroupDetailsActivity activity = (ChatGroupDetailsActivity)this.target;
            Intent intent = new Intent(activity, ChatGroupEditMembersActivity.class);
            intent.putExtra("groupId", activity.chatGroup.groupId);
            activity.editMembersLauncher.launch(intent);
            break;
        }
        case 2: {
            PairingErrorPage pairingErrorPage = ((PairingErrorPage)this.target);
            FlowableViewPager pager = pairingErrorPage.pager;
            // The activity's qrScanUsed flag decides between the QR scan step and the manual
            // form step.
            if (((RegisterKidDeviceActivity.FlowState) pairingErrorPage.activityRef).activity.qrScanUsed) {
                pager.navigateToTab(GroupFlowStep.deviceIdentifyQRC);
            } else {
                pager.navigateToTab(GroupFlowStep.deviceIdentifyForm);
            }
            break;
        }
        case 4: {
            // The update check runs only when the counter is idle and arguments are present.
            if (((DeviceSettingsFragment)this.target).busyCounter.isIdle() && ((DeviceSettingsFragment)this.target).getArguments() != null) {
                Bundle args = ((DeviceSettingsFragment)this.target).getArguments();
                // Only `device_id` is read from the arguments. `getString` returns null if that
                // key is absent.
                FotaManager.getInstance().checkFotaUpdate(args.getString("device_id"), false);
            }
            break;
        }
        // Same pattern as kind 1, from the chat tab: opens group details for `getGroupId()`
        // through `detailsLauncher`, so the result returns here.
        case 5: {
            Intent intent = new Intent(((GroupChatMessageTabActivity)this.target), ChatGroupDetailsActivity.class);
            intent.putExtra("groupId", ((GroupChatMessageTabActivity)this.target).getGroupId());
            ((GroupChatMessageTabActivity)this.target).detailsLauncher.launch(intent);
            break;
        }
        // The target can be any `Runnable`, and the click only runs it.
        case 6: {
            int unset = HeaderActionBar.UNSET;
            ((Runnable)this.target).run();
            break;
        }
        // `deviceData`, its device and its id may each be null. The medical ID screen opens only
        // for a non-empty id; otherwise the click does nothing.
        case 7: {
            DeviceData deviceData = ((KidMedicalFragment)this.target).deviceData;
            DeviceEntity deviceEntity = deviceData == null ? null : deviceData.getDevice();
            String deviceId = null;
            if (deviceEntity != null) {
                deviceId = deviceEntity.getId();
            }

            if (deviceId != null && !deviceId.isEmpty()) {
                ((KidMedicalFragment)this.target).getNavigationCallback().showMedicalId(deviceId);
            }
            break;
        }
        // Saving passes three gates in order: no past time for a one-time task, no duplicate name
        // for a new task on the checked model, and a successful `applyFormToTask`.
        case 8: {
            // Recurring tasks skip the past-time check.
            if (((TaskAddOrEditFragment)this.target).binding.rbTaskRecurrenceOneTime.isChecked()) {
                // Epoch milliseconds divided by `DAY_IN_MILLIS` give a UTC day number, e.g.
                // 1,700,000,000,000 / 86,400,000 = 19675. The picked date is reduced the same way
                // so the two can be compared.
                long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
                DatePicker datePicker = ((TaskAddOrEditFragment)this.target).binding.dtKidTaskAddOrEditOneTimeDate;
                Calendar calendar = Calendar.getInstance();
                // Only the date fields are set, so hour, minute and second stay at the current
                // time.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                long selectedDay = calendar.getTimeInMillis() / DateUtils.DAY_IN_MILLIS;
                // Time is checked only for a same-day date. A negative `compareTimeToNow` result
                // shows a yellow message with both error strings and returns before anything is
                // saved.
                if (selectedDay == today && DateTime.compareTimeToNow(((TaskAddOrEditFragment)this.target).binding.dtKidTaskAddOrEditOneTimeTime.getHour(), ((TaskAddOrEditFragment)this.target).binding.dtKidTaskAddOrEditOneTimeTime.getMinute()) < 0) {
                    GenericMessageDialog dialog = AppToast.create(((TaskAddOrEditFragment)this.target).getContext(), ToastStyle.Yellow);
                    dialog.messageText = StringUtils.concat(((TaskAddOrEditFragment)this.target).getString(R.string.task_todo_in_the_past_error), "\n", ((TaskAddOrEditFragment)this.target).getString(R.string.task_todo_in_the_past_error_description));
                    dialog.setDuration(5000L);
                    dialog.show();
                    return;
                }
            }

            // For devices of the checked model, a task with id 0 is rejected with a short toast
            // when its trimmed name exactly equals an existing task's name.
            if (DeviceData.deviceBelongsTo(TaskAddOrEditFragment.deviceData, DeviceModel.VC200)) {
                if (TaskAddOrEditFragment.task.id == 0L) {
                    // `deviceData`, `task` and `scheduleSummary` are static fields of the fragment
                    // class, shared by all its instances, not read from this target.
                    Iterator<DeviceTaskEntity> tasks = TaskAddOrEditFragment.deviceData.getTasksList().iterator();

                    while(tasks.hasNext()) {
                        DeviceTaskEntity existingTask = tasks.next();
                        if (existingTask.taskName.equals(((TaskAddOrEditFragment)this.target).binding.etKidTaskAddOrEditName.getValue().trim())) {
                            Toast.makeText(((TaskAddOrEditFragment)this.target).getContext(), ((TaskAddOrEditFragment)this.target).getString(R.string.task_edit_name_duplicate), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }

            // If `applyFormToTask` returns false, nothing is sent.
            if (((TaskAddOrEditFragment)this.target).applyFormToTask()) {
                // The keyboard is hidden only while the fragment is attached to an activity.
                if (((TaskAddOrEditFragment)this.target).getActivity() != null) {
                    MessageUtils.hideKeyboard(((TaskAddOrEditFragment)this.target).getActivity());
                }

                // `editing` picks an update request over an add request. Either one runs behind a
                // progress dialog and reports to a callback holding the fragment and its context.
                if (!((TaskAddOrEditFragment)this.target).editing) {
                    AddTaskRequest request = new AddTaskRequest(TaskAddOrEditFragment.deviceData, TaskAddOrEditFragment.task, TaskAddOrEditFragment.scheduleSummary, new ResultCallback8((TaskAddOrEditFragment)this.target, ((TaskAddOrEditFragment)this.target).getContext(), 1));
                    CommonUtils.showProgressDialogAndRun(((TaskAddOrEditFragment)this.target).getContext(), 0, 0, request);
                } else {
                    UpdateTaskRequest request = new UpdateTaskRequest(TaskAddOrEditFragment.deviceData, TaskAddOrEditFragment.task, TaskAddOrEditFragment.scheduleSummary, new UpdateDeviceCallback((TaskAddOrEditFragment)this.target, ((TaskAddOrEditFragment)this.target).getContext()));
                    CommonUtils.showProgressDialogAndRun(((TaskAddOrEditFragment)this.target).getContext(), 0, 0, request);
                }
            }
            break;
        }
        // Opens device settings for this fragment's device, passing null when no device data is
        // loaded.
        case 9: {
            LocationActionsView navigator = ((KidWalkingFragment)this.target).getNavigationCallback();
            DeviceData settingsData = ((KidWalkingFragment)this.target).deviceData;
            if (settingsData != null) {
                settingsData.getDeviceSettings();
            }
            DeviceData deviceData = ((KidWalkingFragment)this.target).deviceData;
            navigator.showSettings(deviceData != null ? deviceData.getDevice() : null, false);
            break;
        }
        case 10:
            ((AddLocationFragment)this.target).binding.nameInput.setText("");
            break;
        // The presenter is told whether the profile already has a picture key, and it receives a
        // handler bound to this fragment.
        case 11:
            ((MyProfileFragment)this.target).presenter.onPictureClicked(((MyProfileFragment)this.target).accountProfile.getPictureKey() != null, new MultiTypeHandler((MyProfileFragment)this.target, 1));
            break;
        case 12: {
            // Device data is looked up by the fragment's device id. When none is found, the click
            // does nothing.
            DeviceData deviceData4NotificationsSync = GizmoApp.getInstance().getDeviceData(((NotificationsFragment)this.target).deviceId);
            if (deviceData4NotificationsSync != null) {
                // The token is fetched at click time and sent with the device id and data. The
                // sync runs behind a progress dialog.
                GizmoSimpleToken idTokenToRequestForceUpdate4sync = TokenSessionManager.getGpalsToken();
                NotificationSyncTask syncTask = new NotificationSyncTask(deviceData4NotificationsSync.getDevice().getId(), deviceData4NotificationsSync.getDeviceData(), idTokenToRequestForceUpdate4sync, new NotificationSyncCallback((NotificationsFragment)this.target, ((NotificationsFragment)this.target).getActivity()));
                CommonUtils.showProgressDialogAndRun(((NotificationsFragment)this.target).getActivity(), 0, 0, syncTask);
            }
            break;
        }
        case 14:
            ((QuietTimeFragment)this.target).toggleTimeRange();
            break;
        case 16:
            ((TabsActivity)this.target).onHeaderAction();
            break;
        case 17: {
            // The owning fragment refreshes its save button first. Then the clicked view, which
            // must be the `ToggleButton`, gets the bold typeface when checked and the regular one
            // when not.
            AlertTimeFragment alertTimeFragment = ((AlertTimeFragment.DaySelector)this.target).fragment;
            alertTimeFragment.updateSaveButton();
            ToggleButton selector = (ToggleButton)view;
            boolean selected = selector.isChecked();
            Context ctx = alertTimeFragment.getContext();
            Typeface typeface = selected ? TypefaceCache.getBoldTypeface(ctx) : TypefaceCache.getRegularTypeface(ctx);
            selector.setTypeface(typeface);
            break;
        }
        default: {
            KidTaskAdapter.TaskViewHolder viewHolder = (KidTaskAdapter.TaskViewHolder)this.target;
            // `getBindingAdapterPosition` returns -1 while the holder is unbound, so the guard
            // skips stale rows. Nothing runs either when the adapter has no callbacks fragment.
            int adapterPosition = viewHolder.getBindingAdapterPosition();
            KidTaskAdapter adapter = viewHolder.adapter;
            KidTaskFragment fragment = adapter.callbacks;
            if (fragment != null && adapterPosition > -1) {
                DeviceTaskEntity task = (DeviceTaskEntity)adapter.tasks.get(adapterPosition);
                Context context = fragment.getContext();
                TaskActionCallback callback = new TaskActionCallback(fragment, fragment.getContext(), adapterPosition);
                // The row's task and the fragment's device data go into a `DeviceTask2`, which
                // runs behind a progress dialog. Its callback keeps the row position.
                CommonUtils.showProgressDialogAndRun(context, 0, 0, new DeviceTask2(fragment.deviceData, task, callback));
            }
        }
        }

    }
}
