package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Computes backoff delays per {@link Priority}.
 */
public abstract class BackoffCalculator {
    public abstract Map<Priority, Config> getConfigs();

    public abstract TimeSource getClock();

    /**
     * Returns the delay in milliseconds before the next attempt, at least the time left until
     * {@code deadline} and at most the configured maximum delay.
     */
    public final long computeBackoff(Priority priority, long deadline, int attempts) {
        // Negative once the deadline has passed. The max below then ignores it.
        long diff = deadline - this.getClock().getTime();
        // A priority with no config yields null and throws on the next line.
        Config config = this.getConfigs().get(priority);
        long delay = config.getBaseDelay();
        int nAccuminate = attempts - 1;
        long base = 2L;
        long logBase = delay > 1L ? delay : base;
        // Example: base 1000, attempts 2 gives 3 * 1000 * log(10000)/log(1000) = 4000 ms. Attempts
        // 1 gives log(0), so the factor falls back to 1.0 and the delay is the base.
        double loguttile = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * nAccuminate));
        return Math.min(Math.max(((long) (Math.pow(((double) 3), ((double) nAccuminate)) * ((double) delay) * loguttile)), diff), config.getMaxDelay());
    }

    public enum Requirement {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    /**
     * The config for this {@link BackoffCalculator}.
     */
    public static abstract class Config {

        public abstract Set<Requirement> getRequirements();

        public abstract long getMaxDelay();

        public abstract long getBaseDelay();
    }
}
