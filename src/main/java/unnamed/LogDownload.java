package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * A requested log file: where it can be fetched, or its content sent inline.
 */
@Getter
public class LogDownload implements Serializable {
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("url")
    private String url;
    /** The log itself, base64 encoded, when the file is sent inline. */
    @SerializedName("content")
    private String content;
    /** When the log was taken, in seconds. */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("format")
    private ExportFormat format;
}
