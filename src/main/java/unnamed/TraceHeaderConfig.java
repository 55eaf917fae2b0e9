/*
 * Exposes one trace header name, X-Cloud-Trace-Context, as an immutable single-element list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TraceHeaderConfig extends TracePropagationFormat {
    public static final List<String> traceHeaders = Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new ItemList.EmptyListHolder(ItemList.EmptyListHolder.EMPTY);
    }
}
