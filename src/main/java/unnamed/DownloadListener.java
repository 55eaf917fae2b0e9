package unnamed;

/**
 * Told, on the main thread, the data report's state or why it could not be read.
 */
public interface DownloadListener {
    void onSuccess(DownloadInfo response);

    void onError(DownloadError error);
}
