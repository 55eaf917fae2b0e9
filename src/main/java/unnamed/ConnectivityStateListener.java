/*
 * Single-method listener that receives a ConnectivityState when a result is reported.
 */
package unnamed;

public interface ConnectivityStateListener {
    void onResult(ConnectivityState connectivityState);
}
