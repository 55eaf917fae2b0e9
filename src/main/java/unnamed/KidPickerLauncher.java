package unnamed;

import android.app.Activity;

import com.cybemex.gizmoguard.flow.main.tabsCradle.PageTab;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

/**
 * Opens the details of the selected kid: the Kids tab of the tabs screen.
 */
public final class KidPickerLauncher {
    public static void open(Activity activity) {
        if (activity instanceof TabsActivity) {
            ((TabsActivity) activity).selectTab(PageTab.Kids, true);
        }
    }
}
