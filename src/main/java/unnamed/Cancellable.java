/*
 * Declares state queries plus pause, resume and clear controls, and replaceWith, which takes
 * another Cancellable and returns a boolean.
 */
package unnamed;

public interface Cancellable {
    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEmpty();

    boolean isRunning();

    void pause();

    void resume();

    boolean replaceWith(Cancellable cancellable);
}
