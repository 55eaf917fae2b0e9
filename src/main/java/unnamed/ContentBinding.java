/*
 * Keeps the dashboard content views in final fields, set once through the constructor, and gives
 * the root back through getRoot. Nothing here finds or inflates views, so each argument must
 * already be the matching view of the page.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.gizmoguard.widget.CallLogView;
import com.cybemex.gizmoguard.widget.DashboardDeviceStatusCard;
import com.cybemex.gizmoguard.widget.StepCountView;
import com.cybemex.gizmoguard.widget.TodoCountView;

/**
 * View binding of the dashboard's device content: the cards the page fills for the selected
 * kid's watch. DashboardTabFragment finds the views and builds it.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final LinearLayout activitiesLayout;
    @NonNull
    public final CallLogView callLogView;
    @NonNull
    public final LinearLayout consoleView;
    @NonNull
    public final CardView cvSchoolMode;
    @NonNull
    public final DashboardDeviceStatusCard dashboardDeviceView;
    /**
     * DashboardLayoutListener reads this layout's height after each layout pass and has the parent
     * fragment resize when that height changes.
     */
    @NonNull
    public final LinearLayout layoutWithDevice;
    @NonNull
    public final StepCountView stepCountView;
    @NonNull
    public final ToggleButton swQuietTimeMode;
    @NonNull
    public final TodoCountView todoListView;

    /**
     * Each argument is stored as given, in the same order as the fields, so a caller that swaps
     * two views of the same type, such as the three LinearLayouts, gets them under the wrong
     * names.
     */
    public ContentBinding(@NonNull View rootView, @NonNull LinearLayout activitiesLayout, @NonNull CallLogView callLogView,
                          @NonNull LinearLayout consoleView, @NonNull CardView cvSchoolMode,
                          @NonNull DashboardDeviceStatusCard dashboardDeviceView, @NonNull LinearLayout layoutWithDevice,
                          @NonNull StepCountView stepCountView, @NonNull ToggleButton swQuietTimeMode,
                          @NonNull TodoCountView todoListView) {
        this.rootView = rootView;
        this.activitiesLayout = activitiesLayout;
        this.callLogView = callLogView;
        this.consoleView = consoleView;
        this.cvSchoolMode = cvSchoolMode;
        this.dashboardDeviceView = dashboardDeviceView;
        this.layoutWithDevice = layoutWithDevice;
        this.stepCountView = stepCountView;
        this.swQuietTimeMode = swQuietTimeMode;
        this.todoListView = todoListView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view passed in as rootView, not one found again.
        return rootView;
    }
}
