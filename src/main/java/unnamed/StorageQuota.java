/*
 * Gson model of storage usage; boxed types let file count and used and max storage stay null when
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StorageQuota {
    @SerializedName(value = "file_count")
    public Integer fileCount;
    @SerializedName(value = "used_storage")
    public Long usedStorage;
    @SerializedName(value = "max_storage")
    public Long maxStorage;
    @SerializedName(value = "time")
    public String time;
}
