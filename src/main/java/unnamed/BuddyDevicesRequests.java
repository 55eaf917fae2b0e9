package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

public class BuddyDevicesRequests {
    /**
     * The JSON names are fixed by SerializedName, so renaming the Java fields does not change
     * them.
     */
    @SerializedName("id")
    @Getter
    String id;

    @Getter
    @SerializedName("child_name")
    String childName;

    @Getter
    @SerializedName("pending_requests")
    ArrayList<ContactInfo> pendingRequests;

    @Override
    @NonNull
    public final String toString() {
        return "BuddyDevicesRequests{" +
                "id='" + id + "'" +
                "child_name='" + childName + "', " +
                "pendingRequests='" + pendingRequests + "'}";
    }
}
