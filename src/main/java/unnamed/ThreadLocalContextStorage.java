/*
 * Keeps the current CallContext per thread in a static ThreadLocal shared by all instances. A
 * caller attaches a context, keeps the previous one that doAttach returns, and later detaches with
 * it. ROOT is stored as null, and current() maps null back to ROOT.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextStorage extends CallContext.Storage {
    public static final Logger logger = Logger.getLogger(ThreadLocalContextStorage.class.getName());
    public static final ThreadLocal<CallContext> storage = new ThreadLocal<>();

    @Override
    public final CallContext doAttach(CallContext toAttach) {
        CallContext previous = current();
        storage.set(toAttach);
        return previous;
    }

    @Override
    public final void detach(CallContext toDetach, CallContext toRestore) {
        // A mismatch is only logged with a stack trace, and the restore below still runs.
        if (current() != toDetach) {
            logger.log(Level.SEVERE, "Context was not attached when detaching", new Throwable().fillInStackTrace());
        }
        if (toRestore != CallContext.ROOT) {
            storage.set(toRestore);
        } else {
            storage.set(null);
        }
    }

    @Override
    public final CallContext current() {
        CallContext context = storage.get();
        return context == null ? CallContext.ROOT : context;
    }
}
