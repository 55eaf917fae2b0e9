package unnamed;

/**
 * Holds the FamilyRepository that the maintenance screen's tasks work with.
 */
public final class BundleTaskContinuation {

    public final Object repository;

    /** The device list, loaded from repository on first use and kept for later calls. */
    public Object devices;

    public BundleTaskContinuation(FamilyRepository repository) {
        this.repository = repository;
    }
}
