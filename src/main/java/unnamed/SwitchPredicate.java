package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.function.Predicate;


/**
 * Tests DeviceEntity inputs: true for a watch that is not paired.
 */
public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object input) {
        // An input of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            default:
                return KidData.isUnpaired((DeviceEntity) input);
        }
    }
}
