/*
 * A stateless key type whose instances all compare equal and share one hash derived only from the
 * class, so any two instances act as the same key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class SingletonKey2 implements com.google.android.gms.common.api.a.d {
   public final boolean equals(@Nullable Object other) {
      boolean equal;
      if (other instanceof SingletonKey2) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public final int hashCode() {
      return Arrays.hashCode(new Object[]{SingletonKey2.class});
   }
}
