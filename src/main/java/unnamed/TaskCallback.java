package unnamed;

/**
 * Whom a background task reports its result to: the receiver, read by the task when it is done.
 */
public final class TaskCallback {
    public final Object receiver;

    public TaskCallback(Object receiver) {
        this.receiver = receiver;
    }
}
