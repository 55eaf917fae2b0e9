package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Work posted to the main thread for an activity; kind picks it. Kind 0 gives user interaction
 * back to the window (clears FLAG_NOT_TOUCHABLE, 16), after the map expand/restore animations.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
        }
    }
}
