package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.model.session.SessionLocalEntity;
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
 * mode is read only by apply, where 9 selects one path and every other value selects the other.
 * The remaining interface methods ignore mode.
 */
public final class CompositeAdapter implements ObjectConstructor, MapLoadingErrorDelegate, MapIdleCallback, Interpolator, Value, ValueSupplier {
    public final int mode;

    public CompositeAdapter(final int mode) {
        this.mode = mode;
    }

    /**
     * Returns the builder's whole contents, not only the two appended strings.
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
     * String.valueOf turns null into "null", which counts as 4. For example, lengthPlus(3, "ab")
     * returns 5.
     */
    public static int lengthPlus(final int n, final String s) {
        return String.valueOf(s).length() + n;
    }

    public static void putNamedByte(final String s, final ByteBuffer byteBuffer, final byte b) {
        byte[] bytes = PrefsProvider.toBytes(s);
        // Writes the encoded name first and then the single byte. BufferOverflowException is
        // thrown if fewer than length + 1 bytes remain.
        byteBuffer.put(bytes);
        byteBuffer.put(b);
    }

    public static void register(final LineLayerDescriptor lineLayerDescriptor, final String valueObject, final Expression expressionObject) {
        // Throws NullPointerException on a null descriptor before any entry is created.
        lineLayerDescriptor.getClass();
        final LayerEntry<String, Expression> layerEntryObject = new LayerEntry<String, Expression>(valueObject, expressionObject);
        lineLayerDescriptor.addEntry(layerEntryObject);
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            case 9:
                return com.instabug.library.sessionprofiler.b.b((Long) o);
            default:
                return com.instabug.library.h.b((SessionLocalEntity) o);
        }
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.j();
    }

    @Override
    public final Object get() {
        return TyrusServerEndpointConfigurator.a();
    }

    @Override
    public final float getInterpolation(final float n) {
        return Transition.h(n);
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
