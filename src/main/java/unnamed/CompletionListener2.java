/*
 * Status callback that adds one no-argument completion hook.
 */
package unnamed;

public interface CompletionListener2 extends StatusCallback {
    void onComplete();
}
