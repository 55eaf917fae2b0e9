/*
 * Holds a public-key pin as the Base64 text of a 32-byte SHA-256 digest, made either from a given
 * pin string or by hashing a certificate's encoded public key; two pins are equal when their text
 * matches.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

public final class CertificatePin {
    @NonNull
    public final String pin;

    public CertificatePin(@NonNull String publicKeyPin) {
        // Only the decoded size is checked, so any Base64 string that decodes to exactly 32 bytes
        // is accepted.
        if (Base64.decode(publicKeyPin, Base64.DEFAULT).length != 32) {
            throw new IllegalArgumentException("Invalid pin: length is not 32 bytes");
        }
        this.pin = publicKeyPin.trim();
    }

    public CertificatePin(@NonNull Certificate certificate) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Should never happen");
        }
        instance.reset();
        // Base64.DEFAULT ends its output with a newline, and trim removes it so that pins built
        // from certificates match pins built from strings; a 32-byte digest encodes to 44
        // characters.
        this.pin = Base64.encodeToString(instance.digest(certificate.getPublicKey().getEncoded()), Base64.DEFAULT).trim();
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof CertificatePin) && ((CertificatePin) o).pin.equals(pin);
    }

    @Override
    public final int hashCode() {
        return pin.hashCode();
    }

    @Override
    public final String toString() {
        return pin;
    }
}
