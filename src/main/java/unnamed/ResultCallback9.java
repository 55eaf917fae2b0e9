/*
 * Deprecated callback with no payload: one call on success, one on failure.
 */
package unnamed;

@Deprecated
public interface ResultCallback9 {
    void onSuccess();
    void onFailure();
}
