/*
 * A Function0 that, when invoked, passes the stored receiver to one of two static helpers. Kind 0
 * calls ComponentActivity.j, and any other kind calls WorkDatabase_Impl.g.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase_Impl;

public final class ReceiverInvoker implements Function0 {
    public final Object receiver;
    public final int kind;

    public ReceiverInvoker(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComponentActivity.j((ComponentActivity) receiver);
        }
        return WorkDatabase_Impl.g((WorkDatabase_Impl) receiver);
    }
}
