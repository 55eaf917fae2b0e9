/*
 * Holds settings for loading an image from a file and, at construction, opens that file's
 * descriptor for a BaseAction decoder. Other settings start at fixed defaults, and listener,
 * executor and renderer are left for callers to set. Errors go through notifyError, which informs
 * the listener and shuts down the executor, each only when present.
 */
package unnamed;

import android.opengl.EGLContext;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class FileImageLoader {
    public static final int DEFAULT_MODE = 0;
    public final AlphaMode alphaMode;
    public final BaseAction decoder;
    public final String filePath;
    public FrameSource frameSource;
    public FitMode fitMode;
    public Listener listener;
    public EGLContext eglContext;
    public ExecutorService executor;
    public Stopwatch pendingCallback;
    public int rotation;
    public FrameRenderer renderer;
    public final ScaleMode scaleMode;
    public float scale;
    public Size targetSize;
    public long timestamp;

    public interface Listener {
        void onComplete();
        void onError(Exception e);
        void onProgress(double progress);
    }

    public FileImageLoader(@NonNull String tag, @NonNull String path) {
        this.rotation = -1;
        this.scaleMode = ScaleMode.NORMAL;
        this.fitMode = FitMode.PRESERVE_ASPECT_FIT;
        this.scale = 1.0f;
        this.timestamp = -1L;
        this.alphaMode = AlphaMode.AUTO;
        this.pendingCallback = new Stopwatch(10);
        BaseAction decoder = new BaseAction();
        // The file is opened from the first argument, tag; the second argument, path, is only
        // stored in filePath.
        File file = new File(tag);
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                decoder.fileDescriptor = fis.getFD();
            } catch (IOException e) {
                Log.e("jk", "Unable to read input file", e);
                // listener and executor are still null during construction, so this call does
                // nothing; the failure is only logged and decoder.fileDescriptor stays unset.
                notifyError(this, e);
            }
        } catch (FileNotFoundException e) {
            Log.e("jk", "Unable to find file", e);
            notifyError(this, e);
        }
        this.decoder = decoder;
        this.filePath = path;
    }

    /**
     * Either field may be null; each step is skipped independently, so a listener is still told
     * even when no executor exists.
     */
    public static void notifyError(FileImageLoader loader, Exception e) {
        Listener listener = loader.listener;
        if (listener != null) {
            listener.onError(e);
        }
        ExecutorService executor = loader.executor;
        if (executor != null) {
            executor.shutdown();
        }
    }
}
