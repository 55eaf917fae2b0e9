/*
 * Callback with separate outcomes for a failed and a successful bitmap load.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onLoadFailed();

    void onBitmapLoaded(Bitmap bitmap);

}
