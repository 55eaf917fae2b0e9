/*
 * Holds an overlay, a graphic and a listener supplied at construction; the code shown only stores
 * them in final fields.
 */
package unnamed;

import info.androidhive.barcode.camera.GraphicOverlay;

public final class BarcodeTracker extends f63<zl> {
    public final GraphicOverlay<bm> overlay;
    public final bm trackable;
    public final dm detector;

    public BarcodeTracker(GraphicOverlay overlay, bm graphic, dm listener) {
        this.overlay = overlay;
        this.trackable = graphic;
        this.detector = listener;
    }
}
