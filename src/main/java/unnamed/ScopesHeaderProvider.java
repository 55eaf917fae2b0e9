/*
 * Builds a header value from library name/version pairs. The part from the versions passed to the
 * constructor is fixed when the object is built. The registry's current entries are appended each
 * time toHeaderValue is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ScopesHeaderProvider implements HeaderValueProvider {
   public final String header;
   public final ObserverRegistry store;

   public ScopesHeaderProvider(Set<LibraryVersionBase> versions, ObserverRegistry store) {
      this.header = joinScopes(versions);
      this.store = store;
   }

   /**
    * Produces name/version items separated by single spaces, with no trailing space. Example:
    * entries named a at 1 and b at 2 give "a/1 b/2". An empty set gives an empty string.
    */
   public static String joinScopes(Set<LibraryVersionBase> versions) {
      StringBuilder builder = new StringBuilder();
      Iterator<LibraryVersionBase> iterator = versions.iterator();

      while(iterator.hasNext()) {
         LibraryVersionBase version = iterator.next();
         builder.append(version.getLibraryName());
         builder.append('/');
         builder.append(version.getVersion());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   @Override
   public final String toHeaderValue() {
      String header = this.header;
      ObserverRegistry store = this.store;
      Set registered;
      // The registry's set is wrapped while holding its lock, which is the lock other code here
      // uses for that set.
      synchronized(store.listeners) {
         registered = Collections.unmodifiableSet(store.listeners);
      }

      // With no registered entries the fixed header is returned as is, without a trailing space.
      if (registered.isEmpty()) {
         return header;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(header);
      builder.append(' ');
      Set current;
      synchronized(store.listeners) {
         current = Collections.unmodifiableSet(store.listeners);
      }

      builder.append(joinScopes(current));
      return builder.toString();
   }
}
