/*
 * Wraps any non-null object as a DigestKey whose equality and hash code are those of the wrapped
 * object, and whose digest input is its toString text.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements DigestKey {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        ResponseHelper.checkNotNullWithMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest depends only on toString, so two objects that are equal but print differently
        // feed different bytes.
        byte[] bytes = object.toString().getBytes(DigestKey.CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
