package unnamed;

/**
 * The state of the user's data report: its status ("pending", "done") and, once done, the URL it
 * downloads from.
 */
public final class DownloadInfo {
    public final String status;
    public final String url;

    public DownloadInfo(String status, String url) {
        this.status = status;
        this.url = url;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }
}
