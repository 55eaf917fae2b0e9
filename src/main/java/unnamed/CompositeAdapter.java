/*
 * Combines static string and buffer helpers with an adapter that answers a Mapbox loading-error
 * delegate, a Mapbox idle callback and a Tyrus Value by passing each call to a static method.
 */
package unnamed;

import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorDelegate;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeObserver;

import java.nio.ByteBuffer;

import org.glassfish.tyrus.core.TyrusServerEndpointConfigurator;
import org.glassfish.tyrus.core.collection.Value;

/**
 * The interface methods ignore mode.
 */
public final class CompositeAdapter implements MapLoadingErrorDelegate, MapIdleCallback, Value {
    public final int mode;

    public CompositeAdapter(final int mode) {
        this.mode = mode;
    }

    /**
     * Returns the builder's whole content, not just the two appended parts;
     * AnalyticsEvent2.toString depends on this to produce its full text.
     */
    public static String appendPair(final StringBuilder sb, final String s, final String s2) {
        sb.append(s);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendWithSeparator(final StringBuilder sb, final Object o, final String s) {
        sb.append(o);
        sb.append(s);
        return sb.toString();
    }

    /**
     * String.valueOf turns a null s into "null", which adds 4.
     */
    public static int lengthPlus(final int n, final String s) {
        return String.valueOf(s).length() + n;
    }

    public static void putNamedByte(final String s, final ByteBuffer byteBuffer, final byte b) {
        // The buffer must have room for the converted bytes plus one, otherwise put throws
        // BufferOverflowException; both writes advance its position.
        byte[] bytes = Utf8Util.latin1ToBytes(s);
        byteBuffer.put(bytes);
        byteBuffer.put(b);
    }

    @Override
    public final Object get() {
        return TyrusServerEndpointConfigurator.a();
    }

    @Override
    public final void run(final MapIdle p0) {
        NativeObserver.l(p0);
    }

    @Override
    public final void sendMapLoadingError(final MapLoadingError p0) {
        MapboxMap.t(p0);
    }
}
