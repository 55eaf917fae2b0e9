/*
 * Implements Function1 so one class can stand in for three different callbacks. The constructor's
 * caseId picks which static helper invoke forwards to, and target and the invoke argument become
 * that helper's two arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;
import androidx.room.AmbiguousColumnResolver;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.List;

public final class ColumnMapper
        implements Function1 {

    public final int caseIndex;
    public final Object target;

    public final Object invoke(Object arg) {
        // Any caseIndex other than 0 or 1, such as 2 or -1, falls through to the notification DAO
        // call, so target must then be a NotificationDao_Impl or the cast throws.
        switch (caseIndex) {
            case 0:
                return AmbiguousColumnResolver.c((Holder) target, (List) arg);

            case 1:
                return DeviceDao_Impl.invokeCannedMessagesFetch((DeviceDao_Impl) target, (ArrayMap) arg);
        }
        return NotificationDao_Impl.locationsMapCallback((NotificationDao_Impl) target, (ArrayMap) arg);
    }

    public ColumnMapper(Object target, int caseId) {
        caseIndex = caseId;
        this.target = target;
    }
}
