/*
 * Observer that sends each LiveData change to the fragment given at construction, choosing the
 * fragment type and the meaning of the value by level. Level 0 counts the tasks due today for a
 * dashboard to-do widget. Level 1 passes contact groups on. Level 2 sets a message badge. Level 4
 * fills a chat list. Any other level updates a kid selector panel. The cast on instance must match
 * the level, or onChanged throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public final class ObserverDispatcher implements Observer {

    public final int level;
    public final NavigableFragment instance;

    public ObserverDispatcher(NavigableFragment instance, int level) {
        this.level = level;
        this.instance = instance;
    }

    @Override
    public final void onChanged(Object object) {

        switch(this.level) {

            case 0:

                DashboardTabFragment segment = (DashboardTabFragment)this.instance;

                int complete = 0;
                int todoCount = 0;
                List<DeviceTaskEntity> tasks = new ArrayList<>();

                // A null pair, or null parts, leaves complete at 0 and the task list empty.
                final Pair<Integer, List<DeviceTaskEntity>> data = (Pair<Integer, List<DeviceTaskEntity>>) object;
                if(data != null) {
                    if(data.first != null) {
                        complete = data.first;
                    }
                    if(data.second != null) {
                        tasks = data.second;
                        for (DeviceTaskEntity task: tasks) {
                            // Only activated tasks are counted. A one-time date takes precedence,
                            // then a monthly day, then weekdays; a task with none of the three is
                            // never counted.
                            if (task.isActivated) {
                                String today = AlertFormatter.today();
                                boolean selected = false;
                                // a task with a specific date counts only on that date
                                if (task.oneTimeDate != null && !task.oneTimeDate.isEmpty()) {
                                    selected = task.oneTimeDate.equals(today);
                                }
                                else if (task.montlyDay != null && !task.montlyDay.isEmpty()) {
        /* A task with a day of month counts only on that day (repeat monthly) */
                                    String day = task.montlyDay.trim();
                                    // A one-digit day is zero-padded, so "5" becomes "05" and is
                                    // compared with today's string from index 6 on.
                                    if (day.length() == 1)
                                        day = "0" + day;
                                    selected = day.equals(today.substring(6));
                                }
                                else if (task.weeklyDays != null && !task.weeklyDays.isEmpty()) {
        /* A task with weekdays counts only on those days (repeat weekly);
            the mask may hold more than one day
         */
                                    Calendar c = new GregorianCalendar();
                                    try {
                                        Date date = AlertFormatter.dateFormat.parse(today);
                                        c.setTime(date);
                                    } catch (ParseException e) {
                                        Logger2.error(e, "Caught:");
                                        // A today string that cannot be parsed skips this task, so
                                        // it is not counted.
                                        continue;
                                    }
                                    // Calendar counts Sunday..Saturday as 1..7; map to Monday=1 .. Sunday=7
                                    int dayDay = c.get(Calendar.DAY_OF_WEEK) - 1;
                                    if (dayDay == 0)
                                        dayDay = 7;
                                    // the mask is a number whose binary form, padded to 7 digits, flags the days
                                    int weekdayMask = Integer.parseInt(task.weeklyDays);
                                    // Example: weeklyDays "3" gives "11", padded to "0000011".
                                    // Index i stands for dayDay i+1, so indexes 5 and 6 flag
                                    // Saturday and Sunday.
                                    String maskStr = Integer.toBinaryString(weekdayMask);
                                    StringBuilder mask = new StringBuilder(maskStr);
                                    while (mask.length() < 7) {
                                        mask.insert(0, "0");
                                    }
                                    mask = new StringBuilder(mask.toString());
                                    for (int i = 0; i < 7; i++) { // 0-6
                                        if (i + 1 == dayDay) {
                                            if (mask.charAt(i) == '1') {
                                                selected = true;
                                            }
                                            break; // process only the dayDay record
                                        }
                                    }
                                }
                                if (selected) {
                                    todoCount++;
                                }
                            }
                        }
                    }
                }

                KidData kidData = segment.kidData;
                DeviceEntity thisDevice = null;
                if (kidData != null) {
                    String deviceId = segment.getFirstDeviceId();
                    thisDevice = kidData.findDeviceById(deviceId);
                }

                // The parent flag is true only when the first device is found and its access has
                // the parent role; it matters only for the empty-list view.
                final boolean parent = thisDevice != null && thisDevice.getUserDeviceAccess().hasParentRole();

                if(todoCount == 0 && tasks.isEmpty()) {
                    segment.contentBinding.todoListView.setNoToDo(parent);
                } else if(todoCount == 0) {
                    segment.contentBinding.todoListView.showProgress(0, 0);
                } else {
                    segment.contentBinding.todoListView.showProgress(Math.min(complete, todoCount), todoCount);
                }

                break;

            case 1: ((ManageContactsFragment)this.instance).showGroups((ContactsAdapter.ProfileGroupList)object); break;
            case 2:
                NavigationBarFragment bar = (NavigationBarFragment)this.instance;

                int count = 0;
                // A null count is treated as 0.
                final Integer value = (Integer) object;
                if(value != null) {
                    count = value;
                }

                // The badge is hidden for counts below 1. Counts of 99 and above read "99+", so
                // 150 shows "99+", while 42 shows "42".
                bar.binding.messageText.setVisibility(
                        count < 1 ? View.INVISIBLE : View.VISIBLE);
                if(count >= 99) {
                    bar.binding.messageText.setText("99+");
                } else {
                    bar.binding.messageText.setText(String.valueOf(count));
                }
                break;
            case 4:
                // The chat's stored messages, as the database holds them for its device.
                MessageFragment chat = (MessageFragment)this.instance;
                // Once the list is in, the chat area replaces the loading spinner.
                chat.viewBinding.pbLoadMessages.setVisibility(View.GONE);
                chat.viewBinding.rlMain.setVisibility(View.VISIBLE);
                // Copies the list into a new ArrayList before handing it to the adapter.
                chat.messages = new ArrayList<>((List<MessageEntity>) object);
                chat.adapter.updateMessages(chat.getContext(), chat.messages);
                // Scrolls to the adapter's last item, so the newest entry is in view.
                chat.layoutManager.scrollToPosition(chat.adapter.items.size() - 1);
                break;
            // Handles level 3 and every level other than 0, 1, 2 and 4.
            default: ((KidSelectorFragment)this.instance).updateAddKidPanel((AccountProfile) object); break;
        }
    }
}
