/*
 * Runs one of several UI actions when a message box action fires, chosen by the kind fixed at
 * construction. Each case casts target to the type that case needs, so kind and target must be
 * paired correctly or onAction throws ClassCastException. Any kind not listed falls to the default
 * branch, which expects an Activity. That branch writes a diagnostics log file, registers it with
 * the media scanner and offers it through a share chooser, granting access through a FileProvider
 * URI.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.LandingActivity.RetryCallback;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogRequestCodePin;
import com.cybemex.gizmoguard.flow.message.videoCalling.VideoCallActivity;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class ActionRunner implements com.norveno.shared.interactBoxes.GenericMessageBox.OnActionListener {

   public final int kind;
   public final Object target;


   public ActionRunner (Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onAction () {

      Object instance = this.target;

      switch (this.kind) {


         // Kinds other than 0 through 6 land here: build a diagnostics report, save it under the
         // app's external Downloads folder and share it by email.
         default:
            Activity activity = (Activity) instance;
            String preface = ContextCompat.getString (activity, R.string.about_map_version_label);
            String time = FileDateFormat.formatter.format (Calendar.getInstance ().getTime ());
            String logsPath = Environment.DIRECTORY_DOWNLOADS;
            File logsDir = activity.getExternalFilesDir (logsPath);
            // The name keeps what is left of the timestamp after spaces, slashes, colons and dots
            // are removed; for example "10:15 30.5" gives "logs_1015305.log".
            String filePath = ("logs_" + time.replace (" ", "").replace ("/", "").replace (":", "").replace (".", "")) + ".log";
            File logsFile = new File (logsDir, filePath);
            String message = DiagnosticsReport.buildReport (preface).toString ();
            IOException failure;
            // hold back buffered log output while the log file is written
            synchronized (Logger2.class) {
               Logger2 logger = Logger2.Holder.INSTANCE;
               LogBuffer buffer = logger.buffer;
               if (buffer != null) {
                  buffer.suspended = true;
               }
               // write returns the IOException instead of throwing it, so on this path the
               // suspended buffer is flushed even when writing fails, and the error is logged only
               // after the lock on Logger2 is released.
               failure = logger.fileWriter.write (logsFile, message);
               LogBuffer buffer2 = logger.buffer;
               if (buffer2 != null) {
                  buffer2.flush ();
               }
            }
            if (failure != null) {
               Logger2.logError (failure, "Error preparing app logs");
            }
            filePath = logsFile.toString ();
            String[] path = new String[] {filePath};
            String name = logsFile.getName ();
            String[] mime = new String[] {name};
            MediaScannerConnection.OnScanCompletedListener callback = null;
            // Tells the media scanner about the new file; no completion callback is used.
            MediaScannerConnection.scanFile (activity, path, mime, callback);
            String bannerName = "GizmoHub Logs - ";
            SimpleDateFormat dateFormat = SubjectDateFormat.formatter;
            time = bannerName + dateFormat.format (Calendar.getInstance ().getTime ());
            String[] recipients = new String[] {"logs@support.example"};
            String[] recipientsBCC = new String[0];
            String mimeType = "text/html";
            Context context = activity.getApplicationContext ();
            // The authority is the package name plus ".files"; FileProvider.getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers the file's
            // directory.
            String name2 = context.getPackageName () + ".files";
            Uri logsURI = FileProvider.getUriForFile (activity, name2, logsFile);
            String htmlBody = ReportTextBuilder.build (GizmoApp.getInstance (), activity);
            Intent sendIntent = new Intent ("android.intent.action.SEND");
            sendIntent.setType (mimeType);
            sendIntent.putExtra ("android.intent.extra.EMAIL", recipients);
            sendIntent.putExtra ("android.intent.extra.BCC", recipientsBCC);
            sendIntent.putExtra ("android.intent.extra.SUBJECT", time);
            sendIntent.setFlags (Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.putExtra ("android.intent.extra.STREAM", logsURI);
            sendIntent.putExtra ("android.intent.extra.TEXT", htmlBody);
            sendIntent = Intent.createChooser (sendIntent, "Share log report");
            PackageManager packageManager = activity.getPackageManager ();
            List<ResolveInfo> availableApps = packageManager.queryIntentActivities (sendIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Iterator<ResolveInfo> iterator = availableApps.iterator ();
            // Grants read and write access on the log URI to each package that resolves the
            // chooser intent, in addition to the read flag set on the intent itself.
            while (iterator.hasNext ()) {
               String availablePkgName = iterator.next ().activityInfo.packageName;
               Uri fileUri = logsURI;
               int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
               activity.grantUriPermission (availablePkgName, fileUri, flags);
            }
            int requestCode = 1989;
            // The outcome reaches the activity's onActivityResult under this request code.
            activity.startActivityForResult (sendIntent, requestCode);
            break;


         case 1:
            RegisterKidDeviceProcessingStep registerKidDeviceProcessingStep = (RegisterKidDeviceProcessingStep) instance;
            // Opens the link from the string resource with a VIEW intent through the step's result
            // launcher, so ActivityResultHandler9 with kind 0 handles the return.
            Uri linkURI = Uri.parse (registerKidDeviceProcessingStep.host.getString (R.string.device_already_paired_to_another_account_link));
            Intent browserIntent = new Intent ("android.intent.action.VIEW", linkURI);
            ActivityResultHandler9 resultHandler = new ActivityResultHandler9 (registerKidDeviceProcessingStep, 0);
            registerKidDeviceProcessingStep.resultLauncher.launchWithCallback (browserIntent, resultHandler);
            break;

         case 5:
            ((HistoryAdapter.HistoryViewHolder) instance).binding.historyPositiveBtn.setEnabled (true);
            ((HistoryAdapter.HistoryViewHolder) instance).binding.historyNegativeBtn.setEnabled (true);
            break;


         case 0:
            CallController callController = (CallController) instance;
            Context context2 = callController.context;
            Intent callIntent = new Intent (context2, VideoCallActivity.class);
            // The call screen is opened for the kid's first linked device, with isMaster set to
            // true.
            String firstLinkedDeviceId = callController.kid.getFirstLinkedDeviceId ();
            callIntent.putExtra ("deviceId", firstLinkedDeviceId);
            callIntent.putExtra ("isMaster", true);

            context2.startActivity (callIntent);
            break;


         case 3:
            DialogRequestCodePin dialogRequestCodePin = (DialogRequestCodePin) instance;
            // The static flag is cleared before finishing so code reading
            // DialogRequestCodePin.showing sees that no PIN dialog is open.
            DialogRequestCodePin.showing = false;
            dialogRequestCodePin.finish ();
            break;

         case 6:
            RetryCallback retryCallback = (RetryCallback) instance;
            // getClass throws NullPointerException on a null target, so a missing callback fails
            // here before anything is logged.
            retryCallback.getClass ();
            Logger2.logWarning ("⚠ user setAndRaise to retry ...");
            retryCallback.landingActivity.continueLanding ();
            break;


         case 2:
            // Shows the sync dialog for the fragment's host activity, with null as the second
            // argument.
            DeviceSync.showSyncDialog (((DeviceSettingsFragment) instance).getActivity (), null);
            break;


         case 4:
            ((BaseOperation) instance).execute ();
            break;
      }
   }
}
