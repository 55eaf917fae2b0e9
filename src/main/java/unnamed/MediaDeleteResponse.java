/*
 * Gson model of a media delete response whose data object carries a StorageQuota under the
 * storage_info key.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 *  MediaDel_Resp
 */

public class MediaDeleteResponse extends SingleResponseBody {

    @SerializedName("data")
    MediaDeleteData data;

    /**
     *  MediaDel_Resp
     */
    public static class MediaDeleteData {
        @SerializedName("storage_info")
        StorageQuota storageInfo;
    }

    /**
     * Throws NullPointerException when the response had no data object; storageInfo is null when
     * the key is absent.
     */
    public final StorageQuota getStorageInfo() {
        return data.storageInfo;
    }

    @Override
    public final @NonNull String toString() {
        return "MediaDel_Response{" + "theData=" + data + "}";
    }
}
