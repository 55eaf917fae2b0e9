/*
 * Declares two listener hooks: one adds a result callback run on a given executor, the other sets
 * a token listener.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ListenerRegistry2 {
    void addListener(Executor executor, ResultCallback7 resultCallback7);

    void setListener(TokenListener tokenListener);
}
