/*
 * Defers one dispatch on the service's handler: call runs prepare first, then returns whatever
 * dispatch gives for the stored bundle and record.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
   public final ParcelableMessageRecord info;
   public final Bundle bundle;
   public final DispatchService service;
   
   public ServiceCallable(DispatchService service, ParcelableMessageRecord record, Bundle bundle)
   {
     this.info = record;
     this.bundle = bundle;
     // Only the service is checked, failing at construction if it is null; record and bundle are
     // stored without a check.
     this.service = Objects.requireNonNull(service);
   }
   
   @Override
   public Object call() throws Exception
   {
      // prepare runs before each dispatch, on whichever thread executes call.
      this.service.handler.prepare();
      return this.service.handler.dispatch(this.bundle, this.info);
   }
}
