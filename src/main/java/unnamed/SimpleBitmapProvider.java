/*
 * Bitmap provider without pooling: both getters allocate a new bitmap of the requested size and
 * config, release recycles the given bitmap, and the memory callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class SimpleBitmapProvider implements BitmapProvider {
  @Override
  public final void onTrimMemory(int level) {
  }

  @Override
  public final void clearMemory() {
  }

  @NonNull
  @Override
  public final Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public void release(Bitmap toRelease) {
    toRelease.recycle();
  }

  @NonNull
  @Override
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }
}
