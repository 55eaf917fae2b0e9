/*
 * One LiveData Observer class that serves several screens. The kind value set at construction
 * selects how target and each emitted value are cast, so kind must match the target's real type or
 * onChanged throws ClassCastException. Kinds 0 to 4 update a status card, a tab's device info, map
 * markers, a log-sharing email and a step count view; any other kind drives the kid selector.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.maintenance.MaintenanceActivity;
import com.cybemex.gizmoguard.widget.DashboardDeviceStatusCard;
import com.cybemex.gizmopal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ObserverDispatcher4 implements Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher4(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        // Any kind outside 0 to 4 falls to default and reaches the KidSelectorFragment cast.
        switch (kind) {
            case 0:
                ((DashboardDeviceStatusCard) target).updateStatus((DeviceBatteryStatus)o);
                break;
            case 1:
                ((DashboardTabFragment) target).updateDeviceInfo((DeviceData) o);
                break;
            case 2: {
                final GMapFragment gMapFragment = (GMapFragment) target;
                final List deviceEntries = (List) o;
                // The list is stored on the fragment before refreshMarkers runs, so the field
                // already holds the new entries while the markers are redrawn.
                gMapFragment.deviceEntries = deviceEntries;
                gMapFragment.refreshMarkers(deviceEntries);
                break;
            }
            case 3: {
                final MaintenanceActivity maintenanceActivity = (MaintenanceActivity) target;
                final File file = (File) o;
                final int requestCode = MaintenanceActivity.requestCode;
                // FileProvider turns the file into a content URI; the file must sit in a directory
                // that the provider's configuration exposes, otherwise getUriForFile throws
                // IllegalArgumentException.
                final Uri uriForFile = FileProvider.getUriForFile(maintenanceActivity, "com.cybemex.gizmopal.files", file);
                final String subject = "GizmoHub device Log " + file.getName();
                final ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(maintenanceActivity);
                builder.addEmailTo("support@mail.example");
                final Intent intent = builder.getIntent();
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", "Find enclosed the GizmoHub device log file.");
                // Lets the receiving mail app read the attached content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The builder writes its own stream into the intent it starts, so the file is handed
                // to it rather than put on the intent.
                builder.setStream(uriForFile);
                intent.setType("multipart/mixed");
                builder.setChooserTitle("Send Email");
                builder.startChooser();
                // Once the chooser is open, any pending message dialog is dismissed and the
                // reference cleared, so a later emission finds null and skips this step.
                final GenericMessageBox messageBox = maintenanceActivity.messageBox;
                if (messageBox != null) {
                    if (messageBox.dialog != null) {
                        messageBox.dialog.dismiss();
                    }
                    maintenanceActivity.messageBox = null;
                    break;
                }
                break;
            }
            case 4: {
                final StepCountFragment stepCountFragment = (StepCountFragment) target;
                final List list = (List)o;
                // A null list skips every view update but still schedules the delayed task below.
                if (list != null) {
                    int i = 0;
                    for (final Object entry : list) {
                        // Each entry is a Pair whose second value is an Integer step count; for
                        // example, pairs holding 1200 and 800 give a total of 2000.
                        i += (Integer) ((Pair) entry).second;
                    }
                    // Groups digits with the default locale's separator, so 2000 becomes "2,000"
                    // in an English locale.
                    final String steps = new java.text.DecimalFormat("#,###,###").format(i);
                    Locale.getDefault();
                    // Builds a label such as "(2,000 " followed by the step_taken text and ")".
                    final String stepsLabel = CompositeHelper.joinFive("(", steps, " ", stepCountFragment.getString(R.string.step_taken), ")");
                    new SpannableStringBuilder(stepsLabel).setSpan(new StyleSpan(Typeface.BOLD), 1, steps.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stepCountFragment.binding.valueView.setText(stepsLabel);
                    // Picks the summary by the time frame's enum ordinal, so step_time_frame must
                    // list its entries in the same order as the enum constants.
                    stepCountFragment.binding.summaryView.setText(stepCountFragment.getResources().getStringArray(R.array.step_time_frame)[stepCountFragment.timeFrame.ordinal()]);
                    final StepsAdapter stepAdapter = stepCountFragment.stepAdapter;
                    // The adapter's own list is cleared and refilled in place, so its reference is
                    // kept, and notifyDataSetChanged then redraws every row.
                    final ArrayList list2 = stepAdapter.steps;
                    list2.clear();
                    list2.addAll(list);
                    stepAdapter.notifyDataSetChanged();
                    stepCountFragment.binding.chartView.setRange(stepCountFragment.timeFrame, list);
                }
                // Posts a ContactsRefreshEvent for this fragment to the main thread 100 ms later,
                // whether or not a list arrived.
                new Handler(Looper.getMainLooper()).postDelayed(new ContactsRefreshEvent(stepCountFragment, 16), 100L);
                break;
            }
            default:
                final KidSelectorFragment kidSelectorFragment = (KidSelectorFragment) target;
                final AccountProfile profile = (AccountProfile) o;
                kidSelectorFragment.updateAddKidPanel(profile);
                // The observer acts once: it removes every observer the view lifecycle has on
                // accountProfile, drops that field, and then observes the mediator LiveData with a
                // kind 5 observer tied to the same lifecycle.
                kidSelectorFragment.accountProfile.removeObservers(kidSelectorFragment.getViewLifecycleOwner());
                kidSelectorFragment.accountProfile = null;
                (kidSelectorFragment.kidsData = GizmoApp.getInstance().getMediatorLiveData()).observe(kidSelectorFragment.getViewLifecycleOwner(), new LiveDataObserver2(kidSelectorFragment, 5));
        }
    }
}
