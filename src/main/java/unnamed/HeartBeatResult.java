/*
 * Immutable value pairing a non-null user agent with a list of dates, exposed through getTitle and
 * getNames. Equality and hashing use both fields. Any ScopeDescriptor with an equal title and
 * equal names counts as equal, not only another HeartBeatResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends ScopeDescriptor {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String str, ArrayList arrayList) {
        // A null user agent throws NullPointerException; the list is stored without a check.
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final List<String> getNames() {
        return this.usedDates;
    }

    @Override
    public final String getTitle() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ScopeDescriptor)) {
            ScopeDescriptor scopeDescriptor = (ScopeDescriptor) obj;
            if (this.userAgent.equals(scopeDescriptor.getTitle()) && this.usedDates.equals(scopeDescriptor.getNames())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with XOR and a multiply by 1000003. Equal title and list
        // therefore give equal hashes, as equals requires.
        return this.usedDates.hashCode() ^ ((this.userAgent.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
