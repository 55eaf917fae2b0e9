/*
 * Holds one shared ConcurrentHashMap behind a single static instance, plus a constant CacheKey.
 * The constructor is public only so that tests can create their own instances.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class ObjectCache {
  public static final CacheKey EMPTY_KEY = new CacheKey("");
  public static final ObjectCache INSTANCE = new ObjectCache();
  public final ConcurrentHashMap cache = new ConcurrentHashMap<>();

  @VisibleForTesting
  public ObjectCache() {}
}
