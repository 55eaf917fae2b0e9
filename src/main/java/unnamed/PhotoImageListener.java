/*
 * Handles a captured still image from an ImageReader for RecordActivity. The first plane's bytes
 * are decoded into a bitmap, rotated for the active camera, stored on the activity and saved to
 * outputPath through MediaStoreWriter. A follow-up action then runs on the UI thread. The image is
 * closed after use, and the reader is closed on every path, so no more images arrive after this
 * one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.media.ImageReader;
import android.util.SparseIntArray;

import com.cybemex.gizmoguard.flow.message.RecordActivity;

import java.nio.ByteBuffer;

public final class PhotoImageListener implements ImageReader.OnImageAvailableListener {
    public final RecordActivity activity;
    public final String outputPath;

    public PhotoImageListener(RecordActivity recordActivity, String str) {
        this.activity = recordActivity;
        this.outputPath = str;
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        RecordActivity recordActivity = this.activity;
        String str = this.outputPath;
        SparseIntArray sparseIntArray = RecordActivity.INVERSE_ORIENTATIONS;
        Logger2.log("photo ready");
        try {
            try {
                // acquireLatestImage drops older queued images and returns the newest one. A null
                // result fails at getPlanes and ends in the Exception handler below.
                Image acquireLatestImage = imageReader.acquireLatestImage();
                try {
                    // Only plane 0 is read, and BitmapFactory must be able to decode its bytes,
                    // which holds for a single-plane compressed format such as JPEG.
                    ByteBuffer buffer = acquireLatestImage.getPlanes()[0].getBuffer();
                    byte[] bArr = new byte[buffer.capacity()];
                    buffer.get(bArr);
                    recordActivity.capturedBitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, null);
                    Matrix matrix = new Matrix();
                    // Camera id "1" is turned -90 degrees and flipped horizontally. Any other id
                    // is turned 90 degrees.
                    if (recordActivity.cameraId.equalsIgnoreCase("1")) {
                        matrix.postRotate(-90.0f);
                        matrix.postScale(-1.0f, 1.0f);
                    } else {
                        matrix.postRotate(90.0f);
                    }
                    // The matrix is applied by copying into a new filtered bitmap, which replaces
                    // the decoded one on the activity before it is saved.
                    recordActivity.capturedBitmap = Bitmap.createBitmap(recordActivity.capturedBitmap, 0, 0, recordActivity.capturedBitmap.getWidth(), recordActivity.capturedBitmap.getHeight(), matrix, true);
                    MediaStoreWriter.saveBitmap(recordActivity.getContentResolver(), recordActivity.capturedBitmap, str);
                    // Action 11 is posted to the UI thread only after the save has returned
                    // without error.
                    recordActivity.runOnUiThread(new ActionRunnable2(recordActivity, 11));
                } catch (Throwable th) {
                    // Closes the image when processing fails, and keeps any close error as a
                    // suppressed exception on the original before rethrowing it.
                    if (acquireLatestImage != null) {
                        try {
                            acquireLatestImage.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                acquireLatestImage.close();
            } catch (Exception e) {
                Logger2.logError(e, "photo selected : exception ");
                if (imageReader != null) {
                    try {
                        imageReader.close();
                    } catch (Exception unused) {
                    }
                }
                return;
            }
        } catch (Throwable th3) {
            // Errors that are not Exceptions still close the reader, and are then rethrown.
            if (imageReader != null) {
                try {
                    imageReader.close();
                } catch (Exception unused3) {
                }
            }
            throw th3;
        }
        // Success path: the image is already closed, and now the reader is closed while any error
        // from closing it is ignored.
        try {
            imageReader.close();
        } catch (Exception unused2) {
        }
    }
}
