/*
 * Acts as a single LiveData observer for several screens. The caseId fixed at construction picks
 * both how target is cast and how each emitted value is handled. Cases 0 to 4 update a dashboard
 * call counter, a contact book, a device status view, a media wearer list and kid task completion.
 * Any other caseId drives the kid selector: it swaps between its pager and an empty-state layout,
 * and rebuilds pager pages through updateData2 when the titles change. A target or value of the
 * wrong type for its case fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.NotificationEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LiveDataObserver2 implements Observer {
    public final int caseId;
    public final Object target;

    public LiveDataObserver2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0:
                DashboardTabFragment fragment = (DashboardTabFragment) this.target;
                Integer count = (Integer) obj;
                // A null count is shown as 0.
                fragment.contentBinding.callLogView.setOutgoingCallCount(count == null ? 0 : count);
                break;
            case 1:
                MediatorLiveData<ContactBook> contactBook = (MediatorLiveData) this.target;
                List allContacts = (List) obj;
                // Each emission replaces the mediator's value with a new ContactBook built from
                // the whole list.
                contactBook.setValue(new ContactBook(allContacts));
                break;
            case 2:
                KidDeviceStatusFragment statusFragment = (KidDeviceStatusFragment) this.target;
                List<DeviceData> deviceList = (List) obj;
                // Only the first device is used; a null or empty list clears device and passes
                // null to the status view.
                DeviceData deviceData = (deviceList == null || deviceList.isEmpty()) ? null : deviceList.get(0);
                statusFragment.device = deviceData != null ? deviceData.getDevice() : null;
                statusFragment.binding.statusView.observeDevice(deviceData, statusFragment.getViewLifecycleOwner());
                statusFragment.binding.statusView.setVisibleBatteryStatus(true);
                // Without a device the label falls back to DeviceModel.UNKNOWN.
                DeviceModel spec = statusFragment.device == null ? DeviceModel.UNKNOWN : statusFragment.device.getDeviceSpec();
                statusFragment.binding.statusView.setLabel(spec);
                break;
            case 3:
                // The wearer list of the media backup rebuilds its rows from the emitted list.
                ((MediaSortFragment) this.target).showWearers((List) obj);
                break;
            case 4:
                KidTaskFragment taskFragment = (KidTaskFragment) this.target;
                Pair<DeviceData, List<NotificationEntity>> deviceDataListPair = (Pair) obj;
                // A null pair clears deviceData and skips the merge, but refreshUi still runs
                // below.
                DeviceData deviceData2 = deviceDataListPair == null ? null : deviceDataListPair.first;
                taskFragment.deviceData = deviceData2;
                List<NotificationEntity> incompletedTaskList = deviceDataListPair == null ? null : (List) deviceDataListPair.second;
                List<DeviceTaskEntity> deviceTaskEntities = deviceData2 == null ? null : deviceData2.getTasksList();
                // The merge runs only when both the device's task list and the incomplete
                // notification list are non-empty.
                if (deviceTaskEntities != null && !deviceTaskEntities.isEmpty() && incompletedTaskList != null && !incompletedTaskList.isEmpty()) {
                    for (NotificationEntity notification : incompletedTaskList) {
                        // The notification's extra (the to-do's todo_id) is matched against serverId.
                        long taskId = notification.getIntExtra();
                        for (DeviceTaskEntity task : deviceTaskEntities) {
                            // Only the first task with a matching serverId is updated for each
                            // notification, since every branch below ends in break.
                            if (task.serverId.longValue() == taskId) {
                                // Milliseconds to seconds, for example 1582156800000 becomes
                                // 1582156800. A non-numeric lastCompletedAt throws
                                // NumberFormatException below.
                                long completedTs = notification.getTimeStamp() / 1000;
                                // Keep a completion time that is already as recent
                                if (task.lastCompletedAt != null && !task.lastCompletedAt.isEmpty()
                                        && Long.parseLong(task.lastCompletedAt) >= completedTs) {
                                    break;
                                }
                                // A time below this cutoff clears the task instead: a notification
                                // stamp of 1000000000 ms gives completedTs 1000000, so completed
                                // becomes false and lastCompletedAt null.
                                if (completedTs < 1582156800) {
                                    task.completed = false;
                                    task.lastCompletedAt = null;
                                    break;
                                }
                                // Otherwise the newer time is stored as decimal seconds and the
                                // task is marked completed.
                                task.lastCompletedAt = Long.toString(completedTs);
                                task.completed = true;
                                break;
                            }
                        }
                    }
                }
                taskFragment.refreshUi();
                break;
            default:
                KidSelectorFragment kidSelectorFragment = (KidSelectorFragment) this.target;
                List list = (List) obj;
                // A non-empty title list shows the pager and its container and hides the content
                // layout; a null or empty list does the reverse.
                if (list != null && !list.isEmpty()) {
                    kidSelectorFragment.binding.contentLayout.setVisibility(View.GONE);
                    kidSelectorFragment.binding.pager.setVisibility(View.VISIBLE);
                    kidSelectorFragment.binding.fragmentContainer.setVisibility(View.VISIBLE);
                    // Once titles exist, the account observer set up for the empty state is
                    // removed and the field cleared, so the empty branch can register again later.
                    if (kidSelectorFragment.accountProfile != null) {
                        kidSelectorFragment.accountProfile.removeObservers(kidSelectorFragment.getViewLifecycleOwner());
                        kidSelectorFragment.accountProfile = null;
                    }
                    List<String> oldData = kidSelectorFragment.adapter.titles;
                    // Pages are rebuilt only when the count or any title differs under
                    // Objects.equals; for [A, B] against [A, C] the loop finds index 1, rebuilds
                    // once, then returns.
                    if (oldData.size() != list.size()) {
                        updateData2(kidSelectorFragment, list);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (!Objects.equals(oldData.get(i), list.get(i))) {
                                updateData2(kidSelectorFragment, list);
                                return;
                            }
                        }
                    }
                } else {
                    kidSelectorFragment.binding.pager.setVisibility(View.GONE);
                    kidSelectorFragment.binding.fragmentContainer.setVisibility(View.GONE);
                    kidSelectorFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    // The null check keeps repeated empty emissions from adding a second account
                    // observer.
                    if (kidSelectorFragment.accountProfile == null) {
                        kidSelectorFragment.accountProfile = GizmoApp.getRepository().getAccountLiveData();
                        kidSelectorFragment.accountProfile.observe(kidSelectorFragment, new ObserverDispatcher(kidSelectorFragment, 3));
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the pager's pages for the given titles.
     */
    private static void updateData2(KidSelectorFragment kidSelectorFragment, List list) {
        // Keeps every other page alive: three titles give a limit of 2, while one or zero titles
        // pass -1.
        kidSelectorFragment.binding.pager.setOffscreenPageLimit(list.size() > 1 ? list.size() - 1 : -1);

        FragmentListAdapter fragmentListAdapter = kidSelectorFragment.adapter;
        ArrayList<String> titles = fragmentListAdapter.titles;
        // The adapter's titles list is cleared and refilled in place, and its fragment list is
        // rebuilt to match it one-to-one.
        titles.clear();
        titles.addAll(list);
        fragmentListAdapter.fragments.clear();
        if (!titles.isEmpty()) {
            int i = 0;
            while (i < titles.size()) {
                // The adapter's callback picks the page type: the Kids tab gets KidAboutFragment,
                // any other value DashboardTabFragment.
                if (fragmentListAdapter.callback == KidSelectorFragment.KidSelectorTab.Kids) {
                    ArrayList<Fragment> fragments = fragmentListAdapter.fragments;
                    LocationActionsView kidAboutFragment = fragmentListAdapter.hostRef.get();
                    KidAboutFragment kidAboutFragment2 = new KidAboutFragment();
                    kidAboutFragment2.setNavigationCallback(kidAboutFragment);
                    Bundle args = new Bundle();
                    args.putInt("index", i);
                    List<KidData> kids = (List<KidData>) GizmoApp.getRepository().getKidsLiveData().getValue();
                    // wearerRef comes from the repository's current kid list at the same index, or
                    // is null when that list is not loaded or is shorter than the titles.
                    String wearerRef = (kids == null || i < 0 || i >= kids.size()) ? null : kids.get(i).getKidProfile().getId();
                    args.putString("wearerRef", wearerRef);
                    kidAboutFragment2.setArguments(args);
                    fragments.add(kidAboutFragment2);
                } else {
                    ArrayList<Fragment> fragments2 = fragmentListAdapter.fragments;
                    LocationActionsView kidDashboardFragment = fragmentListAdapter.hostRef.get();
                    DashboardTabFragment dashboardTabFragment = new DashboardTabFragment();
                    dashboardTabFragment.setNavigationCallback(kidDashboardFragment);
                    Bundle args2 = new Bundle();
                    args2.putInt("index", i);
                    dashboardTabFragment.setArguments(args2);
                    fragments2.add(dashboardTabFragment);
                }
                i++;
            }
        }
        // A failure in notifyDataSetChanged is logged and swallowed, so selectPage still runs with
        // the repository's selected kid index.
        try {
            fragmentListAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger2.error(ex, "updateDataSet:> ");
        }
        kidSelectorFragment.selectPage(GizmoApp.getRepository().getSelectedKidIndex());
    }
}
