/*
 * Holds one theme string that Gson maps to the JSON key "theme", and the class is Serializable.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThemeSettings implements Serializable {

    @SerializedName("theme")
    private String theme;

    public ThemeSettings(String theme) {
        this.theme = theme;
    }

    /**
     * Leaves theme null until setTheme is called.
     */
    public ThemeSettings() {}

    public final String getTheme() {
        return this.theme;
    }

    public final void setTheme(String theme) {
        this.theme = theme;
    }

}
