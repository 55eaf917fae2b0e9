/*
 * Exposes optional raw extras bytes alongside a set of extra entries.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Set;

public interface ExtrasHolder {
   @Nullable
   byte[] getExtras();

   Set<ExtraEntry> getEntries();
}
