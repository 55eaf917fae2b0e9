package unnamed;

/**
 * Receives one Event carrying a result of type T.
 */
public interface ResultCallback7<T> {
    void onResult(Event<T> evt);
}
