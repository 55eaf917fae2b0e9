/*
 * Shows one kid's device tasks and keeps the list in step with live device data. onStart finds the
 * device for the kidIndex argument and observes a LiveData of device and completion records. Each
 * non-null emission goes through onDeviceChanged to refreshView, which applies a role, fills the
 * header, and then either shows an empty-state message or hands the tasks to KidTaskListAdapter.
 * onStop removes the observers again. onViewCreated creates the adapter and wires the optional
 * trash view, so it must have run before the first refresh; the adapter reports taps back through
 * TaskActionListener to open or delete tasks.
 */
package com.cybemex.gizmoguard.flow.main.kids.task;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.dialogs.Dialogs;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.HeaderActionBar;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppFlags;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.Device;
import unnamed.DeviceCapabilities;
import unnamed.DeviceModel;
import unnamed.DividerItemDecoration;
import unnamed.UserPreferences;
import unnamed.KidProfile;
import unnamed.CompletionRecord;
import unnamed.SnackbarBuilder;
import unnamed.Task;
import unnamed.TaskActionListener;
import unnamed.TaskRemover;

public class KidTaskFragment extends BaseFragment implements TaskActionListener {

    @BindView(R.id.headerActionBar) @Nullable public HeaderActionBar mActionBarFragment;
    @BindView(R.id.tvKidToDoInfo) public TextView tvKidToDoInfo;
    @BindView(R.id.rvTaskList) public RecyclerView rvList;
    @BindView(R.id.btKidFragmentTask) public Button btAddTask;
    @BindView(R.id.tvKidToDoTitle) @Nullable public TextView titleTv;
    /**
     * Looked up by name in onViewCreated rather than bound, because a layout may lack it; it then
     * stays null and every use checks for that.
     */
    @Nullable public View trashActuator;
    /**
     * Set only when the fragment's root view is itself a CollapsibleSection; the trash view is
     * then also shown only while the section is expanded.
     */
    @Nullable public CollapsibleSection collapsibleSection;

    /**
     * Selects how applyRole sets up the add button and caregiverRole; NO_DEVICE also empties the
     * list and shows the no-device text.
     */
    public enum DeviceRole {
        CAREGIVER,
        GUARDIAN,
        NO_DEVICE
    }

    public KidTaskListAdapter taskAdapter;
    public Device device;
    public MediatorLiveData<Pair<Device, List<CompletionRecord>>> deviceLiveData;
    public String kidName;
    /**
     * While true, onTaskClicked ignores taps, so a caregiver cannot open a task in the editor.
     */
    public boolean caregiverRole = false;
    /**
     * The adapter receives this same list object in refreshView, so a removal in the adapter also
     * shortens it; refreshView swaps a null device list for an empty one.
     */
    public List<Task> tasks = new ArrayList<>();
    // true when the fragment is shown inside the manage-tasks screen
    public boolean manageTasks;

    public KidTaskFragment() {
        // Required empty public constructor
    }

    public static KidTaskListAdapter getTaskAdapter(KidTaskFragment fragment) {
        return fragment.taskAdapter;
    }

    /**
     * Passes displayInManageTasks as false so onCreateView picks the kid-task layout; a fragment
     * created without arguments gets the manage-tasks layout instead.
     */
    public static KidTaskFragment newInstance(int kidIndex) {
        KidTaskFragment fragment = new KidTaskFragment();
        Bundle args = new Bundle();
        args.putInt("kidIndex", kidIndex);
        args.putBoolean("displayInManageTasks", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null device only clears the field; the views keep what the previous refresh put there.
     */
    public final void onDeviceChanged(Device device, List<CompletionRecord> completionRecordList) {
        if (device == null) {
            this.device = null;
        } else {
            this.device = device;
            refreshView(device, completionRecordList);
        }
    }

    /**
     * Add is disabled while the adapter is in edit mode, although the empty-list branch turns it
     * back on. The role check reads this.device, not the parameter, so callers set the field
     * first, as onDeviceChanged does.
     */
    public final void refreshView(Device device, List<CompletionRecord> completionRecords) {
        btAddTask.setEnabled(!taskAdapter.isEditing());
        if (device == null) {
            applyRole(DeviceRole.NO_DEVICE);
        } else {
            // applyRole runs first so that the capability check below can still hide the add
            // button that GUARDIAN has just shown.
            applyRole(this.device.getInfo().getRoles().hasCaregiverRole() ? DeviceRole.CAREGIVER : DeviceRole.GUARDIAN);

            if (titleTv != null) {
                titleTv.setText(R.string.kid_task_area_title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (mActionBarFragment != null) {
                String title = String.format(getString(R.string.kid_task_header_title), kidName);
                mActionBarFragment.setTitleLabel(title);
            }

            DeviceCapabilities capabilities = new DeviceCapabilities(device.getInfo());
            // Both capabilities are needed; a device that can assign but not edit hides the add
            // button and shows the restricted empty text.
            boolean canAssignTasks = capabilities.canAssignTasks && capabilities.canEditTasks;
            btAddTask.setVisibility(canAssignTasks ? View.VISIBLE : View.GONE);

            tasks = device.getTasks();
            if (tasks == null || tasks.size() == 0) {
                rvList.setVisibility(View.GONE);
                tasks = new ArrayList<>();
                int noTasksText = R.string.kid_task_area_no_todo_legacy;
                // GP3 and ZW20 get the newer empty-list text; every other model gets the legacy
                // one.
                if (Device.isModelIn(device, DeviceModel.GP3, DeviceModel.ZW20)) {
                    noTasksText = R.string.kid_task_area_no_todo;
                }
                tvKidToDoInfo.setText(getString(canAssignTasks ? noTasksText : R.string.kid_task_area_no_todo_restricted, kidName));
                tvKidToDoInfo.setVisibility(View.VISIBLE);
                btAddTask.setEnabled(true);
            } else {
                tvKidToDoInfo.setVisibility(View.GONE);
                // completionRecords is null when called from onTrashClicked; the adapter then
                // keeps whatever completion flags the tasks already carry.
                taskAdapter.setTasks(tasks, device.getModel(), completionRecords);
                rvList.setVisibility(View.VISIBLE);
            }
            // Runs after tasks has been replaced, because visibility depends on whether the new
            // list is empty.
            updateTrashVisibility();
        }
    }

    /**
     * Shows the trash view only when there are tasks and the per-device feature flag is on, and,
     * inside a collapsible section, only while it is expanded. Otherwise it becomes INVISIBLE
     * rather than GONE, so it keeps its place in the layout.
     */
    public final void updateTrashVisibility() {
        boolean tasksAvailable = tasks != null && tasks.size() > 0;
        boolean trashFeatureEnabled =
                device != null && GizmoApp.getInstance().isFeatureEnabled(device.getId());
        if (collapsibleSection != null) {
            if (collapsibleSection.isExpanded() && trashFeatureEnabled && tasksAvailable) {
                if (trashActuator != null) {
                    trashActuator.setVisibility(View.VISIBLE);
                }
            } else {
                if (trashActuator != null) {
                    trashActuator.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (trashFeatureEnabled && tasksAvailable) {
                if (trashActuator != null) {
                    trashActuator.setVisibility(View.VISIBLE);
                }
            } else {
                if (trashActuator != null) {
                    trashActuator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A missing Bundle or missing key both mean manage mode; only newInstance sets false.
        manageTasks = getArguments() == null || getArguments()
                .getBoolean("displayInManageTasks", true);

        int resource = (manageTasks) ? R.layout.fragment_manage_tasks :
                R.layout.fragment_kid_task;
        View view = inflater.inflate(resource, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // If the argument is absent, -1 is passed to the lookup.
        int kidIndex = getArgs().getInt("kidIndex", -1);
        DeviceInfo deviceInfo = GizmoApp.getInstance().getDeviceInfo(kidIndex);
        if (deviceInfo != null) {
            String deviceId = deviceInfo.getSerialNumber();
            KidProfile kidProfile = deviceInfo.getKidProfile();
            String guardianId = kidProfile.getKidId();
            kidName = kidProfile.getKidName();

            // Each onStart registers a new observer tied to this fragment's lifecycle; onStop
            // removes it so observers do not accumulate across restarts.
            deviceLiveData = GizmoApp.getInstance().observeDevice(guardianId, deviceId);
            deviceLiveData.observe(this, deviceListPair -> {
                if (deviceListPair != null) {
                    onDeviceChanged(deviceListPair.first, deviceListPair.second);
                }
            });
        } else {
            // Without device info, refreshView(null, null) goes straight to the NO_DEVICE role.
            device = null;
            refreshView(null, null);
        }
    }

    @Override
    public void onStop() {
        if (deviceLiveData != null) {
            deviceLiveData.removeObservers(this);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here, before onStart, because refreshView and updateTrashVisibility use
        // taskAdapter; manageTasks was set in onCreateView.
        taskAdapter = new KidTaskListAdapter(this, manageTasks);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(taskAdapter);
        // Lets the list scroll together with its parent instead of on its own.
        rvList.setNestedScrollingEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvList.getContext(), null);
        rvList.addItemDecoration(itemDecoration);

        // Toggles list into and out of edit mode
        trashActuator = AppFlags.findViewByName(((ViewGroup) getView()), "trashActuator");
        if (trashActuator != null) {
            trashActuator.setOnClickListener(v -> onTrashClicked());
        }

        if (getView() instanceof CollapsibleSection) {
            collapsibleSection = ((CollapsibleSection) getView());
            if (collapsibleSection != null) {
                // Each expand or collapse re-evaluates the trash view, since it is hidden while
                // collapsed.
                collapsibleSection.setOnChange((group, state) -> {
                    updateTrashVisibility();
                    if (state != CollapsibleSection.State.INITIALIZED) {
                        // persist the expanded state only for changes after initialization
                        GizmoApp.settings.saveCollapsibleState(UserPreferences.SectionKey.TaskAkaToDo, group.isExpanded());
                    }

                });
                // Reads the expanded state from the same TaskAkaToDo key that the listener saves
                // to.
                GizmoApp.settings.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.TaskAkaToDo);
            }
        }

        btAddTask.setOnClickListener(v -> {
            if (device != null) {
                // The limit test uses equality: the dialog appears at exactly 10 tasks on VC200
                // and at exactly 20 on ZW20, GP3 or DW. Any other model opens the editor with no
                // limit check here.
                if (device.getModel().compareTo(DeviceModel.VC200) == 0 && tasks.size() == 10) {  // task limit is 10
                    Dialogs.showTaskLimit(getContext(), 10);
                } else if ((device.getModel().compareTo(DeviceModel.ZW20) == 0       // task limit is 20
                          || device.getModel().compareTo(DeviceModel.GP3) == 0 || device.getModel().compareTo(DeviceModel.DW) == 0) && tasks.size() == 20) {
                    Dialogs.showTaskLimit(getContext(), 20);
                } else {
                    // A null task tells the navigator to create a new one.
                    getTaskNavigator().openTask(null, device, KidTaskFragment.this, kidName);
                }
            }
        });
    }

    /**
     * Flips edit mode and then refreshes, which disables Add and, through setTasks, rebinds every
     * row so that each row's setActive picks up the new mode.
     */
    public void onTrashClicked() {
        this.taskAdapter.toggleEditMode();

        if (AppFlags.isNewUi()) {
            // Animates the rows changing between normal and edit state.
            TransitionManager.beginDelayedTransition(rvList);
        }
        refreshView(device, null);
    }

    public final void applyRole(DeviceRole deviceRole) {
        switch (deviceRole) {
            case NO_DEVICE:
                btAddTask.setVisibility(View.GONE);
                // Clears in place, so the adapter, which may share this list, sees it empty too.
                tasks.clear();
                rvList.setVisibility(View.GONE);
                tvKidToDoInfo.setText(getString(R.string.kid_walking_area_text_no_device));
                tvKidToDoInfo.setVisibility(View.VISIBLE);
                break;
            case CAREGIVER:
                btAddTask.setVisibility(View.GONE);
                caregiverRole = true;
                break;
            case GUARDIAN:
                btAddTask.setVisibility(View.VISIBLE);
                caregiverRole = false;
                break;
        }
        updateTrashVisibility();
    }

    @Override
    public void onTaskClicked(int position, Task task) {
        if (!caregiverRole) {
            getTaskNavigator().openTask(task, this.device, KidTaskFragment.this, kidName);
        }
    }

    @Override
    public void onActuatorClicked(int position, Task task) {
        // position is the one captured at tap time; on success the adapter drops that row from the
        // shared list, so the fragment's task count used by the limit check falls as well.
        TaskRemover.remove(getContext(), device, task, new TaskRemover.RemoveCallback<Void, Void>() {
            @Override
            public void onSuccess(Void unused) {
                getTaskAdapter(KidTaskFragment.this).removeTask(position);
            }

            @Override
            public void onError(Void unused) {
                // Deletion failures only show a generic message; the row stays in the list.
                SnackbarBuilder sb = SnackbarBuilder.make(KidTaskFragment.this.getContext());
                sb.setText(R.string.error_generic);
                sb.setDurationLong();
                sb.show();
            }
        });
    }
}
