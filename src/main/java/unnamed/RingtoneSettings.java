/*
 * Serializable holder of one flag that Gson maps to the JSON key "ringtone_active"; the flag
 * defaults to false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RingtoneSettings implements Serializable{

    @SerializedName("ringtone_active")
    private boolean ringtoneActive = false;

    public RingtoneSettings() {
    }

    public RingtoneSettings(boolean ringtoneActive) {
        super();
        this.ringtoneActive = ringtoneActive;
    }

    public final boolean getRingtoneActive() {
        return ringtoneActive;
    }
}
