/*
 * Keeps a group of disposables that can be disposed together, guarded by this object's monitor,
 * with a volatile flag that lets calls skip the lock once disposal has happened. After dispose,
 * any item added is disposed at once and removals report false. dispose detaches the list under
 * the lock, disposes members outside it and throws gathered failures after all have been tried.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold a group of disposables and is thread safe.
 */
public final class CompositeDisposable implements Disposable, TargetMatcher {
    /**
     * Created lazily on the first add and set to null by dispose.
     */
    public LinkedList disposables;
    public volatile boolean disposed;

    /**
     * Adds a new {@link Disposable} to this container
     * or disposes it if the container has been disposed.
     */
    @Override
    public final boolean accepts(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may have run between the first
                // check and acquiring the lock.
                if (!disposed) {
                    LinkedList list = disposables;
                    if (list == null) {
                        list = new LinkedList();
                        disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal; the new item is disposed immediately and false is returned.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the given {@link Disposable} from this container and disposes it.
     */
    @Override
    public final boolean rejects(Disposable disposable) {
        if(isEligible(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes without disposing; returns false if disposed, if nothing was ever added, or if the
     * item isn't in the list.
     */
    @Override
    public final boolean isEligible(Disposable disposable) {
        if (disposed)
            return false;
        synchronized (this) {
            if (disposed)
                return false;
            LinkedList list = disposables;
            return list != null && list.remove(disposable);
        }
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            List _disposables;
            synchronized (this) {
                if (disposed)
                    return;
                disposed = true;
                _disposables = disposables;
                disposables = null;
            }
            if (_disposables != null) {
                List errors = null;
                // Each member is disposed even if an earlier one throws; each throwable first goes
                // to AppUtils.rethrowFatal, and those it returns from are collected.
                for (Object _disposable : _disposables) {
                    Disposable disposable = (Disposable) _disposable;
                    try {
                        disposable.dispose();
                    } catch (Throwable ex) {
                        AppUtils.rethrowFatal(ex);
                        if (errors == null)
                            errors = new ArrayList();
                        errors.add(ex);
                    }
                }
                if (errors != null) {
                    // A single failure is thrown wrapped by ExceptionUtil; several are passed
                    // together as a list to io.reactivexport.exceptions.a.
                    if (errors.size() == 1) {
                        throw ExceptionUtil.wrap((Throwable) errors.get(0));
                    }
                    throw new io.reactivexport.exceptions.a(errors);
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
