/*
 * Predicate whose test runs one of two static checks, chosen by kind. Kind 0 tests a ComponentName
 * against a stored string. Any other kind tests a Uri against a stored UriMatcher.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriOrComponentPredicate implements Predicate {
   public final int kind;
   public final Object target;

   public UriOrComponentPredicate(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean test(Object value) {
      int kind = this.kind;
      Object target = this.target;
      boolean result;
      switch(kind) {
      case 0:
         // The stored target must match the kind: a String for kind 0 and a UriMatcher otherwise,
         // or the cast fails.
         result = IntentSanitizer.Builder.c((String)target, (ComponentName)value);
         break;
      default:
         result = UriMatcherCompat.a((UriMatcher)target, (Uri)value);
      }

      return result;
   }
}
