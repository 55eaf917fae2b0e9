/*
 * Declares three boolean tests, each applied to a Disposable.
 */
package unnamed;

public interface TargetMatcher {
    boolean accepts(Disposable disposable);

    boolean rejects(Disposable disposable);

    boolean isEligible(Disposable disposable);
}
