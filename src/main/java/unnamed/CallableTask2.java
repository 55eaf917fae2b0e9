/*
 * Defers one of two static calls so it can run wherever a Callable is accepted: kind 0 passes both
 * fields to E.b, every other kind passes them to EglThread.a, and the result is returned as is.
 */
package unnamed;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionreplay.E;

import java.util.concurrent.Callable;

import org.webrtc.EglBase;
import org.webrtc.EglThread;

public final class CallableTask2 implements Callable {
    public final Object first;
    public final Object second;
    public final int kind;
    public CallableTask2(int kind, Object arg1, Object arg2){
        this.kind=kind;
        this.first=arg1;
        this.second=arg2;
    }

    @Override
    public final Object call() {
        // The fields are cast only here, so arguments of the wrong type fail when call runs, not
        // at construction.
        switch (kind) {
            case 0: {
                return E.b((FeatureSessionDataController) this.first, (com.instabug.library.model.v3Session.c) this.second);
            }
            default: {
                return EglThread.a((EglBase.Context) this.first, (int[]) this.second);
            }
        }
    }
}
