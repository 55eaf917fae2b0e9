/*
 * Gson fills payload from the JSON "data" member, whose type declares no fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MediaBackupSmsResponse extends SingleResponseBody {

    @SerializedName("data")
    ResponseData payload;

    public static final class ResponseData {
    }
}
