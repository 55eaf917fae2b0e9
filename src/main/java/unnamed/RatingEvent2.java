package unnamed;

/**
 * What a settings request reports to its sink when it is done: whether the device accepted the
 * change.
 */
public final class RatingEvent2 {
    public final boolean success;

    public RatingEvent2(boolean success) {
        this.success = success;
    }
}
