package unnamed;

import com.instabug.apm.APM;
import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.apichecker.VoidRunnable;

/**
 * The fields change type by entry point. run() expects a Class and an EventTimeMetricCapture, and
 * a wrong pairing throws ClassCastException.
 */
public final class DualArgRunnable implements VoidRunnable {
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        APM.c((Class) this.first, (EventTimeMetricCapture) this.second);
    }

    public DualArgRunnable(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
