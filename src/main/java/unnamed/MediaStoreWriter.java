package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The device's media store: a photo saved into the pictures collection, and the file path of a
 * picked media item.
 */
public final class MediaStoreWriter {

    /** Saves the bitmap as a JPEG picture under the given file name. */
    public static Uri saveBitmap(ContentResolver resolver, Bitmap bitmap, String displayName) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("Cannot add the picture " + displayName);
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Cannot write the picture " + displayName);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return uri;
    }

    /** The _data column (the file path) of the first row the query finds, or null. */
    @Nullable
    public static String getDataColumn(Context context, Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
