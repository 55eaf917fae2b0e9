/*
 * Single-method callback through which an implementer receives a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback2<T> {
    void onBitmap(Bitmap bitmap);
}
