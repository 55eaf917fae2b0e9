package unnamed;

/**
 * Why the data report's status could not be read.
 */
public final class DownloadError {
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
