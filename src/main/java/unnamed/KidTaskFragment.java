/*
 * Shows a child's to-do list in one of two layouts, chosen by the displayInManageTasks argument: a
 * full manage-tasks screen or a collapsible section. onCreateView inflates and binds the layout;
 * onViewCreated wires the list, the trash toggle, the section callback and the action button, then
 * calls bindKid for the child named by the wearerRef argument. bindKid builds a MediatorLiveData
 * that merges the child's devices with goal-completed notifications and observes it on the view
 * lifecycle. refreshUi redraws the button, empty text and list from deviceData and taskList, and
 * ends with updateTrashActuatorVisibility. The getters pick views from whichever binding was
 * created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.helpers.DeviceAccess;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.widget.HeaderActionBar;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.AppDatabase;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.db.entity.kid.KidProfileEntity;
import com.cybemex.gizmoguard.widget.CollapsibleSection;
import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KidTaskFragment extends NavigableFragment {

    /**
     * Set by refreshUi from the device's caregiver role; stays false until a device has been
     * drawn.
     */
    public boolean isCaregiverView = false;

    /**
     * Read from the arguments in onCreateView; every getter uses it to choose between taskBinding
     * and kidTaskBinding.
     */
    public boolean displayInManageTasks;
    public ManageTasksBinding taskBinding;
    /**
     * After onCreateView only the binding matching displayInManageTasks is set; the other stays
     * null.
     */
    public CollapsibleSectionBinding2 kidTaskBinding;

    /**
     * Reused across redraws: refreshUi clears and refills it, and the adapter is handed this same
     * list, so its emptiness also drives the trash toggle.
     */
    public final ArrayList taskList = new ArrayList<>();
    public KidTaskAdapter taskAdapter;
    /**
     * Id of the bound child; bindKid compares against it to skip rebinding. Null means no child is
     * bound.
     */
    @Nullable
    public String wearerRef;
    /**
     * Null when no child or no linked device was found, and refreshUi then shows the no-device
     * text.
     */
    public DeviceData deviceData;
    public String kidName;
    /**
     * The merged source currently observed; bindKid removes its observers before replacing it.
     */
    public MediatorLiveData<Pair<DeviceData, List<NotificationEntity>>> kidDataLiveData;

    /**
     * Set only when the inflated root is a CollapsibleSection.
     */
    @Nullable
    public CollapsibleSection collapsibleSection;
    /**
     * Found by name in onViewCreated and may be null, in which case the toggle code is skipped.
     */
    @Nullable
    public View trashActuatorView;

    /**
     * Builds a message box without showing it: the limit-reached title, a message filled with
     * maxToDos as text (10 becomes "10"), and a "got it" button label.
     */
    public static GenericMessageBox createTaskLimitDialog(int maxToDos, @Nullable Context context) {
        GenericMessageBox dialog = new GenericMessageBox(context);
        dialog.titleTextRes = com.cybemex.gizmopal.R.string.reach_limit_to_do;
        dialog.titleArgs = null;
        Object[] messageArgs = {String.valueOf(maxToDos)};
        dialog.messageTextRes = com.cybemex.gizmopal.R.string.set_up_to_do;
        dialog.messageArgs = messageArgs;
        dialog.primaryButtonTextRes = StringIds.btn_got_it;
        dialog.primaryButtonArgs = null;
        return dialog;
    }

    /**
     * Valid only after onCreateView, since it reads the binding for the current mode.
     */
    public final EnhancedButton getActionButton() {
        return displayInManageTasks ? taskBinding.btKidFragmentTask : kidTaskBinding.button;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A missing flag reads as false, which selects the collapsible-section layout.
        Bundle arguments = getArgumentsOrEmpty();
        displayInManageTasks = arguments.getBoolean("displayInManageTasks", false);
        if (displayInManageTasks) {
            // Inflated with no parent and not attached; the fragment attaches the returned view
            // itself.
            View rootView = inflater.inflate(com.cybemex.gizmopal.R.layout.fragment_manage_tasks, null, false);
            int id;
            // Each required view is looked up in turn; the first missing one leaves with its id.
            missingId:
            {
                id = com.cybemex.gizmopal.R.id.btKidFragmentTask;
                EnhancedButton btKidFragmentTask = ViewBindings.findChildViewById(rootView, id);
                if (btKidFragmentTask == null) {
                    break missingId;
                }
                id = com.cybemex.gizmopal.R.id.contentPanel;
                LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
                if (contentPanel == null) {
                    break missingId;
                }
                id = com.cybemex.gizmopal.R.id.headerActionBar;
                HeaderActionBar headerActionBar = ViewBindings.findChildViewById(rootView, id);
                if (headerActionBar == null) {
                    break missingId;
                }
                id = com.cybemex.gizmopal.R.id.rvTaskList;
                RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
                if (rvTaskList == null) {
                    break missingId;
                }
                id = com.cybemex.gizmopal.R.id.trashActuator;
                // trashActuator is only checked for presence and is not stored in the binding;
                // onViewCreated finds it again by name.
                ToggleButton trashActuator = ViewBindings.findChildViewById(rootView, id);
                if (trashActuator == null) {
                    break missingId;
                }
                id = com.cybemex.gizmopal.R.id.tvKidToDoInfo;
                TextView tvKidToDoInfo = ViewBindings.findChildViewById(rootView, id);
                if (tvKidToDoInfo == null) {
                    break missingId;
                }
                // The root of this layout must be a RelativeLayout, or the cast throws.
                RelativeLayout root = (RelativeLayout) rootView;
                taskBinding = new ManageTasksBinding(root, btKidFragmentTask, headerActionBar, rvTaskList,
                        tvKidToDoInfo);
                return root;
            }
            // Reached only through a break; if, for example, rvTaskList is absent, id still holds
            // its id, and that resource name goes into the message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Default layout, used when displayInManageTasks is false.
        View rootView = inflater.inflate(com.cybemex.gizmopal.R.layout.fragment_kid_task, null, false);
        int id;
        // Each required view is looked up in turn; the first missing one leaves with its id.
        missingId:
        {
            id = com.cybemex.gizmopal.R.id.btKidFragmentTask;
            EnhancedButton btKidFragmentTask = ViewBindings.findChildViewById(rootView, id);
            if (btKidFragmentTask == null) {
                break missingId;
            }
            id = com.cybemex.gizmopal.R.id.noListLayer;
            FrameLayout noListLayer = ViewBindings.findChildViewById(rootView, id);
            if (noListLayer == null) {
                break missingId;
            }
            id = com.cybemex.gizmopal.R.id.rvTaskList;
            RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvTaskList == null) {
                break missingId;
            }
            id = com.cybemex.gizmopal.R.id.sectionHeaderBar;
            CollapsibleSectionHeader sectionHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderBar == null) {
                break missingId;
            }
            id = com.cybemex.gizmopal.R.id.tvKidToDoInfo;
            TextView tvKidToDoInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvKidToDoInfo == null) {
                break missingId;
            }
            // The root must be a CollapsibleSection; onViewCreated relies on this to set
            // collapsibleSection.
            CollapsibleSection section = (CollapsibleSection) rootView;
            // Mind the order: the empty-text view becomes the binding's title and the list its
            // recyclerView, as getEmptyText and getRecyclerView expect.
            kidTaskBinding = new CollapsibleSectionBinding2(tvKidToDoInfo, rvTaskList, btKidFragmentTask, section);
            return section;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only the manage-tasks layout re-enables the button on resume, whatever state refreshUi
        // left it in.
        if (displayInManageTasks) {
            getActionButton().setEnabled(true);
        }

        // Posts an internal analytics event named "To-dos list" with no extras on every resume.
        AnalyticsEvent task = new DefaultEvent();
        task.name = "To-dos list";
        task.internal = true;
        task.extras = null;
        AnalyticsHelper.postAnalyticsTaskNullable(task);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs for every new view, including a restored one, so the adapter, listener and data
        // setup is done each time.
        {
            // A new adapter for each new view; it gets the fragment and the layout mode.
            taskAdapter = new KidTaskAdapter(this, displayInManageTasks);
            RecyclerView taskListView = getRecyclerView();

            Context context = view.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            taskListView.setLayoutManager(linearLayoutManager);
            // A divider is added each time, and this RecyclerView is new with each view.
            taskListView.addItemDecoration(new DividerItemDecoration(context));
            // With nested scrolling off, the list does not pass nested scrolls to an enclosing
            // scrolling parent.
            taskListView.setNestedScrollingEnabled(false);
            taskListView.setAdapter(taskAdapter);

            // This view can exist as the child view of the section header of the collapsible
            // section.
            trashActuatorView = DimensionUtils.findChildByName((ViewGroup) getView(), "trashActuator");
            if (trashActuatorView != null) {
                // Each tap flips the adapter's actuated flag, rebinds every row and redraws; while
                // actuated is true, refreshUi disables the action button.
                trashActuatorView.setOnClickListener(__ -> {
                    taskAdapter.actuated = !taskAdapter.actuated;
                    taskAdapter.notifyDataSetChanged();
                    refreshUi();
                });
            }

            // By this point getView returns the view passed in, so this tests the root that
            // onCreateView inflated.
            if (getView() instanceof CollapsibleSection) {
                collapsibleSection = (CollapsibleSection) getView();
                if (collapsibleSection != null) {
                    // Expanding or collapsing changes isExpanded, which trash visibility depends
                    // on, so it is recomputed; a user's change is kept for the next time.
                    collapsibleSection.setOnChange(new DelegatingCallback(this, 9));
                    // Restores the saved expanded state under the to-do key after the change
                    // callback is set.
                    UserPreferences.restoreCollapsibleState(collapsibleSection, UserPreferences.SectionKey.TaskAkaToDo);
                }
            }

            getActionButton().setOnClickListener(new ActionClickListener3(this, 23));
            // Runs last because bindKid calls refreshUi, which needs taskAdapter and the bindings
            // set above.
            // The previous view's observer went with that view, so the kid is bound afresh.
            wearerRef = null;
            // Because wearerRef was just cleared, bindKid sees a change for any non-null id; if
            // the argument is null it returns at once and refreshUi does not run.
            bindKid(getStringArgument("wearerRef"));
        }
    }

    public final RecyclerView getRecyclerView() {
        return displayInManageTasks ? taskBinding.rvTaskList : kidTaskBinding.recyclerView;
    }

    public final TextView getEmptyText() {
        return displayInManageTasks ? taskBinding.tvKidToDoInfo : kidTaskBinding.title;
    }

    /**
     * Needs onCreateView and onViewCreated to have run, since it reads the bindings and
     * taskAdapter; it rebuilds the screen from deviceData, the actuated flag and kidName.
     */
    public final void refreshUi() {
        boolean actuated = taskAdapter.actuated;
        // While trash mode is on the button is disabled; of the later steps, only the empty-list
        // path re-enables it.
        getActionButton().setEnabled(!actuated);

        // No device: taskList is also cleared, so updateTrashActuatorVisibility hides the toggle
        // as well.
        if (deviceData == null) {
            getActionButton().setVisibility(View.GONE);

            taskList.clear();
            getRecyclerView().setVisibility(View.GONE);
            getEmptyText().setText(getString(com.cybemex.gizmopal.R.string.kid_walking_area_text_no_device));
            getEmptyText().setVisibility(View.VISIBLE);
        } else {

            // Only the manage-tasks binding has a header bar; its title includes kidName.
            if (taskBinding != null) {
                String headerTitle = getString(com.cybemex.gizmopal.R.string.kid_task_header_title, kidName);
                taskBinding.headerActionBar.setTitleLabel(headerTitle);
            }

            // getDevice() and getUserDeviceAccess() are called directly here, so both must be
            // non-null on this path.
            if (deviceData.getDevice().getUserDeviceAccess()
                    .hasCaregiverRole()) {
                getActionButton().setVisibility(View.GONE);
                // The visibility set in this branch is overwritten at the showCaregiverInfo step
                // below; only isCaregiverView keeps the effect.
                isCaregiverView = true;
            } else {
                getActionButton().setVisibility(View.VISIBLE);
                isCaregiverView = false;
            }

            DeviceEntity deviceEntity = deviceData.getDevice();
            // Without a device entity or its access, a default DeviceAccess is used instead.
            DeviceAccess deviceAccess = deviceEntity == null ? new DeviceAccess()
                    : deviceEntity.getUserDeviceAccess();
            deviceAccess = deviceAccess == null ? new DeviceAccess() : deviceAccess;
            boolean isOwner = deviceEntity != null && deviceEntity.isUserOwner();

            // With no device entity the model is UNKNOWN, which makes both support flags below
            // false unless the family checks say otherwise.
            DeviceModel accountType = deviceEntity == null ? DeviceModel.UNKNOWN
                    : deviceEntity.getDeviceSpec();

            PermissionLevel role = deviceAccess.get_role();
            boolean isGuardian = role != null && role.isGuardian();
            boolean isCaregiver = role != null && role.isCaregiver();

            // True for any model in the GP3, ZW20 or GW3 family.
            boolean gp3Zw20OrGw3Family = accountType.belongsToGP3Family()
                    || accountType.belongsToZW20Family()
                    || accountType.belongsToGW3Family();

            // A VC200, or any model in those families, supports transport alerts.
            boolean supportTransportAlert =
                    accountType.belongsTo(DeviceModel.VC200) || gp3Zw20OrGw3Family;

            accountType.belongsTo(DeviceModel.VC110, DeviceModel.VC200);
            boolean supportVitalsAlert = accountType.belongsTo(DeviceModel.VC100,
                    DeviceModel.VC110,
                    DeviceModel.VC200) || gp3Zw20OrGw3Family;

            boolean isUnknownAccount = accountType == DeviceModel.UNKNOWN;
            if (!isUnknownAccount && supportVitalsAlert) {
                if (!isGuardian && isCaregiver) {
                    deviceAccess.is_additionalPermissionForCaregiver_LocationAlerts();
                }
            }
            if (!isUnknownAccount && supportTransportAlert) {
                if (!isGuardian && isCaregiver) {
                    deviceAccess.is_additionalPermissionForCaregiver_ActivityAlerts();
                }
            }
            if (!isUnknownAccount) {
                boolean isZW20OrDWOrGW3 = accountType.belongsTo(DeviceModel.DW, DeviceModel.GW3,
                        DeviceModel.FPLX26);
            }
            if (!isUnknownAccount) {
                boolean supportPhonecall = accountType.belongsTo(DeviceModel.ZW20,
                        DeviceModel.ZW20B, DeviceModel.ZW20P, DeviceModel.DW);
            }
            if (!isUnknownAccount) {
                boolean supportLocation = accountType.belongsTo(DeviceModel.VC100,
                        DeviceModel.VC110, DeviceModel.VC200);
            }
            if (!isUnknownAccount) {
                boolean supportVitals = accountType.belongsTo(DeviceModel.VC110);
            }
            if (!isUnknownAccount && !accountType.belongsTo(DeviceModel.VC200) && !(accountType
                    .belongsToGP3Family() || accountType.belongsToZW20Family())) {
                boolean supportWifi = accountType.belongsTo(DeviceModel.DW);
            }
            if (!isUnknownAccount) {
                boolean showCaregiverSchedule = accountType.belongsTo(DeviceModel.VC200);
            }
            if (!isUnknownAccount) {
                boolean supportGPSModuleUI = accountType.belongsTo(DeviceModel.GW3,
                        DeviceModel.GW3E, DeviceModel.FPLX26);
            }
            if (!isGuardian) {
                boolean isCaregiver_AutoAnswer =
                        deviceAccess.is_additionalPermissionForCaregiver_AutoAnswer();
            }
            if (!isUnknownAccount) {
                boolean supportTalkSOS = accountType.belongsToGW3Family();
            }
            if (!isUnknownAccount) {
                boolean supportCatAppUse = accountType.belongsTo(DeviceModel.UNKNOWN,
                        DeviceModel.VC100);
            }
            if (!isUnknownAccount) {
                boolean supportTalkContacts = accountType.belongsToGW3Family();
            }
            // The button shows only for a guardian on a transport-alert model: a guardian with a
            // VC200 sees it, while a user whose role is not guardian never does.
            boolean showCaregiverInfo = supportTransportAlert && isGuardian;
            getActionButton().setVisibility(showCaregiverInfo ? View.VISIBLE : View.GONE);

            taskList.clear();
            // The tasks are rebuilt from the device's list on every redraw.
            taskList.addAll(deviceData.getTasksList());
            if (taskList.isEmpty()) {
                getRecyclerView().setVisibility(View.GONE);
                // deviceData is non-null in this branch, so getDeviceSpec is always used to choose
                // between the legacy and the regular no-to-do text.
                int noTodosResourceId = DeviceModel.instanceBelongsToLegacies(deviceData == null ? null : deviceData.getDeviceSpec()) ?
                        com.cybemex.gizmopal.R.string.kid_task_area_no_todo_legacy :
                        com.cybemex.gizmopal.R.string.kid_task_area_no_todo;
                // A user without showCaregiverInfo gets the restricted text. A guardian on a VC200
                // gets the text chosen above.
                int resourceId = showCaregiverInfo ? noTodosResourceId :
                        com.cybemex.gizmopal.R.string.kid_task_area_no_todo_restricted;
                getEmptyText().setText(getString(resourceId, kidName));
                getEmptyText().setVisibility(View.VISIBLE);

                // Re-enabled even while actuated is true.
                getActionButton().setEnabled(true);
            } else {
                // The adapter holds this same list, not a copy, so later clears or refills of
                // taskList change its data as well.
                taskAdapter.tasks = taskList;
                taskAdapter.notifyDataSetChanged();
                getEmptyText().setVisibility(View.GONE);
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        }
        // Runs after both branches, so the toggle follows the new task count and device.
        updateTrashActuatorVisibility();
    }

    /**
     * Shows the trash actuator only when the user has the parent role and there are tasks. When
     * the fragment sits in a collapsible section, the section must also be expanded.
     */
    public final void updateTrashActuatorVisibility() {
        boolean hasNoTasks = taskList.isEmpty();
        // A parent with 3 tasks gets true; no device, a non-parent role or an empty list gives
        // false. When deviceData is set, its device and access must be non-null.
        boolean hasToDoPermission = deviceData != null
                && deviceData
                .getDevice()
                .getUserDeviceAccess()
                .hasParentRole()
                && !hasNoTasks;
        if (collapsibleSection != null) {
            boolean isSectionVisible = collapsibleSection.isExpanded();
            boolean trashActuatorVisible = isSectionVisible && hasToDoPermission;

            if (trashActuatorView != null) {
                // INVISIBLE keeps the toggle's space, unlike GONE. Example: a parent with tasks
                // and a collapsed section sees it hidden; once the section is expanded, it is
                // shown.
                trashActuatorView.setVisibility(trashActuatorVisible ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            if (trashActuatorView != null) {
                boolean trashActuatorVisible = hasToDoPermission;
                trashActuatorView.setVisibility(trashActuatorVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Does nothing when id equals wearerRef, null to null included. Otherwise it drops the old
     * merged source, then either clears deviceData or builds a new source, and redraws.
     */
    public final void bindKid(@Nullable String id) {
        if (!Objects.equals(wearerRef, id)) {
            wearerRef = id;

            // Removes observers tied to the current view lifecycle owner, so the old child's data
            // stops arriving.
            if (kidDataLiveData != null) {
                kidDataLiveData.removeObservers(getViewLifecycleOwner());
                kidDataLiveData = null;
            }

            // For a null or empty id it returns before refreshUi, and deviceData keeps its earlier
            // value.
            if (wearerRef == null || wearerRef.isEmpty()) {
                return;
            }

            KidData kidData = GizmoApp
                    .getRepository()
                    .getKidByUid(wearerRef);
            // No child or no linked device: deviceData becomes null, so the redraw below shows the
            // no-device text, and no source is observed.
            if (kidData == null || kidData.getFirstLinkedDevice() == null) {
                taskAdapter.accountType_ = null;
                deviceData = null;
            } else {
                DeviceEntity firstLinkedDevice = kidData.getFirstLinkedDevice();
                taskAdapter.accountType_ = firstLinkedDevice.getDeviceSpec();

                String kidDeviceId = kidData.getFirstLinkedDeviceId();
                KidProfileEntity kid = kidData.getKidProfile();
                String kidId = kid.getId();
                // kidName feeds the header title and the empty-list texts.
                kidName = kid.getName();

                // Merges the kid's devices with the completed-goal notifications of the linked device.
                FamilyRepository repository = GizmoApp.getRepository();
                MediatorLiveData<Pair<DeviceData, List<NotificationEntity>>> kidLiveData = new MediatorLiveData<>();
                AppDatabase database = repository.database;
                LiveData kidDevices = database.devicesDao().loadKidDevices(kidId);
                LiveData goalNotifications = database.notifDao()
                        .getNotificationByType(kidDeviceId, NotificationEntity.Type.TODO_GOAL_COMPLETED);
                // Shared with TodayNotificationsObserver; every emission sends a copy, so
                // consumers don't see later changes to this list.
                ArrayList notifications = new ArrayList<>();
                // A one-slot array lets this lambda and TodayNotificationsObserver share the
                // latest device, since lambdas capture only effectively final locals.
                DeviceData[] latestDevice = {null};
                kidLiveData.addSource(kidDevices, devices -> {
                    List<DeviceData> list = (List<DeviceData>) devices;
                    // Only the first device is used; a null or empty list puts a null device in
                    // the pair.
                    latestDevice[0] = list == null || list.isEmpty() ? null : list.get(0);
                    kidLiveData.setValue(new Pair<>(latestDevice[0], new ArrayList<>(notifications)));
                });
                kidLiveData.addSource(goalNotifications, new TodayNotificationsObserver(kidLiveData, notifications, latestDevice));
                kidDataLiveData = kidLiveData;
                // Observed with the view lifecycle owner, so delivery stops when the view is
                // destroyed; onViewCreated binds again for each new view.
                kidDataLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver2(this, 4));

            }

            // In the linked-device branch deviceData is not assigned here, so this redraw uses its
            // earlier value.
            refreshUi();
        }
    }
}
