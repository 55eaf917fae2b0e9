/*
 * Kotlin Function0 whose result depends on selector: 0 returns the last cancel-all time from the
 * target PreferenceUtils, and any other value passes the target, as a Context, to g.d.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.work.impl.utils.PreferenceUtils;

public final class SwitchingSupplier implements Function0 {
    public final int selector;
    public final Object target;

    /**
     * The target comes before the selector in the argument order, which is the reverse of the
     * field order.
     */
    public SwitchingSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ((PreferenceUtils) target).getLastCancelAllTimeMillis();
            default:
                return com.instabug.apm.di.g.d((Context) target);
        }
    }
}
