/*
 * Deprecated holder for a boxed media backup flag and an optional message.
 */
package unnamed;

import androidx.annotation.Nullable;

@Deprecated
public final class LegacyMediaBackupInfo {


    public Boolean enabled;
    @Nullable


    public String message;
}
