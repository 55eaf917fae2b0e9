/*
 * Init guard whose initialization step always reports false.
 */
package unnamed;

public final class BackgroundPolicy extends InitGuard {
   @Override
   public final boolean doInitialize() {
      return false;
   }

   public BackgroundPolicy(MeasurementHost host) {
      super(host);
   }
}
