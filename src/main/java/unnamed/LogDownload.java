package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * Where a requested log file can be fetched.
 */
@Getter
public class LogDownload implements Serializable {
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("url")
    private String url;
}
