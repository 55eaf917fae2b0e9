/*
 * Fetches a zip from a URL into a file with a fixed name in the cache directory, then offers it to
 * other apps through a share chooser. doInBackground does the network copy and deletes the file if
 * anything fails. onPostExecute shares only when the file exists, so a failed download ends
 * without a chooser. The same file name in both methods is what links the two steps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a zip into the cache and shares it. source is the URL, context the activity.
 */
public final class PersonalInfoDownloader implements AsyncWork {
    /**
     * Typed as Object and cast to Context wherever it is used.
     */
    public final Object context;
    /**
     * URL string of the zip; cast to String before the connection is opened.
     */
    public final Object source;

    @Override // unnamed.AsyncWork
    public void onPostExecute(Object obj) {
        Context context = (Context) this.context;
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, "GizmoHub-PersonalInformation.zip");
        // A missing file, for example one deleted after a failed download, means the method
        // returns without showing anything.
        if (!file.exists()) {
            return;
        }
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(context, "com.cybemex.gizmopal.files",
                file);
        // Lets the chosen app read the shared file.
        context.startActivity(new ShareCompat.IntentBuilder(context).setType("application/zip").setStream(uriForFile)
                .createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        Logger2.debug("file");
    }

    @Override // unnamed.AsyncWork
    public Object doInBackground() {
        FileOutputStream fis = null;
        try {
            InputStream inputStream = new URL((String) source).openConnection().getInputStream();
            File cacheDir = ((Context) context).getCacheDir();
            fis = new FileOutputStream(new File(cacheDir, "GizmoHub-PersonalInformation.zip"));
            // Copies in 16 KiB chunks; read returns -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[16384];
            while (true) {
                int ret = inputStream.read(buffer);
                if (ret <= 0) {
                    fis.flush();
                    fis.close();
                    break;
                }
                fis.write(buffer, 0, ret);
            }
        } catch (Exception e) {
            // Any failure, from the network or the disk, removes the partial file so that
            // onPostExecute does not share a truncated zip.
            Logger2.error(e, "DownloadCCPAFile:");
            new File(((Context) context).getCacheDir(), "GizmoHub-PersonalInformation.zip").delete();
        } finally {
            // Closes the output stream on the failure path, where the loop's own close was never
            // reached.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Always returns null; success is signalled only by the file being in the cache.
        return null;
    }

    /**
     * Only the URL and the context are stored.
     */
    public PersonalInfoDownloader(PrivacyTaskHelper privacyTaskHelper, String str, Context context) {
        this.source = str;
        this.context = context;
    }
}
