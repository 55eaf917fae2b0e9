/*
 * Gson structure for one stored media item. Numbers are boxed types, so keys missing from the JSON
 * leave those fields null rather than 0. toString prints every field for logging.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class StorageItemStruct {

    @SerializedName("created_at")
    public Long created_at;

    @SerializedName("duration")
    public Integer duration;

    @SerializedName("file_count")
    public Integer fileCount;

    @SerializedName("file_name")
    public String fileName;

    /**
     * The JSON key size is read into fileSize.
     */
    @SerializedName("size")
    public Integer fileSize;

    @SerializedName("id")
    public Long id;

    @SerializedName("media")
    public String media;

    @SerializedName("preview")
    public String preview;

    @SerializedName("resolution")
    public Integer resolution;

    @SerializedName("saved_at")
    public Long savedAt;

    @SerializedName("type")
    public String type;

    @Override
    @NonNull
    public final String toString() {
        // fileCount is labelled filesCountPerYear here, and string fields sit in single quotes, so
        // a null type prints type='null'.
        return "StorageItem_Struct{id=" + this.id + ", created_at=" + this.created_at + ", saved_at=" + this.savedAt + ", type='" + this.type + "', duration=" + this.duration + ", resolution=" + this.resolution + ", preview='" + this.preview + "', media='" + this.media + "', fileSize=" + this.fileSize + ", fileName='" + this.fileName + "', filesCountPerYear='" + this.fileCount + "'}";
    }
}
