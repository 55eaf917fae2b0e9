/*
 * Switches one app entry on or off in the background and then updates that entry's row.
 * doInBackground sends the adapter's filter text, the time rule's code, label and muted flag, and
 * the enabled flag to GPALS_LIB.manageAppsInfo, and returns whether that succeeded. onPostExecute
 * receives that Boolean and touches the view holder only on success, so a failed call leaves the
 * row as it was.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ManageAppsTask implements AsyncWork {
    public final AppGameAdapter adapter;
    public final TimeRule timeRule;
    /**
     * The requested new state; it is both sent to the server call and applied to the row
     * afterwards.
     */
    public final boolean enabled;
    public final AppGameAdapter.AppGameViewHolder holder;

    public ManageAppsTask(AppGameAdapter appGameAdapter, TimeRule timeRule, boolean z, AppGameAdapter.AppGameViewHolder appGameViewHolder) {
        this.adapter = appGameAdapter;
        this.timeRule = timeRule;
        this.enabled = z;
        this.holder = appGameViewHolder;
    }

    @Override // unnamed.AsyncWork
    public final void onPostExecute(Object obj) {
        Boolean success = (Boolean) obj;
        Logger2.debug("manageApps - onPostExecute");
        if (success) {
            AppGameAdapter.AppGameViewHolder holder = this.holder;
            View iconView = holder.iconView;
            TextView enabledLabel = holder.enabledLabel;
            boolean z = enabled;
            iconView.setEnabled(z);
            // Switching on shows a fixed label. Switching off shows the current date, formatted
            // with the US locale as a full month name, the day without padding and a four-digit
            // year.
            if (z) {
                enabledLabel.setText("Turned on");
                return;
            }
            enabledLabel.setText("Turned off since " + new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(new Date(System.currentTimeMillis())));
        }
    }

    @Override // unnamed.AsyncWork
    public final Object doInBackground() {
        String filterText = adapter.filterText;
        TimeRule params = this.timeRule;
        // The Boolean result is autoboxed; onPostExecute casts its argument back to Boolean.
        return GPALS_LIB.manageAppsInfo(filterText, params.code, params.label, params.muted, enabled).isSuccess();
    }
}
