/*
 * Keeps bitmaps in one process-wide in-memory LRU cache backed by a database table of image
 * records, checking memory first and falling back to the stored record. Reads, removals and
 * clearing are wrapped in command objects that are submitted to a new single-thread executor and
 * awaited with get(), so the caller blocks until each finishes. Any failure is only logged, and a
 * failed read leaves the result null. putBitmap writes to both layers. loadBitmap, provideFromPath
 * and evictBitmap read, refill or remove entries, and clearCache empties both layers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ImagePersistency;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manage image persistency with LRU image caching mechanism.
 */
public final class ImageCacheManager {
    public static final ImageCacheManager INSTANCE = new ImageCacheManager();
    /**
     * Keyed by a picture's path or URI string; its capacity and entry sizes are measured in
     * kilobytes.
     */
    public LruCache<String, Bitmap> cache;

    static {
        // Cache takes an eighth of the maximum heap, sized in kilobytes.
        int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);
        // Example: a 256 MB heap limit gives 262144 KB, so the cache holds up to 32768 KB of
        // bitmaps.
        INSTANCE.cache = new LruCache<String, Bitmap>(maxMemoryKb / 8) {
            @Override
            public final int sizeOf(String str, Bitmap bitmap) {
                // Integer division means a bitmap under 1024 bytes counts as 0 KB; a 1000x1000
                // ARGB_8888 bitmap counts as 3906 KB.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static final class ClearImagesCommand extends TimedCallable<Void> {
        public ClearImagesCommand() {
            super(ClearImagesCommand.class.getSimpleName());
        }

        @Override // unnamed.TimedCallable
        public final Void processCommand() {
            DatabaseHolder.getDatabase(GizmoApp.instance).imagePersistency().clear();
            return null;
        }
    }

    public static final class InsertImageCommand extends TimedCallable<Void> {
        public final ImagePersistency image;

        public InsertImageCommand(ImagePersistency imagePersistency) {
            super("InsertOrUpdateImageInCache");
            this.image = imagePersistency;
        }

        /**
         * On the main thread the insert is handed to AppUtils.executeAsync and this returns at
         * once; on any other thread the database write runs here and blocks.
         */
        public final Void execute() {
            if (AppUtils.isMainThread()) {
                AppUtils.executeAsync(new TaggedRunnable(this, 7));
            } else {
                DatabaseHolder.getDatabase(GizmoApp.instance).imagePersistency().insertOrUpdateImage(this.image);
            }
            return null;
        }

        @Override // unnamed.TimedCallable
        public final Void processCommand() {
            return execute();
        }
    }

    public static final class RemoveImageCommand extends TimedCallable<Void> {
        public final Uri uri;

        public RemoveImageCommand(Uri uri) {
            super(RemoveImageCommand.class.getSimpleName());
            this.uri = uri;
        }

        @Override // unnamed.TimedCallable
        public final Void processCommand() {
            DatabaseHolder.getDatabase(GizmoApp.instance).imagePersistency().removeImage(this.uri);
            return null;
        }
    }

    public static final class RetrieveImageCommand extends TimedCallable<ImagePersistency> {
        public final Uri uri;

        /**
         * A null path yields a null uri, which is then passed to the database lookup as is.
         */
        public RetrieveImageCommand(PictureKey pictureKey) {
            super(null);
            String path = pictureKey.path;
            this.uri = path != null ? Uri.parse(path) : null;
        }

        @Override // unnamed.TimedCallable
        public final ImagePersistency processCommand() {
            return DatabaseHolder.getDatabase(GizmoApp.instance).imagePersistency().retrieveImage(this.uri);
        }

        public RetrieveImageCommand(Uri uri) {
            super(null);
            this.uri = uri;
        }
    }

    /**
     * The memory layer is emptied first, then the caller blocks until the database table is
     * cleared.
     */
    public final void clearCache() {
        this.cache.evictAll();
        ClearImagesCommand clearImagesCommand = new ClearImagesCommand();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        try {
            try {
                newSingleThreadExecutor.submit(clearImagesCommand).get();
            } catch (Throwable e) {
                Logger2.logError(e, "something was wrong in processing.");
            }
        } finally {
            newSingleThreadExecutor.shutdown();
        }
    }

    @Nullable
    public final Bitmap loadBitmap(@Nullable PictureKey picture) {
        String path;
        // A null picture, a null path or an empty path returns null without touching either layer.
        if (picture != null && (path = picture.path) != null && !path.isEmpty() && !TextUtils.isEmpty(path)) {
            Uri parse = Uri.parse(path);
            String scheme = parse.getScheme();
            // For http and https URIs the memory key is the full URI string, the same key that
            // putBitmap uses, and the database lookup also uses the full URI.
            if (scheme != null && scheme.startsWith("http")) {
                path = parse.toString();
            }
            Bitmap bitmap2 = path == null ? null : this.cache.get(path);
            // On a memory miss the record is looked up by the parsed Uri on a separate thread
            // while this call waits.
            if (bitmap2 == null) {
                RetrieveImageCommand retrieveImageCommand = new RetrieveImageCommand(parse);
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Object result = null;
                try {
                    try {
                        result = newSingleThreadExecutor.submit(retrieveImageCommand).get();
                    } catch (Throwable e) {
                        Logger2.logError(e, "something was wrong in processing.");
                    }
                } finally {
                    newSingleThreadExecutor.shutdown();
                }
                ImagePersistency imagePersistency = (ImagePersistency) result;
                if (imagePersistency != null) {
                    Bitmap image = imagePersistency.getImage();
                    if (image != null) {
                        // A stored image is put back into memory under the same key used for the
                        // lookup, so the next call hits the cache.
                        this.cache.put(path, image);
                    }
                    // A record that exists but has no image returns null here.
                    return image;
                }
            }
            // Reached on a cache hit, or with null when the database has no record.
            return bitmap2;
        }
        return null;
    }

    @NonNull
    public final PictureKey putBitmap(@Nullable PictureKey picture, @Nullable Bitmap bitmap) {
        Uri parse;
        if (bitmap == null) {
            // A null bitmap is never stored; the caller gets a key with a null path.
            return new PictureKey((String) null);
        }
        if (picture == null) {
            parse = null;
        } else {
            String keys = picture.path;
            parse = keys == null ? null : Uri.parse(keys);
        }
        if (parse == null || parse.toString().isEmpty()) {
            parse = Uri.parse(String.format(Locale.getDefault(), "%s://%d-%d", "picture", Integer.valueOf(bitmap.hashCode()), Integer.valueOf(bitmap.getRowBytes())));
            picture = new PictureKey(parse);
        }
        String key = parse.toString();
        // Any entry already under this key is removed before the new bitmap is put in.
        if (this.cache.get(key) != null) {
            this.cache.remove(key);
        }
        this.cache.put(key, bitmap);
        ImagePersistency imagePersistency = new ImagePersistency(parse, bitmap);
        // The insert is called directly rather than through an executor, so off the main thread it
        // blocks here.
        new InsertImageCommand(imagePersistency).execute();
        return picture;
    }

    @Nullable
    public final Bitmap evictBitmap(PictureKey picture) {
        if (picture != null) {
            String path = picture.path;
            Uri uri = null;
            if (path != null && !path.isEmpty()) {
                // Loading first means the result also reflects the database, and a bitmap found
                // only there is pulled into memory just before removal.
                Bitmap loadBitmap = loadBitmap(picture);
                if (loadBitmap != null) {
                    // The memory entry is removed under the raw path string, while the database
                    // delete uses the Uri parsed from it.
                    if (this.cache.get(path) != null) {
                        this.cache.remove(path);
                    }
                    if (path != null) {
                        uri = Uri.parse(path);
                    }
                    RemoveImageCommand removeImageCommand = new RemoveImageCommand(uri);
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    try {
                        try {
                            newSingleThreadExecutor.submit(removeImageCommand).get();
                        } catch (Throwable e) {
                            Logger2.logError(e, "something was wrong in processing.");
                        }
                    } finally {
                        newSingleThreadExecutor.shutdown();
                    }
                }
                // When nothing was found, neither layer is changed and null is returned.
                return loadBitmap;
            }
        }
        return null;
    }

    public final boolean hasBitmap(@Nullable PictureKey picture) {
        // Goes through loadBitmap, so a check can block on the database and fill the cache as a
        // side effect.
        return loadBitmap(picture) != null;
    }

    @Nullable
    public final PictureKey cacheDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = null;
            // A vector drawable is rasterized at its intrinsic size; if that runs out of memory,
            // the bitmap stays null and putBitmap returns a key with a null path.
            if (drawable instanceof VectorDrawable) {
                try {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }
            } else {
                // Any other drawable is read as a BitmapDrawable, and its existing bitmap is used.
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            return putBitmap(null, bitmap);
        }
        return null;
    }

    @Nullable
    public final PictureKey provideFromPath(String path) {
        if (path != null && !path.isEmpty()) {
            PictureKey fromUri = PictureKey.fromUri(Uri.parse(path));
            String key = fromUri.path;
            // A cache hit skips all loading and returns the key directly.
            if (this.cache.get(key) == null) {
                RetrieveImageCommand retrieveImageCommand = new RetrieveImageCommand(fromUri);
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Object result = null;
                try {
                    try {
                        result = newSingleThreadExecutor.submit(retrieveImageCommand).get();
                    } catch (Throwable e) {
                        Logger2.logError(e, "something was wrong in processing.");
                    }
                } finally {
                    newSingleThreadExecutor.shutdown();
                }
                ImagePersistency cachedImg = (ImagePersistency) result;
                // A record with an image refills memory and returns the key; a record without an
                // image falls through to return null.
                if (cachedImg != null) {
                    Bitmap bitmap = cachedImg.getImage();
                    if (bitmap != null) {
                        this.cache.put(key, bitmap);
                        return fromUri;
                    }
                } else {
                    // With no record at all, the avatar is loaded synchronously from the key's uri
                    // and stored in both layers through putBitmap.
                    Bitmap bitmap2 = AvatarLoader.loadAvatarSync(fromUri.uri);
                    if (bitmap2 != null) {
                        return putBitmap(fromUri, bitmap2);
                    }
                }
                return null;
            }
            return fromUri;
        }
        // A null or empty path is logged as a warning and yields null.
        Logger2.logWarning("Unable to provision picture for invalid path ('%s')!", path);
        return null;
    }
}
