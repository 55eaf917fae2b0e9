/*
 * A Function0 whose invoke result comes from one of two static calls picked by selector: 0 uses
 * ActivityResultRegistry.a, and any other value uses TriggerBasedInvalidationTracker.d.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultRegistry;
import androidx.room.TriggerBasedInvalidationTracker;

public final class FactorySupplier implements Function0 {
    public final int selector;

    public FactorySupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return ActivityResultRegistry.a();
            }
            default: {
                return TriggerBasedInvalidationTracker.d();
            }
        }
    }
}
