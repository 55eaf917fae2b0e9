/*
 * FirebaseAuth subclass with no behaviour of its own; the constructor passes the registry, both
 * providers and all four executors to the FirebaseAuth constructor unchanged and in the same
 * order.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CustomFirebaseAuth extends FirebaseAuth {
    public CustomFirebaseAuth(pu0 registry, Provider2 authProvider, Provider2 tokenProvider, Executor blockingExecutor, Executor lightweightExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        super(registry, authProvider, tokenProvider, blockingExecutor, lightweightExecutor, scheduledExecutor, uiExecutor);
    }
}
