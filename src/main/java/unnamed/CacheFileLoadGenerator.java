/*
 * Looks for a resource already stored in a disk cache file and, if one exists, starts loading it.
 * b() first works out which resource classes can be reached from the model class, using a cache in
 * the registry keyed by model, resource and transcode class. It then steps through each pair of
 * source key and resource class, builds a cache key and asks the disk cache for a file. When a
 * file is found, its loaders are tried in order until one yields data the helper accepts, and that
 * fetcher is started with this object as its callback. f and c report the outcome to the callback
 * as coming from the resource disk cache, and cancel stops the fetcher in flight.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.bumptech.glide.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheFileLoadGenerator implements fb0, eb0.a<Object> {
    public final wc0 callback;
    /**
     * Source key of the pair whose cache file was found; it is passed back on success.
     */
    public ih1 key;
    /**
     * Cache key built for the pair being tried; it is reported with both success and failure.
     */
    public dm2 cacheKey;
    public final vc0<?> helper;
    /**
     * Loaders for the current cache file; null until the first file is found.
     */
    public List<tz1<File, ?>> loaders;
    public File cacheFile;
    public volatile tz1.a<?> loadData;
    /**
     * Together with pathIndex, this is the cursor that lets a later call to b() resume where the
     * last one stopped.
     */
    public int loadIndex;
    public int loaderIndex;
    /**
     * Starts at -1 so the first increment in b() selects resource class 0.
     */
    public int pathIndex = -1;

    public CacheFileLoadGenerator(vc0 helper, wc0 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // unnamed.eb0.a
    public final void c(@NonNull Exception exception) {
        // Failure is reported against the cache key, not the source key, together with the fetcher
        // held in loadData.
        this.callback.a(this.cacheKey, exception, this.loadData.c, xb0.RESOURCE_DISK_CACHE);
    }

    @Override // unnamed.fb0
    public final void cancel() {
        // The volatile field is read once, because b() may set it to null between a check and its
        // use.
        tz1.a<?> currentLoadData = this.loadData;
        if (currentLoadData != null) {
            currentLoadData.c.cancel();
        }
    }

    @Override // unnamed.fb0
    public final boolean b() {
        List<Class<?>> registeredResourceClasses;
        boolean started = false;
        // With no source keys there is nothing to look up, and false is returned.
        List<ih1> sourceKeys = this.helper.a();
        if (!sourceKeys.isEmpty()) {
            vc0<?> decodeHelper = this.helper;
            Registry registry = decodeHelper.c.a();
            Class<?> modelClass = decodeHelper.d.getClass();
            Class<?> resourceClass = decodeHelper.g;
            Class<?> transcodeClass = decodeHelper.k;
            eg0 resourceClassCache = registry.h;
            // Borrows a reusable lookup key from the cache's slot, or makes a new one if the slot
            // is empty, and puts it back after the lookup. Entries stored in the map always get
            // fresh keys, so the borrowed key is never kept there.
            y02 classKey = (y02) ((AtomicReference) resourceClassCache.b).getAndSet(null);
            if (classKey == null) {
                classKey = new y02(modelClass, resourceClass, transcodeClass);
            } else {
                classKey.a = modelClass;
                classKey.b = resourceClass;
                classKey.c = transcodeClass;
            }
            synchronized (((ArrayMap) resourceClassCache.c)) {
                registeredResourceClasses = (List) ((ArrayMap) resourceClassCache.c).get(classKey);
            }
            ((AtomicReference) resourceClassCache.b).set(classKey);
            // On a cache miss the list is built: for each data class the model can load, each
            // resource class that can be decoded from it and also transcoded to the transcode
            // class is added once.
            if (registeredResourceClasses == null) {
                registeredResourceClasses = new ArrayList<>();
                List dataClasses;
                synchronized (registry.a) {
                    dataClasses = registry.a.a.c(modelClass);
                }
                Iterator it = dataClasses.iterator();
                while (it.hasNext()) {
                    Class<?> dataClass = (Class) it.next();
                    Iterator it2 = registry.c.b(dataClass, resourceClass).iterator();
                    while (it2.hasNext()) {
                        Class candidate = (Class) it2.next();
                        if (!registry.f.a(candidate, transcodeClass).isEmpty() && !registeredResourceClasses.contains(candidate)) {
                            registeredResourceClasses.add(candidate);
                        }
                    }
                }
                eg0 cache = registry.h;
                List<Class<?>> unmodifiable = Collections.unmodifiableList(registeredResourceClasses);
                synchronized (((ArrayMap) cache.c)) {
                    ((ArrayMap) cache.c).put(new y02(modelClass, resourceClass, transcodeClass), unmodifiable);
                }
            }
            if (!registeredResourceClasses.isEmpty()) {
                // Each pass either advances the cursor to the next pair and probes the disk cache,
                // or, once a file with loaders is in hand, tries those loaders and stops. Example
                // with 2 source keys and 3 classes: pathIndex runs 0, 1, 2 for loadIndex 0, then
                // resets to 0 for loadIndex 1, and the loop ends when loadIndex reaches 2.
                while (true) {
                    List<tz1<File, ?>> currentLoaders = this.loaders;
                    // No loaders, or all of them tried, means the current file is used up, so the
                    // cursor moves on.
                    if (currentLoaders == null || this.loaderIndex >= currentLoaders.size()) {
                        int nextPathIndex = this.pathIndex + 1;
                        this.pathIndex = nextPathIndex;
                        if (nextPathIndex >= registeredResourceClasses.size()) {
                            int nextLoadIndex = this.loadIndex + 1;
                            this.loadIndex = nextLoadIndex;
                            if (nextLoadIndex >= sourceKeys.size()) {
                                break;
                            }
                            this.pathIndex = 0;
                        }
                        ih1 sourceKey = sourceKeys.get(this.loadIndex);
                        Class<?> candidateClass = registeredResourceClasses.get(this.pathIndex);
                        i63 transformation = this.helper.e(candidateClass);
                        vc0<?> currentHelper = this.helper;
                        // The key combines the source key, several of the helper's settings, the
                        // transformation for this resource class and the class itself, so each
                        // class gets its own cache entry.
                        this.cacheKey = new dm2(currentHelper.c.a, sourceKey, currentHelper.n, currentHelper.e, currentHelper.f, transformation, candidateClass, currentHelper.i);
                        File file = ((ep0.c) this.helper.h).a().b(this.cacheKey);
                        this.cacheFile = file;
                        // On a null file, loaders and loaderIndex keep their used-up values, so
                        // the next pass advances again.
                        if (file != null) {
                            this.key = sourceKey;
                            this.loaders = this.helper.c.a().f(file);
                            this.loaderIndex = 0;
                        }
                    } else {
                        // Cleared first so that no stale fetcher is reported or cancelled if no
                        // loader here gives usable data.
                        this.loadData = null;
                        // loaderIndex is post-incremented, so a later call resumes with the next
                        // loader of the same file.
                        while (!started && this.loaderIndex < this.loaders.size()) {
                            tz1<File, ?> modelLoader = this.loaders.get(this.loaderIndex++);
                            File file = this.cacheFile;
                            vc0<?> currentHelper = this.helper;
                            this.loadData = modelLoader.b(file, currentHelper.e, currentHelper.f, currentHelper.i);
                            // Only load data whose data class the helper accepts is started; the
                            // rest is skipped.
                            if (this.loadData != null && this.helper.c(this.loadData.c.a()) != null) {
                                this.loadData.c.d(this.helper.o, this);
                                started = true;
                            }
                        }
                        // Leaves after this file's loaders whether or not one started. When all of
                        // them are used up, the next call moves the cursor on.
                        break;
                    }
                }
            } else if (!File.class.equals(this.helper.k)) {
                throw new IllegalStateException("Failed to find any load path from " + this.helper.d.getClass() + " to " + this.helper.k);
            }
        }
        return started;
    }

    @Override // unnamed.eb0.a
    public final void f(Object data) {
        // Success is reported with both the source key and the cache key.
        this.callback.c(this.key, data, this.loadData.c, xb0.RESOURCE_DISK_CACHE, this.cacheKey);
    }
}
