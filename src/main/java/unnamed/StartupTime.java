/*
 * Holds three long readings named epochMillis, elapsedRealtime and uptimeMillis. They are set once
 * in the constructor and exposed through the StartupTimeBase accessors, and equality, hash and
 * text form all cover the three.
 */
package unnamed;

// Immutable value holding the startup time read from three clocks
public final class StartupTime extends StartupTimeBase {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long elapsedRealtime() {
        return elapsedRealtime;
    }

    @Override
    public final long epochMillis() {
        return epochMillis;
    }

    @Override
    public final long uptimeMillis() {
        return uptimeMillis;
    }

    /**
     * Compares against any StartupTimeBase, not only StartupTime, through its accessors, so
     * another subclass holding the same three values counts as equal.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof StartupTimeBase) {
                StartupTimeBase other = (StartupTimeBase) obj;
                if (epochMillis == other.epochMillis() && elapsedRealtime == other.elapsedRealtime() && uptimeMillis == other.uptimeMillis()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each long into an int by XORing its high and low halves, then combines them with
     * multiplier 1000003 starting from 1. The uptime term is XORed in last, with no further
     * multiply.
     */
    public final int hashCode() {
        int hash = 1;
        long epoch = epochMillis;
        long elapsed = elapsedRealtime;
        long uptime = uptimeMillis;
        return (int) (uptime >>> 32 ^ uptime) ^
                (((hash * 1000003) ^ (int) (epoch ^ (epoch >>> 32))) * 1000003 ^ (int) (elapsed ^ (elapsed >>> 32))) * 1000003;
    }

    public final String toString() {
        return "StartupTime{"
                + "epochMillis="
                + epochMillis
                + ", elapsedRealtime="
                + elapsedRealtime
                + ", uptimeMillis="
                + uptimeMillis
                + "}";
    }
}
