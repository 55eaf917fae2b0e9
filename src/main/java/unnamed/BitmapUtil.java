package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Bitmap helpers for map pins: tinting, and a text label under the image. */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** A copy of source with every opaque pixel painted in color. */
    public static Bitmap tint(Bitmap source, @ColorInt int color) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** source with label centred below it, in the given color resource. */
    public static Bitmap addLabel(Bitmap source, Context context, String label, @ColorRes int colorRes) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setTextSize(DimensionUtils.dpToPx(14.0F));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int width = Math.max(source.getWidth(), (int) Math.ceil(paint.measureText(label)));
        Bitmap result = Bitmap.createBitmap(width, source.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, (width - source.getWidth()) / 2f, 0, null);
        canvas.drawText(label, width / 2f, source.getHeight() - metrics.ascent, paint);
        return result;
    }
}
