/*
 * Message-box action handler for the school mode dialog. It saves a flag so the dialog is not
 * shown again and sets the fragment's quietModeToastEnabled. It then sends a quiet mode request
 * for the stored label with the value true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norveno.shared.interactBoxes.GenericMessageBox;

public final class SchoolModeDialogCallback implements GenericMessageBox.OnActionListener {
    public final DashboardTabFragment fragment;
    public final Context context;
    public final String label;

    public SchoolModeDialogCallback(DashboardTabFragment dashboardTabFragment, Context context, String str) {
        this.fragment = dashboardTabFragment;
        this.context = context;
        this.label = str;
    }

    @Override
    public final void onAction() {
        Context context = this.context;
        DashboardTabFragment dashboardTabFragment = this.fragment;
        SharedPreferences.Editor edit = UserPreferences.getPreferences().edit();
        edit.putBoolean("schoolModeDonTShowAgain", true);
        // apply saves the flag asynchronously, so the action callback does not wait for the disk
        // write.
        edit.apply();
        dashboardTabFragment.quietModeToastEnabled = true;
        QuietModeSender.sendQuietMode(new TaskDispatcher3(dashboardTabFragment, 4), context, this.label, true);
    }
}
