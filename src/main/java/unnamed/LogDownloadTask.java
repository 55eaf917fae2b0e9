/*
 * Fetches one device log with the stored GPALS token, decodes its Base64 content into a temp file
 * and reports the file to the callback. doInBackground returns null when there is no token or the
 * call failed authentication. It returns FALSE when there is no payload or the file could not be
 * written, and otherwise the response's own success flag. onPostExecute passes the file on only
 * for TRUE, and logs an error for null and FALSE alike.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.authentication.GizmoSimpleToken;
import com.cybemex.gizmoguard.helpers.exceptions.AuthenticationException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Downloads one device log into a temp file and hands it to the callback. onPostExecute only sees the
 * file that doInBackground stored in logFile.
 */
public final class LogDownloadTask implements AsyncWork {
    public File logFile;
    public final long logId;
    public final CallbackAdapter6 callback;
    public final BundleTaskContinuation repository;

    public LogDownloadTask(BundleTaskContinuation repository, long logId, CallbackAdapter6 callback) {
        this.repository = repository;
        this.logId = logId;
        this.callback = callback;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        if (success != null && success.booleanValue() && this.logFile != null) {
            this.callback.onFileReady(this.logFile);
            return;
        }
        Logger2.logError("downloadDeviceLogs ERROR!");
    }

    @Override
    @Nullable
    public final Object doInBackground() {
        GizmoSimpleToken gpalsToken = TokenSessionManager.getGpalsToken();
        if (gpalsToken == null) {
            return null;
        }
        GPALSResponse downloadLog = GPALS_LIB.downloadLog(gpalsToken, this.logId);
        // Only an authentication failure ends the task here; other outcomes go on to the payload
        // check.
        if (downloadLog.systemException instanceof AuthenticationException) {
            return null;
        }
        GPALS_ApiSingleResponseBody.DownloadedLog downloadedLog = (GPALS_ApiSingleResponseBody.DownloadedLog) downloadLog.successPayload;
        if (downloadedLog == null) {
            return Boolean.FALSE;
        }
        LogDownload responseData = downloadedLog.responseData;
        this.repository.getClass();
        // The decoded log goes into a temp file named after its timestamp; any failure leaves no file.
        BufferedOutputStream bufferedOutputStream = null;
        File file = null;
        try {
            byte[] decoded = Base64.decode(responseData.getContent(), Base64.DEFAULT);
            // The timestamp is in seconds, so it is scaled to milliseconds: 90 becomes 90000. The
            // pattern gives names with no colons or spaces, in the device's default time zone.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HH-mm-ss", Locale.US).format(new Date(responseData.getTimestamp() * 1000L));
            // Any format other than TEXT is saved with a .zip extension.
            String extension = responseData.getFormat() == ExportFormat.TEXT ? ".txt" : ".zip";
            file = File.createTempFile(timestamp + "_", extension);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(decoded);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (IOException | IllegalArgumentException e) {
            Logger2.logCaught(e, "Caught:");
            file = null;
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Stored before returning so that onPostExecute can pick it up.
        this.logFile = file;
        // A written file still yields FALSE when the response itself did not report success.
        return file == null ? Boolean.FALSE : Boolean.valueOf(downloadLog.isSuccess());
    }
}
