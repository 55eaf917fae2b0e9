/*
 * Gathers small static helpers for sizes and strings with single-call adapters for several library
 * callback interfaces. Each adapter method forwards to exactly one static library call. The three
 * run overloads differ by parameter: none for VoidRunnable, StyleImageRemoveUnused, and Expected.
 */
package unnamed;


import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.instabug.library.Instabug;
import com.instabug.library.apichecker.VoidRunnable;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.location.GoogleDeviceLocationProvider;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.StyleImageRemoveUnused;
import com.mapbox.maps.StyleImageRemoveUnusedCallback;

public final class ExecutorCallbacks implements OnFailureListener, VoidRunnable, FlushOperationResultCallback, StyleImageRemoveUnusedCallback, com.instabug.apm.di.e {
    /**
     * Adds the protobuf varint size of i to the three other sizes. For example, i=300 needs 2
     * bytes, so (300, 1, 2, 3) gives 8.
     */
    public static int computeSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * i only sets the builder's initial capacity and is not part of the text. For example, (16, 5,
     * "a", "b") gives a5b.
     */
    public static String concatParts(int i, int i2, String str, String str2) {
        return new StringBuilder(i).append(str).append(i2).append(str2).toString();
    }

    /**
     * For example, 42 with prefix id= gives id=42.
     */
    public static String appendLong(long j, String prefix) {
        return new StringBuilder(prefix).append(j).toString();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Forwards the failure exception to the location provider's static handler.
        GoogleDeviceLocationProvider.d(exc);
    }

    @Override
    public final Object invoke() {
        return com.instabug.apm.di.g.j1();
    }

    @Override
    public final void run(StyleImageRemoveUnused styleImageRemoveUnused) {
        NativeObserver.c(styleImageRemoveUnused);
    }

    @Override
    public final void run(Expected expected) {
        MapProvider.c(expected);
    }

    @Override // com.instabug.library.apichecker.VoidRunnable
    public final void run() {
        Instabug.k();
    }
}
