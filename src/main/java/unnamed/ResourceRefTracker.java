/*
 * Tracks resources through weak references keyed by DigestKey. The constructor starts a
 * ResourceTrackerTask on a dedicated single-thread executor. track replaces any earlier reference
 * for the same key. cleanRef removes a reference from the map and, if it is cacheable and still
 * holds a resource, hands a new TrackedResource to the listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ResourceRefTracker {
   @VisibleForTesting
   public final HashMap activeRefs = new HashMap();
   public final ExecutorService executor;
   /**
    * The garbage collector enqueues each ResourceWeakReference here once its TrackedResource
    * becomes weakly reachable.
    */
   public final ReferenceQueue refQueue = new ReferenceQueue();
   /**
    * Must be set before cleanRef reaches a cacheable reference that holds a resource, because it
    * is called without a null check.
    */
   public ResourceReleaseListener listener;

   public ResourceRefTracker() {
      ThreadFactory threadFactory = new ActiveResourcesThreadFactory();
      ExecutorService service = Executors.newSingleThreadExecutor(threadFactory);
      this.executor = service;
      service.execute(new ResourceTrackerTask(this, 0));
   }

   public final synchronized void track(DigestKey key, TrackedResource trackedResource) {
      ResourceRefTracker.ResourceWeakReference reference = new ResourceRefTracker.ResourceWeakReference(key, trackedResource, this.refQueue);
      ResourceRefTracker.ResourceWeakReference previous = (ResourceRefTracker.ResourceWeakReference)this.activeRefs.put(key, reference);
      // The replaced reference has its resource nulled and is cleared, so cleanRef on it returns
      // before reaching the listener.
      if (previous != null) {
         previous.resource = null;
         previous.clear();
      }
   }

   public final void cleanRef(@NonNull ResourceRefTracker.ResourceWeakReference ref) {
      Resource resource;
      // The map update and the resource read happen under the lock, and the listener is called
      // only after the lock is released.
      synchronized (this) {
         this.activeRefs.remove(ref.key);
         if (!ref.cacheable) {
            return;
         }
         resource = ref.resource;
         if (resource == null) {
            return;
         }
      }
      // Wraps the resource again with the flags true and false and hands it to the listener
      // together with its key.
      TrackedResource trackedResource = new TrackedResource(resource, true, false, ref.key, this.listener);
      this.listener.onResourceReleased(ref.key, trackedResource);
   }

   @VisibleForTesting
   public static final class ResourceWeakReference extends WeakReference<TrackedResource<?>> {
      public final boolean cacheable;
      public final DigestKey key;
      @Nullable
      public Resource<?> resource;

      public ResourceWeakReference(@NonNull DigestKey key, @NonNull TrackedResource trackedResource, @NonNull ReferenceQueue queue) {
         super(trackedResource, queue);
         ResponseHelper.checkNotNullWithMessage(key, "Argument must not be null");
         this.key = key;
         boolean cacheable = trackedResource.isCacheable;
         // resource starts as null, and this constructor never fills it in.
         this.resource = null;
         this.cacheable = cacheable;
      }
   }
}
