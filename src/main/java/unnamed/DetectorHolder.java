/*
 * Frame detector for detection results that keeps the Vision detector it wraps.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzm;

public final class DetectorHolder extends FrameDetector<DetectionResult> {

    public final zzm detector;

    public DetectorHolder(zzm detector) {
        this.detector = detector;
    }
}
