package unnamed;

import com.localytics.androidx.Localytics;

/********************************************************************************/
/**
 * This task enables and disables test mode.
 * <pre>
 *           +-----------------+
 *           | SetTestModeTask |
 *           +-----------------+
 * </pre>
 */
public final class SetTestModeTask implements Runnable
   {
   //	Public variables
   /*************************************/

   public final boolean testModeEnabled;

   //	Construction
   /*************************************/

   /**
    * Constructor.
    *
    * @param enabled True to enable test mode
    */
   public SetTestModeTask(boolean enabled)
      {
      testModeEnabled = enabled;
      }

   //	Overrides
   /*************************************/

   @Override
   public void run()
      {
      // Apply test mode
      Logger2.logMessage("set TestModeEnabled to " + (testModeEnabled ? "TRUE" : "FALSE"));
      // The flag is fixed at construction, so each queued task applies the value chosen when it
      // was created, even if later tasks want another.
      Localytics.setTestModeEnabled(testModeEnabled);
      }
   }
