package unnamed;

import com.localytics.androidx.Localytics;

public final class OptOutTask implements Runnable {

    public final boolean optedOut;

    /**
     * Initializes Task.
     *
     * @param optedOut the Localytics opt-out flag is set to the opposite of this value
     */
    public OptOutTask(final boolean optedOut) {
        this.optedOut = optedOut;
    }

    @Override
    public final void run() {
        // The flag is inverted. OptOutTask(true) logs "FALSE" and passes false to Localytics, and
        // the logged text always matches the value passed.
        boolean action = this.optedOut;
        String s = !action ? "TRUE" : "FALSE";
        Logger2.info("set OptedOut to ".concat(s));
        Localytics.setOptedOut(!action);
    }
}
