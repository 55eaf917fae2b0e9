/*
 * Deferred launch of an activity for result with request code 2 on the given host; a null intent
 * makes start do nothing.
 */
package unnamed;

import android.content.Intent;

public final class StartActivityTask extends DeferredAction {
    public final LifecycleHost activity;

    public final Intent intent;

    public StartActivityTask(Intent intent, LifecycleHost activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void start() {
        if(intent != null) {
            this.activity.startActivityForResult(this.intent, 2);
        }
    }
}
