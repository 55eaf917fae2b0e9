/*
 * Serializable holder for one watch face name, mapped by Gson from the "watch_face" JSON key. The
 * no-argument constructor lets Gson create it and leaves the field null until filled.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatchFaceConfig implements Serializable {

    @SerializedName("watch_face")
    private String watchFace;

    public WatchFaceConfig(String str) {
        this.watchFace = str;
    }

    public final String getWatchFace() {
        return this.watchFace;
    }

    public WatchFaceConfig() {
    }
}
