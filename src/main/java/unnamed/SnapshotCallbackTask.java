/*
 * One object serves two unrelated callback interfaces, and the meaning of its three fields depends
 * on which run method is called. The Instabug run treats the first and third fields as Strings
 * around a second object. The Mapbox run treats them as a Snapshotter, a result callback and an
 * overlay callback. The creator must fill the fields with types that match the interface the
 * object is handed to, or the casts throw ClassCastException.
 */
package unnamed;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.SnapshotOverlayCallback;
import com.mapbox.maps.SnapshotResultCallback;
import com.mapbox.maps.Snapshotter;

public final class SnapshotCallbackTask implements SnapshotCompleteCallback, ReturnableRunnable {
    public final Object first;

    public final Object resultCallback;

    public final Object overlayCallback;

    public SnapshotCallbackTask(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.resultCallback = obj2;
        this.overlayCallback = obj3;
    }

    @Override // com.instabug.library.apichecker.ReturnableRunnable
    public Object run() {
        return com.instabug.library.internal.sharedpreferences.b.f((String) this.first,
                (com.instabug.library.internal.sharedpreferences.b) this.resultCallback, (String) this.overlayCallback);
    }

    @Override // com.mapbox.maps.SnapshotCompleteCallback
    public void run(Expected expected) {
        Snapshotter.b((Snapshotter) this.first, (SnapshotResultCallback) this.resultCallback, (SnapshotOverlayCallback) this.overlayCallback, expected);
    }
}
