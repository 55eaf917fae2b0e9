package unnamed;

/**
 * Runs the controller's prepare and update calls for an item.
 *
 */
public final class DeferredControllerCall implements Runnable
   {
   //  Public variables
   /*****************************************/

   public final DeviceItem item;
   public final long timestamp;
   public final boolean forceUpdate;
   public final DeviceController controller;

   //	Construction
   /*****************************************/

   /**
	 * Constructor.
	 */
   public DeferredControllerCall(DeviceController deviceController, DeviceItem target, long timeStamp, boolean force)
      {
      item = target;
      timestamp = timeStamp;
      forceUpdate = force;
      controller = deviceController;
      }

   //	Overrides from Runnable
   /*****************************************/

   @Override
   public void run()
      {
      // prepare always runs before update for the same item. The timestamp and force flag are
      // those captured at construction, not at run time.
      controller.prepare(item);
      controller.update(item, timestamp, forceUpdate);
      }
   }
