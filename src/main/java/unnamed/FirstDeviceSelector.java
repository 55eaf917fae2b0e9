/*
 * Function that returns the first element of a list as DeviceData, or null for a null or empty
 * list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;

import java.util.List;

public final class FirstDeviceSelector implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // A first element that is not DeviceData throws ClassCastException.
        return (DeviceData) list.get(0);
    }
}
