/*
 * Gson response model: data maps the JSON "data" object, which holds "storage_infos" as a list of
 * untyped elements.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StorageInfoResponse extends SingleResponseBody {
    @SerializedName("data")
    DataPayload data;

    static public class DataPayload {

        @SerializedName("storage_infos")
        ArrayList<Object> storageInfos;

    }
}
