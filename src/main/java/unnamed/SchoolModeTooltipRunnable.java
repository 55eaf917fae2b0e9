/*
 * Posted task that shows a one-time tooltip under the dashboard's school-mode card. It needs three
 * things: the stored click count is zero, the school-mode size is zero, and the fragment is
 * attached to an activity. When any of these fails, it logs the three values instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.Gravity;

public final class SchoolModeTooltipRunnable implements Runnable {

    public final DashboardTabFragment fragment;
    public final int clickCount;
    public final int schoolModeSize;

    public SchoolModeTooltipRunnable(DashboardTabFragment dbtabfragment, int i, int j) {
        this.fragment = dbtabfragment;
        clickCount = i;
        this.schoolModeSize = j;
    }

    @Override
    public final void run() {
        // All three must hold; for example a click count of 1 or a missing activity skips the
        // tooltip and goes to the logging branch.
        if (clickCount == 0 && schoolModeSize == 0 && fragment.getActivity() != null) {
            Tooltip.TooltipBuilder builder = new Tooltip.TooltipBuilder(fragment.getActivity());
            builder.anchorView = fragment.contentBinding.cvSchoolMode;
            builder.text = "You can schedule school mode from GizmoWatch settings. Tap Battery Card to quickly access.";
            builder.gravity = Gravity.BOTTOM;
            // Not cancelable, so the user cannot dismiss it by the usual cancel gestures.
            builder.cancelable = false;
            builder.build().show();
            SharedPreferences.Editor editor = PrefsProvider.getPreferences().edit();
            // With the count at 0 here, this stores 1, so a later run built from the stored count
            // no longer meets the first condition.
            editor.putInt("SchoolModeClickCount", clickCount + 1).apply();
        } else {
            // Logs the click count, the school-mode size and the activity reference, which is null
            // when the fragment is detached.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("cannot display school mode tooltip schoolModeClickCount = ").append(clickCount).append(" sizeSchoolMode = ").append(schoolModeSize).append(" getActivity = ").append(fragment.getActivity());
            Logger2.log(stringBuilder.toString());
        }
    }
}
