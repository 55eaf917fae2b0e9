package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An empty signature implementation that does not modify the message digest.
 */
public final class NoOpSignature implements DigestKey {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final NoOpSignature INSTANCE = new NoOpSignature();

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
