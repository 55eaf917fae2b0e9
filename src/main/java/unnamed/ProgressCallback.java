/*
 * Four hooks with no arguments and no results: start, failure, cancellation and completion.
 */
package unnamed;

public interface ProgressCallback {

    void onStart();

    void onFailure();

    void onCancel();

    void onComplete();
}
