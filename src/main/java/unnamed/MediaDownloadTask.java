/*
 * Downloads a message's media URL into one fixed cache file, then plays it through the
 * MessageAdapter's MediaPlayer. doInBackground copies the stream into cacheDir/mediafile.
 * onPostExecute reaches the adapter only through a WeakReference. It releases any old player,
 * opens the file as data source, prepares asynchronously and attaches completion and prepared
 * listeners. Failures are logged and end with resetPlayback on the adapter if it is still
 * reachable.
 */
package unnamed;

import static java.util.Objects.nonNull;

import android.content.Context;
import android.media.MediaPlayer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

public final class MediaDownloadTask extends AsyncTaskBase {
  public final MessageEntity message;
  /**
   * Held weakly so the task does not keep the adapter alive; it can be null by the time
   * onPostExecute runs.
   */
  public final WeakReference<MessageAdapter> viewRef;

  public MediaDownloadTask(MessageEntity message, MessageAdapter view) {
    super();
    this.message = message;
    this.viewRef = new WeakReference<>(view);
  }

  /**
   * params[0] is the URL. Each download overwrites the one cache file "mediafile". Errors are
   * logged, not thrown, and the file is deleted; the result is always null.
   */
  @Override
  public final Object doInBackground(Object[] params) {
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      String[] urls = (String[])params;
      URL url = new URL(urls[0]);
      URLConnection connection = url.openConnection();
      inputStream = connection.getInputStream();
      File file = new File(GizmoApp.instance.context.getCacheDir(), "mediafile");
      outputStream = new FileOutputStream(file);
      byte[] data = new byte[16384];
      int count;
      // Copies in 16384-byte chunks until read returns 0 or -1.
      while ((count = inputStream.read(data)) > 0) {
        outputStream.write(data, 0, count);
      }
      outputStream.flush();
      outputStream.close();
    } catch (Exception e) {
      // в плохом случае продолжаем выполнение блока 'finally',
      // для закрытия 'OutputSteam'.
      Logger2.logException(e, "");
      // A failed download removes the file, so onPostExecute finds nothing left over from it.
      new File(GizmoApp.instance.context.getCacheDir(), "mediafile").delete();
    } finally {
      try {
        // Also runs after the close in the try block; closing a FileOutputStream twice is
        // harmless, and this covers the exception path.
        if (outputStream != null)
          outputStream.close();
      } catch (IOException ignored) {
      }
    }

    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    super.onPostExecute((Boolean) result);

    Context context = GizmoApp.instance.context;
    var view = viewRef.get();

    try {
      if (nonNull(view)) {
        // освободить ранее созданный плеер.
        if (nonNull(view.mediaPlayer)) {
          view.mediaPlayer.release();
          view.mediaPlayer = null;
        }

        view.mediaPlayer = new MediaPlayer();
        view.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, view));

        var file = new File(context.getCacheDir(), "mediafile");
        // The stream is closed once setDataSource has its descriptor; an open failure is only
        // logged, and prepareAsync still runs.
        try (var fis = new FileInputStream(file)) {
          view.mediaPlayer.setDataSource(fis.getFD());
        } catch (Exception e) {
          Logger2.logException(e, "");
        }
        view.mediaPlayer.prepareAsync();
        view.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, view, context));
      } else {
        // A collected adapter is turned into an IOException so it shares the warning path;
        // resetPlayback is then skipped because viewRef is empty.
        throw new IOException("Missing MessagesAdapter!");
      }
    } catch (FileNotFoundException e) {
      Logger2.warn("play audio message - FileNotFoundException = " + e.getMessage());
      if (nonNull(viewRef.get()))
        viewRef.get().resetPlayback();
    } catch (IOException | IllegalStateException e) {
      Logger2.warn("play audio message - IOException - IllegalStateException= " + e.getMessage());
      if (nonNull(viewRef.get()))
        viewRef.get().resetPlayback();
    }
  }
}
