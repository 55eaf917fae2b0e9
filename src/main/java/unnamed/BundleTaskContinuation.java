package unnamed;

/**
 * Holds the FamilyRepository that the maintenance screen's tasks work with.
 */
public final class BundleTaskContinuation {

    public final Object extras;

    public BundleTaskContinuation(FamilyRepository repository) {
        this.extras = repository;
    }
}
