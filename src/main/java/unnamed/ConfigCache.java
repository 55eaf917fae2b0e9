/*
 * Caches parsed measurement configs by app id in an LRU cache of 20 entries. On a miss, create
 * checks the id, loads the stored record, parses its payload, hands the result to the service to
 * store, and returns what the service then holds for that id.
 */
package unnamed;

import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.zzc;

public final class ConfigCache extends LruCache {
   public final MeasurementService service;

   public ConfigCache(MeasurementService service) {
      super(20);
      this.service = service;
   }

   // Loads the config for an app id from the store when it is not cached yet.
   @Override
   public final Object create(Object key) {
      String appId = (String)key;
      ArgumentChecks.checkNotEmpty(appId);
      MeasurementService service = this.service;
      service.checkState();
      ArgumentChecks.checkNotEmpty(appId);
      ConfigStore store = service.parent.configStore;
      ObjectChecks.checkReady(store);
      ConfigRecord record = store.loadConfig(appId);
      if (record == null) {
         // Returning null makes LruCache cache nothing, so a later get for the same id reads the
         // store again.
         return null;
      } else {
         AudienceLogger logger = ((MeasurementHost)service.host).logger;
         MeasurementHost.checkReady(logger);
         logger.debug.log(appId, "Populate EES config from database on cache miss. appId");
         service.storeConfig(appId, service.parseConfig(appId, (byte[])record.payload));
         // The value is read from a snapshot of the service's own map after storeConfig, not taken
         // from the parse result directly.
         return (zzc)service.configs.snapshot().get(appId);
      }
   }
}
