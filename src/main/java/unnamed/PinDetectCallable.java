package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.Callable;

/**
 * Tells whether the device is interactive (screen on), so a due PIN request can be shown at once.
 */
public final class PinDetectCallable implements Callable<Boolean> {
    public final Context context;

    public PinDetectCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean call() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
