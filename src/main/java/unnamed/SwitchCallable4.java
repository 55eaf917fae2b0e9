/*
 * When invoked, calls one of two static helpers on the stored target, chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase_Impl;

public final class SwitchCallable4 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchCallable4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Only kind 0 selects the ComponentActivity call; every other value selects the
        // WorkDatabase_Impl call, and a target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ComponentActivity.l((ComponentActivity) target);
            default:
                return WorkDatabase_Impl.k((WorkDatabase_Impl) target);
        }
    }
}
