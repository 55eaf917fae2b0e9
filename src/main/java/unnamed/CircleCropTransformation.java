/*
 * Glide bitmap transformation that crops an image into a circle whose diameter is the smaller of
 * the two requested sides. The source is scaled to cover that square, centred, and drawn over a
 * circle on a pooled bitmap. Every instance is equal to every other and writes the same fixed id
 * into the disk cache key, so cached results are shared across instances.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends BitmapResizeTransform {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(DigestKey.charset);

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // These id bytes are the only input to the cache key, which matches equals treating all
        // instances as one.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transformBitmap(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        Paint paint = FitCenterHelper.defaultPaint;
        int iMin = Math.min(i, i2);
        float f = iMin;
        float f2 = f / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Cover scaling keeps the larger ratio so both sides fill the square. For a target of
        // 100x200 (side 100) and a 400x200 source, fMax = max(0.25, 0.5) = 0.5, which scales the
        // source to 200x100.
        float fMax = Math.max(f / width, f / height);
        float f3 = width * fMax;
        float f4 = fMax * height;
        // Centring offsets can be negative. In the example, f5 = (100 - 200) / 2 = -50 and f6 = 0,
        // giving the rect (-50, 0, 150, 100), so the overflow is cut off evenly on both sides.
        float f5 = (f - f3) / 2.0f;
        float f6 = (f - f4) / 2.0f;
        RectF rectF = new RectF(f5, f6, f3 + f5, f4 + f6);
        Bitmap bitmapEnsureAlphaSafe = FitCenterHelper.ensureAlphaSafe(bitmapPool, bitmap);
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // The output keeps RGBA_F16 only when the source is RGBA_F16; any other source config
        // yields ARGB_8888.
        Bitmap bitmap2 = bitmapPool.get(iMin, iMin, !config.equals(bitmap.getConfig()) ? Bitmap.Config.ARGB_8888 : config);
        bitmap2.setHasAlpha(true);
        Lock lock = FitCenterHelper.lock;
        // Drawing runs under the shared FitCenterHelper lock, and the finally block releases it
        // even if drawing throws.
        lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap2);
            canvas.drawCircle(f2, f2, f2, FitCenterHelper.circlePaint);
            canvas.drawBitmap(bitmapEnsureAlphaSafe, null, rectF, FitCenterHelper.bitmapPaint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // The alpha-safe copy goes back to the pool only when it is a different bitmap from the
        // input, so the caller's input is never pooled here.
        if (!bitmapEnsureAlphaSafe.equals(bitmap)) {
            bitmapPool.put(bitmapEnsureAlphaSafe);
        }
        return bitmap2;
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances compare equal, and the constant hashCode below keeps that consistent.
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        return 1101716364;
    }
}
