/*
 * A value object that groups a weak context reference, a removal request and a callback, with
 * equality, hash and string built from those three fields.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class WeakContextKey extends BaseValue {
    public final MediaRemovalRequest handler;
    public final DelegatingCallback2 config;
    @NonNull
    public final WeakReference<Context> contextRef;

    public WeakContextKey(
            DelegatingCallback2 config,
            MediaRemovalRequest handler,
            @NonNull WeakReference contextRef) {
        // The context is held weakly, so this key does not keep it alive.
        this.contextRef = (WeakReference<Context>) contextRef;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof WeakContextKey)) {
            return false;
        } else {
            WeakContextKey that = (WeakContextKey) o;
            // WeakReference does not override equals, so contexts match only when both keys hold
            // the same reference object. Two separate references to one Context are unequal.
            return Objects.equals(this.contextRef, that.contextRef)
                    && Objects.equals(this.handler, that.handler)
                    && Objects.equals(this.config, that.config);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, combined with the usual 31 multiplier, so equal
        // keys hash alike.
        int result = Objects.hashCode(this.contextRef);
        result = 31 * result + Objects.hashCode(this.handler);
        result = 31 * result + Objects.hashCode(this.config);
        return result;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[]{this.contextRef, this.handler, this.config};
        // Splits the labels into b, c and d, paired by position with values. The length check
        // keeps an empty label string from giving one blank label.
        String[] names = "b;c;d".length() == 0 ? new String[0] : "b;c;d".split(";");
        StringBuilder sb = new StringBuilder();
        sb.append(WeakContextKey.class.getSimpleName());
        sb.append("[");
        int i = 0;
        while (i < names.length) {
            sb.append(names[i]);
            sb.append("=");
            sb.append(values[i]);
            // The separator goes after every pair except the last, giving for example
            // WeakContextKey[b=x, c=y, d=z].
            if (i != names.length - 1) {
                sb.append(", ");
            }

            i++;
        }
        sb.append("]");
        return sb.toString();
    }
}
