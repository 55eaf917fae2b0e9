/*
 * Keeps one tracked overlay graphic per detection key across frames. Each updateDetections call
 * creates entries for keys seen for the first time and notifies the scan listener. It then counts
 * misses for tracked keys absent from the frame, hiding them and dropping them at
 * missingFrameLimit misses. Finally it shows and updates the graphic of every key in the frame.
 * trackedItems, overlayConfig and missingFrameLimit are never set here, so they must be in place
 * before the first call.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.RecentlyNonNull;

import info.androidhive.barcode.camera.GraphicOverlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BarcodeTracker2<T> {
    public OverlayConfig overlayConfig;
    public SparseArray<TrackedGraphic> trackedItems;
    /**
     * Consecutive misses that remove an entry: with 3, a key absent three frames in a row is
     * deleted on the third; with 0 or 1 it is deleted on the first miss.
     */
    public int missingFrameLimit;
    public final void updateDetections(@RecentlyNonNull FrameDetector.Detections<T> detections) {
        SparseArray<T> sparseArray = detections.detections;
        for (int i = 0; i < sparseArray.size(); i++) {
            int key = sparseArray.keyAt(i);
            T item = sparseArray.valueAt(i);
            // Only a key with no entry yet gets a tracker and a callback, so a barcode that stays
            // in view is reported once.
            if (trackedItems.get(key) == null) {
                TrackedGraphic trackedItem = new TrackedGraphic();
                trackedItem.missCount = 0;
                OverlayConfig config = this.overlayConfig;

                // These casts require T to be ContactModel and the config's overlay and sound
                // player to be GraphicOverlay and ScanSoundPlayer, or ClassCastException is
                // thrown.
                ContactModel contact = (ContactModel) item;
                GraphicOverlay overlay = (GraphicOverlay) config.overlay;
                ScanSoundPlayer player = (ScanSoundPlayer) config.soundPlayer;

                BarcodeTracker tracker = new BarcodeTracker(overlay, new BarcodeGraphic(overlay), player);
                trackedItem.graphic = tracker;

                Logger2.log("XX", "barcode detected: " + contact.barcode + ", listener: " + player);
                ScanListener listener = player.scanListener;
                // The entry is appended even when paused, so a key first seen while paused is
                // never reported later.
                if (listener != null && !player.paused) {
                    listener.onDetected(contact);
                }
                trackedItems.append(key, trackedItem);
            }
        }
        SparseArray<T> sparseArray2 = detections.detections;
        // Keys are deleted after the loop, because deleting while indexing trackedItems by
        // position would shift entries and skip some.
        HashSet hashSet = new HashSet();
        for (int i2 = 0; i2 < trackedItems.size(); i2++) {
            int key2 = trackedItems.keyAt(i2);
            if (sparseArray2.get(key2) == null) {
                TrackedGraphic trackedItem2 = trackedItems.valueAt(i2);
                int misses = trackedItem2.missCount + 1;
                trackedItem2.missCount = misses;
                // Both branches take the graphic off the overlay at once; only at the limit is the
                // entry also removed, and below it missCount returns to 0 if the key reappears.
                if (misses >= missingFrameLimit) {
                    BarcodeTracker barcodeTracker = trackedItem2.graphic;
                    GraphicOverlay overlay = barcodeTracker.overlay;
                    BarcodeGraphic barcodeGraphic = (BarcodeGraphic) barcodeTracker.trackable;
                    synchronized (overlay.b) {
                        overlay.g.remove(barcodeGraphic);
                    }
                    overlay.postInvalidate();
                    hashSet.add(key2);
                } else {
                    BarcodeTracker barcodeTracker2 = trackedItem2.graphic;
                    GraphicOverlay overlay2 = barcodeTracker2.overlay;
                    BarcodeGraphic barcodeGraphic2 = (BarcodeGraphic) barcodeTracker2.trackable;
                    synchronized (overlay2.b) {
                        overlay2.g.remove(barcodeGraphic2);
                    }
                    overlay2.postInvalidate();
                }
            }
        }
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            trackedItems.delete(((Integer) it.next()).intValue());
        }
        SparseArray<T> sparseArray3 = detections.detections;
        for (int i4 = 0; i4 < sparseArray3.size(); i4++) {
            int key3 = sparseArray3.keyAt(i4);
            T item2 = sparseArray3.valueAt(i4);
            // Never null: the first loop added every key of this frame, and removal only deleted
            // keys absent from it.
            TrackedGraphic trackedItem3 = trackedItems.get(key3);
            trackedItem3.missCount = 0;
            final BarcodeTracker barcodeTracker3 = trackedItem3.graphic;
            ContactModel contactModel = (ContactModel) item2;
            GraphicOverlay graphicOverlay = barcodeTracker3.overlay;
            BarcodeGraphic barcodeGraphic3 = (BarcodeGraphic) barcodeTracker3.trackable;
            synchronized (graphicOverlay.b) {
                graphicOverlay.g.add(barcodeGraphic3);
            }
            graphicOverlay.postInvalidate();
            BarcodeGraphic barcodeGraphic4 = (BarcodeGraphic) barcodeTracker3.trackable;
            barcodeGraphic4.barcode = contactModel;
            barcodeGraphic4.overlay.postInvalidate();
            // Inside the per-detection loop, so three detections give three onMultipleDetected
            // calls per update.
            if (detections.detections.size() > 1) {
                Logger2.log("XX", "Multiple items detected");
                int size = detections.detections.size();
                Logger2.instance.delegate.log(LogPriority.ERROR, "XX", IntFormatter.format(size, "onUpdate: "), null);
                SparseArray<T> sparseArray4 = detections.detections;
                ArrayList<T> items = new ArrayList<>(sparseArray4.size());
                for (int i5 = 0; i5 < sparseArray4.size(); i5++) {
                    items.add(sparseArray4.valueAt(i5));
                }
                final ScanSoundPlayer scanSoundPlayer = (ScanSoundPlayer) barcodeTracker3.detector;
                ScanListener scanListener = scanSoundPlayer.scanListener;
                if (scanListener != null && !scanSoundPlayer.paused) {
                    scanListener.onMultipleDetected();
                }
            }
        }
    }

    public final class TrackedGraphic {
        public BarcodeTracker graphic;
        public int missCount;
    }
}
