/*
 * Immutable value holding a base delay, a maximum delay and a set of flags for
 * BackoffCalculator.Config, with equality defined over those three values.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends BackoffCalculator.Config {
    public final long delta;
    public final Set<BackoffCalculator.Flag> flags;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final long getBaseDelay() {
        return this.delta;
    }

    @Override
    public final Set<BackoffCalculator.Flag> getRequirements() {
        return this.flags;
    }

    @Override
    public final long getMaxDelay() {
        return this.maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Config implementation counts as equal if its getters return the same delays and an
        // equal flag set. flags must not be null, because equals and hashCode dereference it.
        if (obj instanceof BackoffCalculator.Config) {
            BackoffCalculator.Config config = (BackoffCalculator.Config) obj;
            if (this.delta == config.getBaseDelay() && this.maxAllowedDelay == config.getMaxDelay() && this.flags.equals(config.getRequirements())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = this.maxAllowedDelay;
        // Each long is folded to an int by XOR of its high and low halves, so 4294967297 (2^32 +
        // 1) becomes 0, the same as 0 itself. The two delay hashes are mixed with the 1000003
        // multiplier, and the flag hash is XORed in last.
        return this.flags.hashCode() ^ ((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) (maxDelay ^ (maxDelay >>> 32)))) * 1000003);
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
