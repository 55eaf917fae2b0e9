/*
 * Base for single API response bodies that Gson fills from the JSON "code" and "message" keys.
 * Lombok's @Getter supplies the get_status and get_message accessors that toString uses.
 */
package unnamed;

import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiResponseBody;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

@Getter
public abstract class SingleResponseBody implements GPALS_ApiResponseBody, Serializable {
    @SerializedName("code")
    int _status;
    @SerializedName("message")
    String _message;

    public static final SingleResponseBody GenericSuccess;

    static {
        // Because the class is abstract, the shared success value is an empty anonymous subclass
        // with status 0.
        SingleResponseBody success = new SingleResponseBody() {
        };
        success._status = 0;
        success._message = "Success";
        GenericSuccess = success;
    }

    @Override
    public String toString() {
        return "GPALSApi_SingleResponseBody(_status=" + get_status() + ", _message=" + get_message() + ")";
    }
}
