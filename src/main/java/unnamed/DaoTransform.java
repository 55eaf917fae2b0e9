/*
 * Adapts five single-argument operations to Function1, picking one by the kind code fixed at
 * construction and applying it to the stored target and the call's argument. Kinds 0 and 2 pass an
 * ArrayMap with the target to a static DeviceDao_Impl or NotificationDao_Impl method. Kind 1
 * rewrites a MutablePreferences in place against a DayKeyedPreferences store. Kind 3 goes to
 * RoomDatabase, and any other kind goes to StatusRunnable. Target and argument are cast without
 * checks, so each kind needs matching types or a ClassCastException is thrown.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.Map;
import java.util.Set;

public final class DaoTransform implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public DaoTransform(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return DeviceDao_Impl.fetchRelationship((DeviceDao_Impl) target, (ArrayMap) input);
            case 1:
                DayKeyedPreferences store = (DayKeyedPreferences) target;
                MutablePreferences mutablePreferences = (MutablePreferences) input;
                Preferences.Key countKey = DayKeyedPreferences.countKey;
                long count = 0;
                // Keep only today's value in each set entry and count the entries that still have one
                for (Map.Entry entry : mutablePreferences.asMap().entrySet()) {
                    // Only set-valued entries are touched, so countKey, which is written with a
                    // Long, is never changed by the loop.
                    if (entry.getValue() instanceof Set) {
                        Preferences.Key dayKey = (Preferences.Key) entry.getKey();
                        Set set = (Set) entry.getValue();
                        // Today's string is computed again for each set entry, and its form comes
                        // from the store's formatDay.
                        String today = store.formatDay(System.currentTimeMillis());
                        if (set.contains(today)) {
                            // The whole set is replaced by a one-element set: an entry holding
                            // today plus two older values ends up holding only today.
                            mutablePreferences.set(dayKey, Set.of(today));
                            count++;
                        } else {
                            mutablePreferences.remove(dayKey);
                        }
                    }
                }
                // With no surviving set entry the count key is removed rather than stored as zero.
                if (count == 0) {
                    mutablePreferences.remove(countKey);
                    return null;
                }
                // For example, with three set entries of which two contain today, one entry is
                // removed and 2 is stored.
                mutablePreferences.set(countKey, Long.valueOf(count));
                return null;
            case 2:
                return NotificationDao_Impl.timeAlertsCallback((NotificationDao_Impl) target, (ArrayMap) input);
            case 3:
                return RoomDatabase.c((RoomDatabase) target, (DatabaseConfiguration) input);
            default:
                return StatusRunnable.c((WorkQuery) target, (WorkDatabase) input);
        }
    }
}
