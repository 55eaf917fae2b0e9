/*
 * Turns a DigestKey into a hex SHA-256 string and caches the result per key. On a miss it borrows
 * a pooled DigestHolder, lets the key feed its bytes into the digest, encodes the hash into a
 * shared char buffer under that buffer's lock, and returns the holder to the pool. The cache lock
 * is held only around get and put, so two threads missing the same key may both compute it and
 * store equal strings.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** Computes SHA-256 hashes for provided {@link DigestKey}. */
public final class Sha256KeyHasher {
  /**
   * Finished hex strings keyed by DigestKey, created with a capacity argument of 1000.
   */
  public final LruCache2<DigestKey, String> cache = new LruCache2<>(1000L);
  /**
   * DigestHolders come from DigestFactory, so a cache miss reuses a MessageDigest instead of
   * creating one.
   */
  public final ObjectPools.PoolImpl digestPool =
      ObjectPools.obtain(10, new DigestFactory());

  public final String getHashKey(DigestKey key) {
    String value;
    synchronized (cache) {
      value = cache.get(key);
    }

    if (value == null) {
      DigestHolder digestHolder = (DigestHolder) digestPool.acquire();
      try {
        // digest() returns the hash and resets the MessageDigest, so the holder goes back to the
        // pool ready for the next key.
        key.updateDigest(digestHolder.digest);
        byte[] bytes = digestHolder.digest.digest();
        char[] hexChars = Util.SHA_256_CHARS;
        // The shared output buffer is guarded by its own lock.
        synchronized (hexChars) {
          // Byte i fills positions 2i and 2i+1, high nibble first. Masking with 0xff stops sign
          // extension: byte 0xA7 (-89) becomes 167, giving HEX_CHARS[10] then HEX_CHARS[7].
          for (int i = 0; i < bytes.length; i++) {
            byte current = bytes[i];
            int index = i * 2;
            char[] hexDigits = Util.HEX_CHARS;
            hexChars[index] = hexDigits[(current & 0xff) >>> 4];
            hexChars[index + 1] = hexDigits[current & 0xf];
          }
          // new String copies the buffer while the lock is held, so a later caller overwriting the
          // buffer cannot change this value.
          value = new String(hexChars);
        }
      } finally {
        // The holder is returned in finally, so it goes back to the pool even if updateDigest
        // throws.
        digestPool.release(digestHolder);
      }
    }

    // The value is written back on every call, hit or miss.
    synchronized (cache) {
      cache.put(key, value);
    }

    return value;
  }

  /** Holds a {@link MessageDigest} and a {@link ReleasableResource.Guard}. */
  public static final class DigestHolder implements ObjectPools.Poolable {
    /**
     * Pool bookkeeping object handed out by getPoolState.
     */
    public final ReleasableResource.Guard hashState = new ReleasableResource.Guard();
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @Override
    @NonNull
    public final ReleasableResource.Guard getPoolState() {
      return hashState;
    }
  }
}
