/*
 * Compares DeviceStepsEntity ISO date strings with the arguments swapped, which gives descending
 * date order because ISO strings sort chronologically.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceStepsEntity;

import java.util.Comparator;

public final class StepsDateComparator implements Comparator {
    // Newest date first
    @Override
    public final int compare(Object a, Object b) {
        return ((DeviceStepsEntity) b).getIsoDate().compareTo(((DeviceStepsEntity) a).getIsoDate());
    }
}
