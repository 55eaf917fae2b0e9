/*
 * Downloads a device's log archive over HTTP on a background thread and offers it through the
 * system share sheet. doInBackground posts the owner's deviceId with the user token, streams the
 * response into the cache file named fileName, and returns TRUE, or FALSE on any exception.
 * onPostExecute receives that Boolean: on TRUE it builds a content URI for the same cache file and
 * launches a chooser through the owner's shareLauncher, and on FALSE it shows an error message
 * box. Both methods depend on context and fileName pointing at the same cache file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.flow.main.device_settings.appsandgames.DownloadAskGizmoFile;
import com.cybemex.gizmopal.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadLogsTask implements AsyncWork {

    public final DownloadAskGizmoFile owner;

    public final Context context;

    public final String fileName;

    public DownloadLogsTask(DownloadAskGizmoFile downloadAskGizmoFile, Context context, String str) {
        this.owner = downloadAskGizmoFile;
        this.context = context;
        this.fileName = str;
    }

    @Override
    public final void onPostExecute(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            Context context = this.context;
            File file = new File(context.getCacheDir(), this.fileName);
            int i = DownloadAskGizmoFile.code;
            // The authority must match a FileProvider declared by the app whose paths cover the
            // cache directory, or getUriForFile throws IllegalArgumentException.
            Uri uriForFile = FileProvider.getUriForFile(context, "com.cybemex.gizmopal.files", file);
            // The read grant lets whichever app is picked in the chooser open the content URI.
            Intent addFlags = new ShareCompat.IntentBuilder(context).setType("application/zip").setStream(uriForFile).createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.owner.shareLauncher.launch(addFlags);
            Logger2.e("file");
            return;
        }
        DownloadAskGizmoFile downloadAskGizmoFile = this.owner;
        GenericMessageBox genericMessageBox = new GenericMessageBox(downloadAskGizmoFile);
        genericMessageBox.titleTextRes = R.string.error_generic_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageTextRes = R.string.error_download_ask_gizmo_file;
        genericMessageBox.messageArgs = null;
        // The error box only offers a single dismiss button; no retry is started from here.
        genericMessageBox.setPrimaryButton(StringIds.btn_got_it, new ActionCallback2(this, 2));
        genericMessageBox.show2();
    }

    // Posts the device id and stores the returned archive in the cache directory
    @Override
    public final Object doInBackground() {
        FileOutputStream fileOutputStream = null;
        try {
            GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(BaseUrlConfigurer.applyBaseUrl("https://api.example/device/ai/logs.download")).openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("gizmopal-user-token", gpalsToken.getValue());
            DownloadAskGizmoFile downloadAskGizmoFile = this.owner;
            // The body is a single form field, for example device_id=42.
            String str = "device_id=" + downloadAskGizmoFile.deviceId;
            OutputStream outputStream = httpURLConnection.getOutputStream();
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            // On a failed write the writer is closed, any close error is kept as suppressed, and
            // the original error is rethrown to the outer catch, which returns FALSE.
            try {
                bufferedWriter.write(str);
                bufferedWriter.flush();
            } catch (Throwable th) {
                try {
                    bufferedWriter.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            bufferedWriter.close();
            outputStream.close();
            // getInputStream throws IOException for HTTP error statuses such as 404 or 500, so
            // those also end in the catch and yield FALSE.
            InputStream inputStream = httpURLConnection.getInputStream();
            File file = new File(this.context.getCacheDir(), this.fileName);
            // Opening the stream creates the cache file or truncates an earlier one of the same
            // name.
            fileOutputStream = new FileOutputStream(file);
            byte[] bArr = new byte[16384];
            while (true) {
                // Copies in 16 KB chunks; read returns -1 at end of stream, which ends the loop.
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            Logger2.i(e, "DownloadAskGizmoFile:");
            return Boolean.FALSE;
        } finally {
            // Closes the file on the exception paths; after a normal finish it is already closed,
            // and a second close on FileOutputStream has no effect.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
