/*
 * STAND-IN, not part of the app: the video transcoder the app hands a recorded or picked MP4 to
 * (the tree's unnamed/FileImageLoader is its front, over a MediaCodec and OpenGL rendering engine
 * that can't run here). It keeps the front's fields that the app sets and its listener; the job,
 * FileImageTask, writes the output file with isoparser, cut to durationLimitMs. The frames are kept
 * as they are: the engine's scaling to targetSize and fitMode is not done.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

public final class FileImageLoader {
    /** The MP4 to read. */
    public final String sourcePath;
    /** The MP4 to write. */
    public final String filePath;
    public Size targetSize;
    public FitMode fitMode = FitMode.PRESERVE_ASPECT_FIT;
    /** The longest output, in milliseconds; 0 or less keeps the whole video. */
    public long durationLimitMs;
    public Listener listener;
    /** A frame source the engine would read instead of the file; the app never sets one. */
    public Object frameSource;
    public ExecutorService executor;

    public interface Listener {
        void onComplete();

        void onError(Exception e);

        void onProgress(double progress);
    }

    public FileImageLoader(@NonNull String sourcePath, @NonNull String filePath) {
        this.sourcePath = sourcePath;
        this.filePath = filePath;
    }

    /** Reports the failure and stops the loader's executor. */
    public static void notifyError(FileImageLoader loader, Exception e) {
        if (loader.listener != null) {
            loader.listener.onError(e);
        }
        if (loader.executor != null) {
            loader.executor.shutdown();
        }
    }
}
