/*
 * Image loader callback that saves a downloaded media item to a Media folder under DCIM on
 * external storage. onStart logs the free space, onImageReady writes the bytes and asks the media
 * scanner to index the file, and onFailure logs the source URI.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public final class MediaSaveCallback implements ImageLoader.ImageLoadCallback {

  public final WeakContextKey contextRef;
  public final MediaGalleryItem media;
  public final Uri uri;

  public MediaSaveCallback(WeakContextKey context, Uri fullQualifiedPath, MediaGalleryItem media) {
    this.contextRef = context;
    this.uri = fullQualifiedPath;
    this.media = media;
  }

  @Override
  public void onImageReady(ByteArrayOutputStream result) {
    final String mediaLabel = media.mediaLabel;
    try {
      final File sdCard = Environment.getExternalStorageDirectory();
      final File dcim = new File(sdCard.getPath(), Environment.DIRECTORY_DCIM);
      final File dir = new File(dcim.getPath(), "Media");
      // If the folder is missing and cannot be created, the write is skipped after a warning.
      if (!dir.exists() && !dir.mkdirs()) {
        Logger2.warn("failed to create directory '%s'", dir);
        return;
      }
      // The media label is the file name, so an existing file with that label is truncated and
      // overwritten.
      final File output = new File(dir.getPath(), mediaLabel);

      try {
        try (FileOutputStream outputStream = new FileOutputStream(output)) {
          outputStream.write(result.toByteArray());
          outputStream.flush();
          // The context comes from a weak reference held in contextRef.
          MediaScannerConnection.scanFile(contextRef.contextRef.get(), new String[] { output.getAbsolutePath() }, new String[] { "gizmo" }, null);
        }
      } catch (IOException  ex) {
        Logger2.error(ex, "!");
      }

    } finally {
      Logger2.info("the media [%s] has been saved locally.", mediaLabel);
    }
  }

  @Override
  public void onFailure(@NonNull  Exception error) {
    Logger2.error(error, "the media [%s] can't be retrieved from server!", this.uri);
  }

  @Override
  public void onStart() {
    final File path = Environment.getExternalStorageDirectory();
    long availableSize = path.getFreeSpace();
    String[] sizes = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};
    int idx = 0;
    // Divides by 1024 until the value is below 1024 or the last unit is reached, so 5,368,709,120
    // bytes becomes 5 GB. Integer division drops fractions, so 1,610,612,736 bytes (1.5 GB) shows
    // as 1 GB.
    while ((idx < sizes.length - 1) && (availableSize >= 1024L)) {
      availableSize /= 1024L;
      idx++;
    }
    Logger2.debug("Available Space on %s : %s", path.toString(), new DecimalFormat("#,###").format(availableSize) + " " + sizes[idx]);
  }
}
