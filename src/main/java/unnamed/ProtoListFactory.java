/*
 * Provides static helpers for adding a persistent Mapbox style layer, reading all lines from a
 * reader, measuring a Bundle's parceled size and putting or validating bundle values, plus an
 * instance side that acts as a transcoder and a value supplier. transcode turns a GIF drawable's
 * raw decoder data into a byte-array resource, and get picks its return value by the kind fixed at
 * construction, so each of the six shared constants answers with a different library call.
 * Instances hold nothing but that final kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzqd;
import com.google.android.gms.internal.measurement.zzrb;
import com.mapbox.maps.LayerPosition;
import com.mapbox.maps.MapboxStyleException;
import com.mapbox.maps.MapboxStyleManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ProtoListFactory implements ResourceTranscoder, ValueSupplier, ValueProvider {
    /**
     * Kinds 7 through 12 map one-to-one to the cases of get, with 12 landing in its default
     * branch.
     */
    public static final ProtoListFactory PROTO_LIST_Q = new ProtoListFactory(7);
    public static final ProtoListFactory PROTO_LIST_H = new ProtoListFactory(8);
    public static final ProtoListFactory PROTO_LIST_AA = new ProtoListFactory(9);
    public static final ProtoListFactory PROTO_LIST_C = new ProtoListFactory(10);
    public static final ProtoListFactory PROTO_LIST_B = new ProtoListFactory(11);
    public static final ProtoListFactory PROTO_BOOLEAN_FLAG = new ProtoListFactory(12);

    public final int kind;

    public ProtoListFactory(int i) {
        this.kind = i;
    }

    /**
     * The style manager is stored on the layer before the add call, and a non-null error from the
     * result becomes a MapboxStyleException carrying that message.
     */
    public static final void addPersistentLayer(MapboxStyleManager mapboxStyleManager, StyleLayer layer, LayerPosition layerPosition) {
        ArgumentChecks.checkParameterNotNull(layer, "layer");
        layer.styleManager = mapboxStyleManager;
        String str = (String) mapboxStyleManager.addPersistentStyleLayer(layer.getLayerProperties(), layerPosition).getError();
        if (str != null) {
            throw new MapboxStyleException("Add persistent layer failed: ".concat(str));
        }
    }

    /**
     * Reads every line through an 8192-character buffer into a new list, closing the buffered
     * reader, and with it the given reader, on both success and failure.
     */
    public static final ArrayList readLines(InputStreamReader inputStreamReader) {
        try {
            ArrayList arrayList = new ArrayList();
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            try {
                // constrainOnce limits the line sequence to a single iteration, matching a reader
                // that is consumed as it is read.
                Iterator it = ((SingleUseSequence) SequenceUtils.constrainOnce(new ReaderLineSequence(bufferedReader))).iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    ArgumentChecks.checkParameterNotNull(str, "it");
                    arrayList.add(str);
                    Unit unit = Unit.INSTANCE;
                }
                Unit unit2 = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the reader while keeping th as the primary error, after which th
                    // reaches the outer catch.
                    AbstractSet2.closeFinally(bufferedReader, th);
                }
            }
            bufferedReader.close();
            return arrayList;
        } catch (Throwable th2) {
            // Any throwable, checked IOException included, leaves the method unchanged but
            // undeclared.
            throw rethrow(th2);
        }
    }

    /**
     * Writes the bundle into a pooled Parcel and reports the bytes it took, so the result measures
     * the parceled form, not the entry count.
     */
    public static final int bundleSizeInBytes(Bundle bundle) {
        Parcel obtain = Parcel.obtain();
        ArgumentChecks.checkValueNotNull(obtain, "obtain()");
        try {
            obtain.writeBundle(bundle);
            return obtain.dataSize();
        } finally {
            // Recycling in finally returns the parcel to the pool even when writeBundle throws.
            obtain.recycle();
        }
    }

    /**
     * Puts a value to the bundle dependent on its type.
     *
     * @param value the value to put into bundle
     * @param bundle the target bundle
     */
    public static void putValueInBundle(@androidx.annotation.NonNull Object value,
                                        @androidx.annotation.NonNull Bundle bundle) {
        // The key is always "value"; an Integer or Float is not widened but stored as its string,
        // so Integer 5 becomes "5".
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Gets the object of key from the bundle, checking that it is of the expected type.
     *
     * @param bundle the bundle that contains the object.
     * @param key the key of the object.
     * @param clazz the expected class of the object.
     * @param defaultValue the default value to return when the object is not found.
     * @return the object if it is found and is of the correct type, or passed default value.
     * @throws IllegalStateException if the object is not of the expected type.
     */
    public static Object getValidatedField(
            @androidx.annotation.NonNull Bundle bundle,
            String key,
            Class clazz,
            Object defaultValue) {
        // An absent key and a key mapped to null both yield defaultValue.
        Object obj = bundle.get(key);
        if (obj == null) {
            return defaultValue;
        }
        // isAssignableFrom accepts subclasses, so Number with a stored Long passes, while a String
        // under key "x" checked against Long gives "...'x' expected [java.lang.Long] but was
        // [java.lang.String]".
        if (!clazz.isAssignableFrom(obj.getClass())) {
            String canonicalName1 = clazz.getCanonicalName();
            String canonicalName2 = obj.getClass().getCanonicalName();
            throw new IllegalStateException(
                    CompositeAdapter.appendPair(
                            StringUtils.builderOf(
                                    "Invalid conditional user property field type. '",
                                    key,
                                    "' expected [",
                                    canonicalName1,
                                    "] but was ["),
                            canonicalName2,
                            "]"));
        }
        return obj;
    }

    @Override
    @androidx.annotation.Nullable
    public Resource transcode(@androidx.annotation.NonNull Resource toTranscode, @androidx.annotation.NonNull LoadOptions options) {
        // Starts from a read-only view of the decoder's raw data, so the drawable's own buffer
        // position and limit stay untouched.
        ByteBuffer buffer = ((GifImageDrawable) toTranscode.get()).state.frameLoader.decoder.rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferHelper.BUFFER_REF;
        ByteBufferHelper.BackingArray backingArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            backingArray = new ByteBufferHelper.BackingArray(array, arrayOffset, limit);
        } else {
            backingArray = null;
        }
        // Reuse the backing array only when it holds exactly the buffer's bytes; otherwise copy them.
        byte[] bytes;
        if (backingArray != null && backingArray.offset == 0 && backingArray.limit == backingArray.data.length) {
            bytes = buffer.array();
        } else {
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            // The copy covers index 0 up to the limit whatever the current position was, since
            // position is reset to 0 before reading.
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public Object get() {
        // Kinds 7 to 11 return whatever the matching measurement call returns; every other kind,
        // 12 included, returns the result of zzqd.zza boxed as a Boolean.
        switch (this.kind) {
            case 7:
                List list = MeasurementFlagList.FLAGS;
                return zzpc.zzQ();
            case 8:
                List list2 = MeasurementFlagList.FLAGS;
                return zzpc.zzh();
            case 9:
                List list3 = MeasurementFlagList.FLAGS;
                return zzpc.zzaa();
            case 10:
                List list4 = MeasurementFlagList.FLAGS;
                return zzpc.zzC();
            case 11:
                List list5 = MeasurementFlagList.FLAGS;
                return zzrb.zzb();
            default:
                boolean zza = zzqd.zza();
                Boolean bool = new Boolean(zza);
                return bool;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Generics are erased, so the cast does nothing at runtime and the original throwable
        // propagates as is; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }
}
