/*
 * Casts its argument to the datahub type the static helper takes and returns that helper's result
 * unchanged.
 */
package unnamed;

public final class DataHubMapper implements com.instabug.library.internal.filestore.h {
   @Override
   public final Object invoke (Object obj) {
      return com.instabug.library.datahub.o.i ((com.instabug.library.datahub.n) obj);
   }
}
