/*
 * Session batching filter that hands the given list straight to SessionBatchingFilterKt.c and
 * returns whatever that call returns.
 */
package unnamed;

import com.instabug.library.sessionV3.sync.SessionBatchingFilter;
import com.instabug.library.sessionV3.sync.SessionBatchingFilterKt;

import java.util.List;

public final class SessionBatchingFilterImpl implements SessionBatchingFilter {
    @Override // com.instabug.library.sessionV3.sync.SessionBatchingFilter
    public final List invoke(List list) {
        return SessionBatchingFilterKt.c(list);
    }
}
