/*
 * Callback that sets its MapHost's insetsApplied flag when a result arrives; the result value
 * itself is never read.
 */
package unnamed;

import java.io.Serializable;

public final class EdgeInsetsListener implements ResultListener3 {
    public final MapHost host;

    public EdgeInsetsListener(MapHost host) {
        this.host = host;
    }

    @Override
    public final void onResult(Serializable edgeInsets) {
        this.host.insetsApplied = true;
    }

}
