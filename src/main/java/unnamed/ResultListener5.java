package unnamed;

/**
 * A single-method callback that receives a ConnectivityState.
 */
public interface ResultListener5 {
    void onResult(ConnectivityState connectivityState);
}
