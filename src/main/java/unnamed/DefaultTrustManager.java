/*
 * Builds the platform's default X509TrustManager once, when the class loads, using
 * TrustManagerFactory with the default algorithm. Any failure throws IllegalStateException inside
 * the static initializer, so the class fails to load and DEFAULT_TRUST_MANAGER is never seen in a
 * half-built state.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DefaultTrustManager {

    public static final X509TrustManager DEFAULT_TRUST_MANAGER;

    static {
        final TrustManagerFactory factory;
        try {
            factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        } catch (final NoSuchAlgorithmException e) {
            throw new IllegalStateException("Should never happen");
        }
        try {
            // A null KeyStore makes the factory use the runtime's default set of trusted
            // certificates.
            factory.init((KeyStore) null);
        } catch (final KeyStoreException e) {
            throw new IllegalStateException("Should never happen");
        }
        final TrustManager[] rawOutput = factory.getTrustManagers();
        X509TrustManager trustManager = null;
        // If more than one X509TrustManager is returned, the last one in the array wins.
        for (final TrustManager trustManagerPoly : rawOutput) {
            if (trustManagerPoly instanceof X509TrustManager) {
                trustManager = (X509TrustManager) trustManagerPoly;
            }
        }
        if (trustManager == null) {
            throw new IllegalStateException("Should never happen");
        }
        DEFAULT_TRUST_MANAGER = trustManager;
    }

}
