/*
 * Gson-mapped settings that expose setters only: theme and watchFace serialize under the JSON keys
 * "theme" and "watch_face", and the class is also Java-Serializable.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatchFaceSettings implements Serializable {

    @SerializedName("theme")
    private String theme;

    @SerializedName("watch_face")
    private String watchFace;

    public final void setTheme(String str) {
        this.theme = str;
    }

    public final void setWatchFace(String str) {
        this.watchFace = str;
    }
}
