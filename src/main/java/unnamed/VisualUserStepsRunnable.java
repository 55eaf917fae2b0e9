/*
 * Runs one static VisualUserStepsHelper call each time this Runnable executes.
 */
package unnamed;

import com.instabug.library.visualusersteps.VisualUserStepsHelper;

public final class VisualUserStepsRunnable implements Runnable {
    @Override
    public final void run() {
        VisualUserStepsHelper.a();
    }
}
