package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

/**
 * Holds the trust settings used for SSL connections. It can be
 * {@link #initialize(Set, boolean, TrustConfig) initialized} only once; a second call throws
 * {@link IllegalStateException}.
 */
public final class TrustManagerBuilder {

  /**
   * A non-null value marks the builder as initialized, and any later initialize call throws.
   * Nothing here resets it.
   */
  public static X509TrustManager trustManager;
  public static boolean trustAll;
  public static TrustConfig config;

  /**
   * trustedCertificates may be null, which counts as zero certificates. trustConfig is stored
   * without a check.
   */
  public static void initialize(@Nullable Set<Certificate> trustedCertificates,
      boolean trustSystemCertificates, @NonNull TrustConfig trustConfig)
      throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
      if (trustManager != null) {
          throw new IllegalStateException("TrustManagerBuilder has already been initialized");
      }
      trustManager = DefaultTrustManager.INSTANCE;
      // trustAll takes the value of trustSystemCertificates.
      trustAll = trustSystemCertificates;

      final int trustCount = (trustedCertificates == null) ? 0 : trustedCertificates.size();

      config = trustConfig;
    }

}
