/*
 * Counts how many notifications in a list fall on the current day by comparing each timestamp's
 * formatted day string with AlertFormatter.today().
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.cybemex.gizmoguard.db.entity.NotificationEntity;

import java.util.Date;
import java.util.List;

/**
 * selector picks the behaviour: 0 counts today's notifications; any other value returns null.
 */
public final class MultiFunction implements Function1 {
    public final int selector;

    public MultiFunction(int v) {
        this.selector = v;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                int count = 0;
                List<NotificationEntity> items = (List<NotificationEntity>) t;
                String today = AlertFormatter.today();
                // A null list gives a count of 0. The count is returned boxed as an Integer.
                if (items != null) {
                    for (NotificationEntity item : items) {
                        Date d = new Date(item.getTimeStamp());
                        // Notifications are compared by formatted string, so a timestamp counts
                        // whenever dayFormat renders it the same as the string for today.
                        String day = AlertFormatter.dayFormat.format(d);
                        if (day.equals(today)) {
                            count++;
                        }
                    }
                    items.size();
                }
                return count;
        }
        return null;
    }
}
