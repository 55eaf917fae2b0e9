/*
 * Pool factory that wraps a fresh SHA-256 MessageDigest in each DigestHolder; a missing SHA-256
 * provider surfaces as an unchecked RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements ObjectPools.Factory {
    @Override
    public final Object create() {
      try {
        return new Sha256KeyHasher.DigestHolder(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException(e);
      }
    }
}
