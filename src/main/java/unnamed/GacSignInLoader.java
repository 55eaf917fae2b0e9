/*
 * Loader that starts sign-in on a set of clients and blocks its background thread until they
 * report back or five seconds pass. onComplete is the callback each client uses. It releases one
 * permit, and loadInBackground waits for as many permits as there were clients it started.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class GacSignInLoader extends AsyncTaskLoader implements SignInCompletable {

    public final Semaphore completionPermits;
    public final Set clients;

    public GacSignInLoader(Context context, Set set) {
        super(context);
        // Starts with no permits, so tryAcquire only succeeds after enough onComplete calls.
        completionPermits = new Semaphore(0);
        clients = set;
    }

    @Override
    public final Object loadInBackground() {
        int i = 0;
        Iterator setIterator = clients.iterator();
        while (setIterator.hasNext()) {
            // Only clients whose n call returns true are counted. For example, three clients where
            // two return true means waiting for two permits.
            if (((com.google.android.gms.common.api.c) setIterator.next()).n(this)) {
                i++;
            }
        }
        try {
            // Waits up to five seconds for every started sign-in to report completion.
            completionPermits.tryAcquire(i, 5, TimeUnit.SECONDS);
            // A timeout makes tryAcquire return false, and the loader still returns null. Callers
            // cannot tell a timeout from a completed sign-in.
            return null;
        } catch (InterruptedException exception) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", exception);
            // Restores the interrupt flag that catching the exception cleared, so code higher up
            // still sees it.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final void onComplete() {
        completionPermits.release();
    }

    @Override
    public final void onStartLoading() {
        // Permits left over from an earlier load would otherwise satisfy the next wait before the
        // new sign-ins finish.
        completionPermits.drainPermits();
        forceLoad();
    }
}
