/*
 * Holds one flag that Gson maps to the JSON key media_backup. The no-argument constructor sets it
 * to true, so a new instance has media backup turned on.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class MediaBackupSetting {

    /** Is multimedia backup needed (json media_backup) */
    @SerializedName("media_backup")
    private boolean mediaBackup;

    public MediaBackupSetting(boolean mediaBackup) {
        this.mediaBackup = mediaBackup;
    }

    public final boolean isMediaBackup() {
        return mediaBackup;
    }

    public final void setMediaBackup(boolean mediaBackup) {
        this.mediaBackup = mediaBackup;
    }

    public MediaBackupSetting() {mediaBackup = true;}
}
