/*
 * Receives one of three outcomes of a load: cancellation, failure or success.
 */
package unnamed;

public interface LoadCallback {
    void onCancel();

    void onFailure2();

    void onSuccess();
}
