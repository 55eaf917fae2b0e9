/*
 * Downloads an audio message from a URL into one fixed cache file, then plays that file through
 * the adapter's MediaPlayer. doInBackground copies the download into "mediafile" in the app cache
 * directory and returns TRUE only when the copy finishes. onPostExecute then releases any earlier
 * player and builds a new one on the same file. It starts asynchronous preparation, with listeners
 * that receive this task and the adapter. The adapter is held weakly, and failures end in
 * resetPlayback on it when it is still reachable.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public final class AudioPlayTask extends AsyncTaskBase {
    /**
     * A weak reference means the task does not keep the adapter reachable, so every use must check
     * get() for null.
     */
    public final WeakReference<MessageAdapter> adapterRef;
    public final MessageEntity message;

    public AudioPlayTask(MessageEntity messageEntity, MessageAdapter messageAdapter) {
        this.message = messageEntity;
        this.adapterRef = new WeakReference<>(messageAdapter);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first parameter is used, as the download URL.
        String[] urls = (String[]) params;
        FileOutputStream fileOutputStream = null;
        try {
            InputStream inputStream = new URL(urls[0]).openConnection().getInputStream();
            // Each task writes the same cache file name, and onPostExecute reopens the file by
            // that name.
            fileOutputStream = new FileOutputStream(new File(GizmoApp.instance.appContext.getCacheDir(), "mediafile"));
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream; a return of 0 is also treated as the end.
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            // TRUE tells onPostExecute the file is complete; any exception logs and falls through
            // to return null instead.
            return Boolean.TRUE;
        } catch (Exception e) {
            Logger2.logException(e, "");
        } finally {
            // The stream is closed again here on every path; this covers exceptions thrown before
            // the explicit close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                    // closing is best effort
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result is Boolean.TRUE after a complete download and null otherwise.
        super.onPostExecute((Boolean) result);
        // A failed download only resets the adapter; no player is created.
        if (!Boolean.TRUE.equals(result)) {
            MessageAdapter failedAdapter = this.adapterRef.get();
            if (failedAdapter != null) {
                failedAdapter.resetPlayback();
            }
            return;
        }
        Context context = GizmoApp.instance.appContext;
        WeakReference<MessageAdapter> weakReference = this.adapterRef;
        try {
            MessageAdapter messageAdapter = weakReference.get();
            if (messageAdapter == null) {
                // A collected adapter becomes an IOException, so it joins the shared catch below;
                // there, get() is null again and no reset happens.
                throw new IOException("Missing MessagesAdapter!");
            }
            // The earlier player is released before it is replaced, so the adapter holds at most
            // one player.
            if (messageAdapter.mediaPlayer != null) {
                MediaPlayer mediaPlayer = messageAdapter.mediaPlayer;
                mediaPlayer.release();
                messageAdapter.mediaPlayer = null;
            }
            messageAdapter.mediaPlayer = new MediaPlayer();
            messageAdapter.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, messageAdapter));
            File file = new File(context.getCacheDir(), "mediafile");
            // Errors from opening or attaching the file are only logged here, and preparation
            // below is still attempted.
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    FileDescriptor fd = fileInputStream.getFD();
                    messageAdapter.mediaPlayer.setDataSource(fd);
                    fileInputStream.close();
                } catch (Throwable error) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            } catch (Exception e) {
                Logger2.logException(e, "");
            }
            // Preparation runs asynchronously, and the prepared listener set on the next line
            // receives the adapter and the app context.
            messageAdapter.mediaPlayer.prepareAsync();
            messageAdapter.mediaPlayer.setOnPreparedListener(new VoicePlaybackListener(this, messageAdapter, context));
        } catch (FileNotFoundException e) {
            Logger2.logMessage("play audio message - FileNotFoundException = " + e.getMessage());
            if (weakReference.get() != null) {
                weakReference.get().resetPlayback();
            }
        } catch (IOException | IllegalStateException e) {
            Logger2.logMessage("play audio message - IOException - IllegalStateException= " + e.getMessage());
            if (weakReference.get() != null) {
                weakReference.get().resetPlayback();
            }
        }
    }
}
