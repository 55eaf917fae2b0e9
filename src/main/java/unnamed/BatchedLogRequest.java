/*
 * Wraps a list of log records as a value object: getLogRequests, equals, hashCode and toString all
 * work from the one stored list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequestBase {
    public final ArrayList logRequests;

    /**
     * The list is stored by reference, so later changes made through the caller's list show up
     * here.
     */
    public BatchedLogRequest(ArrayList list) {
        this.logRequests = list;
    }

    @Override
    @NonNull
    public final List<LogRecord> getLogRequests() {
        return this.logRequests;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LogRequestBase whose record list is equal counts as equal, not only another
        // BatchedLogRequest.
        if (obj instanceof LogRequestBase) {
            return this.logRequests.equals(((LogRequestBase) obj).getLogRequests());
        }
        return false;
    }

    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BatchedLogRequest{logRequests=");
        sb.append(this.logRequests);
        sb.append("}");
        return sb.toString();
    }
}
