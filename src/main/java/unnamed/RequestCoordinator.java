package unnamed;

/**
 * Lets a parent coordinator decide which child requests may set images, notify or run.
 */
@SuppressWarnings("WeakerAccess")
public interface RequestCoordinator {
    /**
     * Status of a request.
     */
    public enum RequestStatus {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        /**
         * Only SUCCESS and FAILED are complete; a CLEARED or PAUSED request is not.
         */
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        RequestStatus(boolean isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * Returns {@code true} if the status indicates the request has either completed or failed.
         */
        public boolean isComplete() {
            return isComplete;
        }
    }

    boolean isAnyResourceSet();

    boolean canSetImage(Cancellable request);

    boolean canNotifyStatusChanged(Cancellable request);

    boolean canNotifyCleared(Cancellable request);

    void runRequest(Cancellable cancellable);

    void onRequestFailed(Cancellable request);

    /**
     * Returns the root coordinator of this coordinator.
     */
    RequestCoordinator getRoot();
}
