/*
 * Searches the disk cache key by key. Each key combined with the helper's signature forms a
 * SourceCacheKey, and a hit yields model loaders for the cached file. Those loaders are tried
 * until one gives load data with a load path, which is then started. Results come back through f
 * and c.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public final class ResourceCacheFetcher implements CancelableTask, eb0.a<Object> {

   public final List<DigestKey> keys;
   public final LoadHelper<?> helper;
   public final Callback callback;
   /**
    * Starts at -1 so the first increment selects key 0.
    */
   public int sourceIndex;
   /**
    * Kept between calls, so a later call resumes after the last loader tried.
    */
   public int modelLoaderIndex;
   public List<tz1<File, ?>> modelLoaders;
   public volatile tz1.a<?> loadData;
   public DigestKey currentKey;
   public File cacheFile;


   public ResourceCacheFetcher(List<DigestKey> keys, LoadHelper<?> helper, Callback callback) {
      this.sourceIndex = -1;
      this.keys = keys;
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final boolean isCanceled() {
      while(true) {
         boolean started = false;
         if(this.modelLoaders != null && this.modelLoaderIndex < this.modelLoaders.size()) {
            this.loadData = null;
            // Example: with loaders [L0, L1], L0 returns null and L1's data class has a load path.
            // L1 starts with the helper's priority, and modelLoaderIndex ends at 2.
            while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
               tz1<File, ?> modelLoader = this.modelLoaders.get(this.modelLoaderIndex++);
               LoadHelper<?> helper = this.helper;
               this.loadData = modelLoader.b(this.cacheFile, helper.width, helper.height,
                        helper.options);
               if (this.loadData != null
                        && this.helper.findLoadPath(this.loadData.c.a()) != null) {
                  this.loadData.c.d(this.helper.priority, this);
                  started = true;
               }
            }

            // If none of the remaining loaders start, this returns false. The next call finds them
            // exhausted and moves on to the next key.
            return started;
         }

         ++this.sourceIndex;
         if(this.sourceIndex >= this.keys.size()) {
            return false;
         }

         DigestKey digestKey = this.keys.get(this.sourceIndex);
         LoadHelper<?> helper = this.helper;
         SourceCacheKey cacheKey = new SourceCacheKey(digestKey, helper.signature);
         File cache = ((LoadEngine.LazyCacheProvider)helper.cacheProvider).diskCache().lookup(cacheKey);
         this.cacheFile = cache;
         // A miss keeps the old loader list, which is already exhausted or null, so the loop goes
         // on to the next key.
         if(cache != null) {
            this.currentKey = digestKey;
            this.modelLoaders = this.helper.context.registry().loadersFor(cache);
            this.modelLoaderIndex = 0;
         }
      }
   }

   @Override
   public final void c(@NonNull Exception exception) {
      this.callback.onFailure(this.currentKey, exception, this.loadData.c, xb0.DATA_DISK_CACHE);
   }

   @Override
   public final void cancel() {
      tz1.a<?> data = this.loadData;
      if(data != null) {
         data.c.cancel();
      }

   }

   @Override
   public final void f(Object data) {
      // The current key is passed in both key positions of onResponse.
      this.callback.onResponse(this.currentKey, data, this.loadData.c, xb0.DATA_DISK_CACHE, this.currentKey);
   }
}
