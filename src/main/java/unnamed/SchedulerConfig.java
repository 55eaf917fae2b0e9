/*
 * Value object that pairs a Clock with a map from Priority to BackoffCalculator.Config, exposed
 * through the BackoffCalculator accessors. equals compares against any BackoffCalculator through
 * its getters. hashCode folds both parts with the 1000003 multiply-and-XOR scheme. Both
 * dereference the two fields, so neither may be null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SchedulerConfig extends BackoffCalculator {
    public final Clock clock;
    public final HashMap values;

    public SchedulerConfig(Clock clock, HashMap values) {
        this.clock = clock;
        // Keeps the caller's map itself, so later changes to it show through getConfigs(), equals
        // and hashCode.
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, BackoffCalculator.Config> getConfigs() {
        return this.values;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BackoffCalculator)) {
            return false;
        } else {
            BackoffCalculator other = (BackoffCalculator) o;
            return this.clock.equals(other.getClock()) && this.values.equals(other.getConfigs());
        }
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }
}
