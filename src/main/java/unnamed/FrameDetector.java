/*
 * Runs one frame through the barcode detector and hands the results to the processor. Detections
 * are gathered into a SparseArray, and the processor is read under lock, so a processor must be
 * set before frames arrive.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.vision.zzm;
import com.google.android.gms.internal.vision.zzs;

import java.nio.ByteBuffer;

public abstract class FrameDetector<T> {
    /**
     * Guarded by lock. It must be non-null when process finishes, or results are rejected.
     */
    public BarcodeTracker2 processor;
    public final Object lock = new Object();

    public static final class Detections<T> {
        public final SparseArray<T> detections;

        public Detections(@RecentlyNonNull SparseArray sparseArray) {
            this.detections = sparseArray;
        }
    }

    public final void process(@RecentlyNonNull BufferHolder frame) {
        BufferHolder.Stats2 stats = frame.stats;
        // process assumes every concrete subclass is a DetectorHolder; otherwise this cast throws
        // ClassCastException.
        DetectorHolder detectorHolder = (DetectorHolder) this;
        zzs options = zzs.zza(frame);
        ByteBuffer buffer = frame.buffer;
        zzm detector = detectorHolder.detector;
        Preconditions2.checkNotNull(buffer);
        DetectedBarcode[] result = detector.zza(buffer, options);
        SparseArray sparseArray = new SparseArray(result.length);
        for (DetectedBarcode detection : result) {
            // Results are keyed by the hash code of their value. Detections whose values hash
            // alike share one key, and the later one replaces the earlier.
            sparseArray.append(detection.value.hashCode(), detection);
        }
        detectorHolder.detector.zzb();
        Detections detections = new Detections<>(sparseArray);
        synchronized (this.lock) {
            // Detection has already run by this point. Without a processor, the whole frame's work
            // ends in an IllegalStateException.
            if (this.processor != null) {
                this.processor.updateDetections(detections);
            } else {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
            }
        }
    }
}
