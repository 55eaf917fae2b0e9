/*
 * Adapts one object to two callbacks by casting target. As an app-event listener it treats target
 * as a DeviceController and logs the bundle as an "_err" event with origin "auto" and the current
 * wall-clock time. As a task-completion listener it treats target as a CountDownLatch and releases
 * one count.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class AnalyticsListener implements OnCompleteListener, AppEventListener {
    public final Object target;

    public AnalyticsListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        DeviceController controller = (DeviceController) this.target;
        // Any non-empty first argument throws before anything is logged.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        controller.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }
}
