/*
 * Downloads one audio file in the background, then plays it through the chat adapter's shared
 * MediaPlayer. doInBackground streams the first URL into a fixed cache file named "mediafile", and
 * onPostExecute reopens that same file by name, so the two steps are linked only through that
 * path. Before creating a new player, onPostExecute releases the one stored on the adapter, so the
 * adapter holds at most one player. If the adapter is gone or the file can't be opened, the error
 * is logged and, when the adapter still exists, the holder's playback state is reset.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.cybemex.gizmoguard.GizmoApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URL;

public final class AudioDownloadTask
  extends AsyncTaskBase
{
  /**
   * Held weakly so a pending task does not keep the adapter reachable; get() may return null by
   * the time onPostExecute runs.
   */
  public final WeakReference<GroupChatAdapter> adapterRef;
  public final GroupChatAdapter.MessageViewHolder holder;
  
  public AudioDownloadTask(GroupChatAdapter.MessageViewHolder holder, GroupChatAdapter adapter)
  {
    this.holder = holder;
    this.adapterRef = new WeakReference(adapter);
  }
  
  public final Object doInBackground(Object[] params)
  {
    // Only the first URL is used.
    String[] urls = (String[])params;
    FileOutputStream output = null;
    try
    {
      InputStream input = new URL(urls[0]).openConnection().getInputStream();
      // Every download writes to the same file name and overwrites the previous clip;
      // onPostExecute reads that same name.
      File file = new File(GizmoApp.appContext.getCacheDir(), "mediafile");
      output = new FileOutputStream(file);
      byte[] buffer = new byte[16384];
      int read;
      // read returns -1 at end of stream; the loop also stops on a read of 0.
      while ((read = input.read(buffer)) > 0) {
        output.write(buffer, 0, read);
      }
      output.flush();
      output.close();
    }
    catch (Exception e)
    {
      Logger2.logException(e, "");
      // A failed download deletes the partial file. The FileInputStream in onPostExecute then
      // fails, and that failure is rethrown wrapped in an IOException, so it ends up in the
      // IOException branch.
      new File(GizmoApp.appContext.getCacheDir(), "mediafile").delete();
    }
    finally
    {
      if (output != null) {
        try
        {
          output.close();
        }
        catch (IOException ignored) {}
      }
    }
    // The result is always null; onPostExecute's cast to Boolean accepts null.
    return null;
  }
  
  public final void onPostExecute(Object result)
  {
    super.onPostExecute((Boolean)result);
    GroupChatAdapter.MessageViewHolder holder = this.holder;
    Context context = holder.itemView.getContext();
    Reference adapterRef = this.adapterRef;
    GroupChatAdapter adapter = (GroupChatAdapter)adapterRef.get();
    try
    {
      // A missing adapter goes through the IOException path so it is logged; with no adapter,
      // nothing is reset.
      if (adapter == null) {
        throw new IOException("Missing GroupChatAdapter!");
      }
      MediaPlayer player = adapter.mediaPlayer;
      // The previous player is released before it is replaced, so its native resources are freed.
      if (player != null)
      {
        player.release();
        adapter.mediaPlayer = null;
      }
      adapter.mediaPlayer = new MediaPlayer();
      adapter.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this, adapter));
      File file = new File(context.getCacheDir(), "mediafile");
      try (FileInputStream input = new FileInputStream(file))
      {
        // MediaPlayer allows the caller to close the descriptor as soon as setDataSource returns,
        // so closing the stream at the end of this block is allowed.
        adapter.mediaPlayer.setDataSource(input.getFD());
      }
      catch (Exception e)
      {
        Logger2.logException(e, "");
        throw new IOException(e);
      }
      adapter.mediaPlayer.prepare();
      adapter.mediaPlayer.setOnPreparedListener(new VoicePlayerPreparedListener(this, adapter, context));
      return;
    }
    catch (FileNotFoundException e)
    {
      Logger2.logError("play audio message - FileNotFoundException = " + e.getMessage());
      // The weak reference is read again here because it may have been cleared since the earlier
      // get().
      if (adapterRef.get() != null) {
        ((GroupChatAdapter)adapterRef.get()).resetPlayback(holder);
      }
      return;
    }
    catch (IOException e)
    {
      Logger2.logError("play audio message - IOException = " + e.getMessage());
      if (adapterRef.get() != null) {
        ((GroupChatAdapter)adapterRef.get()).resetPlayback(holder);
      }
    }
  }
}
