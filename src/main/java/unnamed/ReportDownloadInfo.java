package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Gson fills these fields from the snake_case keys; absent keys stay null. Only status,
 * filesize and downloadUrl get Lombok getters.
 */
public class ReportDownloadInfo {
    @Getter
    @SerializedName("status")
    private final String status = null;
    @SerializedName("submitted_at")
    private final String submittedAt = null;
    @SerializedName("completed_at")
    private final String completedAt = null;
    @Getter
    @SerializedName("filesize")
    private final Long filesize = null;
    @SerializedName("expires_on")
    private final Long expiresOn = null;
    @SerializedName("number_of_downloads")
    private final String numberOfDownloads = null;
    @SerializedName("last_downloaded_at")
    private final String lastDownloadedAt = null;
    @Getter
    @SerializedName("download_url")
    private final String downloadUrl = null;

}
