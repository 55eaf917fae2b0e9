package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * The app's picture helpers: bytes and data URIs to bitmaps and back, circled avatars, letter
 * tiles, scaling, and EXIF orientation.
 */
public final class ImageUtils {

    /** The largest side a picture keeps once scaled down for an avatar or a photo to send. */
    public static final int MAX_SIDE = 512;

    @Nullable
    public static Bitmap bitmapFromBytes(@Nullable byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Nullable
    public static byte[] toPngBytes(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A JPEG of the bitmap as a data URI, "data:image/jpeg;base64,...". */
    public static String toJpegDataUri(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The bytes of a Base64 data URI; a bare Base64 string is decoded as it is. */
    @Nullable
    public static byte[] dataUriToBytes(@Nullable String dataUri) {
        if (dataUri == null || dataUri.isEmpty()) {
            return null;
        }
        int comma = dataUri.startsWith("data:") ? dataUri.indexOf(',') : -1;
        try {
            return Base64.decode(dataUri.substring(comma + 1), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Logger2.error(e, "Not a Base64 picture");
            return null;
        }
    }

    /** The picture of a Base64 data URI; circled when it is an avatar. */
    @Nullable
    public static Bitmap dataUriToBitmap(@Nullable String dataUri, boolean circled) {
        Bitmap bitmap = bitmapFromBytes(dataUriToBytes(dataUri));
        return circled && bitmap != null ? toCircleBitmap(bitmap) : bitmap;
    }

    /** The largest centred circle of the bitmap, transparent outside. */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return out;
    }

    /** The bitmap scaled so that its larger side is at most MAX_SIDE; smaller ones are kept. */
    public static Bitmap scaleDownBitmap(Bitmap bitmap) {
        int largest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (largest <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / largest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** A square tile with the name's first letter, in a colour picked from the key. */
    public static Bitmap createLetterTile(@Nullable String name, @Nullable String key) {
        int size = 128;
        Bitmap tile = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        int hash = key == null ? 0 : key.hashCode();
        canvas.drawColor(Color.HSVToColor(new float[]{Math.abs(hash % 360), 0.5f, 0.8f}));
        String letter = name == null || name.trim().isEmpty() ? "?" : name.trim().substring(0, 1).toUpperCase(Locale.getDefault());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return tile;
    }

    public static Bitmap getBitmap(int drawableId, Context context) {
        return DimensionUtils.drawableToBitmap(drawableId, context);
    }

    /** The bitmap turned upright by its EXIF orientation tag value (ExifInterface.ORIENTATION_*). */
    public static Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
