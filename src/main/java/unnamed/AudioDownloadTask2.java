/*
 * Downloads audio from the URL given as the first parameter into a cache file named "mediafile",
 * then, back on completion, replaces the adapter's shared MediaPlayer with a new one that reads
 * that file. doInBackground only writes the file and onPostExecute only reads it, so the two are
 * linked by the fixed path rather than by the result value. Each run overwrites the previous
 * download. The adapter is held weakly, and any failure while setting up playback ends in
 * resetPlayback on the view holder when the adapter still exists.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ChatGroupMessageEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;

/**
 * AudioDownloadTask
 *      1.) download audio from message string
 *      2.) store in temporary file in cache dir
 *      3.) prepare audio for playback on mediaplayer
 */
public final class AudioDownloadTask2 extends AsyncTaskBase<String, Void, Boolean>
   {
   /**
    * View holder handed back to the adapter's resetPlayback when playback setup fails.
    */
   public final GroupChatAdapter.MessageViewHolder callback;

   /**
    * Weak, so the task does not keep the adapter alive; once it is cleared, onPostExecute throws
    * and lands in the IOException handler, where the reset is skipped.
    */
   public final WeakReference<GroupChatAdapter> adapterRef;

   public final ChatGroupMessageEntity message;

   public AudioDownloadTask2(ChatGroupMessageEntity data, GroupChatAdapter.MessageViewHolder cb, GroupChatAdapter ca)
      {
      message = data;
      callback = cb;
      adapterRef = new WeakReference<>(ca);
      }

   @Override
   public Boolean doInBackground(String... paths)
      {
      InputStream is;
      FileOutputStream outStream = null;

      try
         {
         // Only paths[0] is read; an empty array throws inside the try and is handled like any
         // other download failure.
         URL url = new URL(paths[0]);
         URLConnection urlConnection = url.openConnection();
         is = urlConnection.getInputStream();
         // A fixed name in the cache directory, so each download replaces the last one;
         // onPostExecute rebuilds this same path.
         File audioFile = new File(GizmoApp.appContext.getCacheDir(), "mediafile");
         outStream = new FileOutputStream(audioFile);
         int read;
         byte[] bytes = new byte[16384];

         // read returns -1 at end of stream, so the loop stops on any value of zero or below.
         while ((read = is.read(bytes)) > 0)
            {
            outStream.write(bytes, 0, read);
            }

         outStream.flush();
         // Closed here and again in finally; a second close of a FileOutputStream has no effect.
         outStream.close();
         }
      catch(Exception e)
         {
         Logger2.logException(e, "");
         // Deleting the partial file makes opening it in onPostExecute fail, so a failed download
         // resets playback instead of playing truncated data.
         new File(GizmoApp.appContext.getCacheDir(), "mediafile").delete();
         }
      finally
         {
         if (outStream != null)
            {
            try
               {
               outStream.close();
               }
            catch (IOException ioe)
               {
               // Eat exception
               }
            }
         }

      // onPostExecute ignores its argument; whether playback starts depends only on whether the
      // cache file can be opened.
      return null;
      }

   @Override
   public void onPostExecute(Boolean aBoolean)
      {
      super.onPostExecute(aBoolean);

      Context context = GizmoApp.appContext;
      GroupChatAdapter adapter = adapterRef.get();
      try
         {
         // Throwing here sends a cleared adapter reference to the IOException handler.
         if(adapter == null)
            {
            throw new IOException("Missing GroupChatAdapter!");
            }
         // Make sure the old media player is not still going.
         if (adapter.mediaPlayer != null)
            {
            // Released before replacing, so only one player owned by the adapter holds native
            // resources at a time.
            adapter.mediaPlayer.release();
            adapter.mediaPlayer = null;
            }

         // Create the media player.
         adapter.mediaPlayer = new MediaPlayer();
         adapter.mediaPlayer.setOnCompletionListener(new CompletionListener(this, adapter));

         // Same path that doInBackground wrote or deleted.
         File audioFile = new File(context.getCacheDir(), "mediafile");
         // The descriptor is handed over while the stream is open. A setDataSource failure is logged
         // and passed to the IOException handler, so prepareAsync does not run.
         try (FileInputStream inputStream = new FileInputStream(audioFile))
            {
            // Set the data source for the media player.
            adapter.mediaPlayer.setDataSource(inputStream.getFD());
            }
         catch(Exception e)
            {
            Logger2.logException(e, "");
            throw new IOException(e.getMessage(), e);
            }

         // Prepare the media player.
         adapter.mediaPlayer.prepareAsync();
         adapter.mediaPlayer.setOnPreparedListener(new VoicePlaybackPreparedListener(this, adapter, context));
         }
      catch (FileNotFoundException fnfe)
         {
         Logger2.logError("play audio message - FileNotFoundException = " + fnfe.getMessage());
         // Reads the weak reference again, so no reset happens if the adapter has been collected.
         if(adapterRef.get() != null)
            {
            adapterRef.get().resetPlayback(callback);
            }
         }
      catch (IOException ieo)
         {
         Logger2.logError("play audio message - IOException = " + ieo.getMessage());
         if(adapterRef.get() != null)
            {
            adapterRef.get().resetPlayback(callback);
            }
         }
      }
   }
