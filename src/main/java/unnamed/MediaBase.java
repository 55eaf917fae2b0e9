package unnamed;

import android.media.MediaMetadataRetriever;

import java.io.File;

import okhttp3.MediaType;

/**
 * A media payload to send: its MIME type, and the duration read from a media file.
 */
public abstract class MediaBase {
    public MediaType mediaType;

    /** The file's duration in milliseconds, or 0 when it can't be read. */
    public static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (RuntimeException e) {
            Logger2.error(e, "Cannot read the duration of " + file);
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // releasing is best effort
            }
        }
    }
}
