/*
 * An options object with no fields. Every instance behaves the same, so INSTANCE can stand for all
 * of them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class NoOptions implements com.google.android.gms.common.api.a.d {
      @NonNull
      public static final NoOptions INSTANCE;

      static {
         INSTANCE = new NoOptions(0);
      }

      public NoOptions() {
      }

      public NoOptions(int i) {
      }

      @Override
      public final boolean equals(@Nullable Object o) {
         if (o == this) {
            return true;
         } else if (!(o instanceof NoOptions)) {
            return false;
         } else {
            // Only constant nulls are compared, so the result is the same for every pair of
            // NoOptions instances.
            return ObjectUtil.areEqual(null, null) && ObjectUtil.areEqual(null, null) && ObjectUtil.areEqual(null, null) && ObjectUtil.areEqual(null, null) && ObjectUtil.areEqual(null, null);
         }
      }

      @Override
      public final int hashCode() {
         // The array is fixed, so every instance gets the same hash, which stays consistent with
         // equals.
         Object[] values = new Object[]{false, false, null, false, false, null, null, null, null};
         return Arrays.hashCode(values);
      }
   }
