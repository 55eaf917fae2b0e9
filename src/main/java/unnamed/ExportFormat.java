/*
 * Export file formats that Gson reads and writes as zip and txt.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ExportFormat {
    @SerializedName("zip")
    ZIP,
    @SerializedName("txt")
    TEXT
}
