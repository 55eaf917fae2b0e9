/*
 * View binding for a days-of-week layout whose root is a LinearLayout. bind confirms that the
 * container and all seven day toggles exist under the given view before it wraps the root. If any
 * lookup fails, it throws a NullPointerException that names the first missing view. Only the root
 * is stored, and the toggles are checked but not kept.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.EnhancedChoice;
import com.cybemex.gizmopal.R;

public final class DaysOfWeekBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes the root directly without any check; use bind to verify the layout's children.
     */
    public DaysOfWeekBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DaysOfWeekBinding bind(@NonNull View view) {
        // id always holds the view being checked, so when the chain stops, the error below names
        // the view that failed.
        int id = R.id.daysOfWeek;
        // The checks run in a fixed order: container, then fri, mon, sat, sun, thu, tue, wed. For
        // example, if only mon is absent, id is still mon_toggle_button when control falls out of
        // the nesting.
        if ((LinearLayout)ViewBindings.findChildViewById(view, R.id.daysOfWeek) != null) {
            id = R.id.fri_toggle_button;
            if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.fri_toggle_button) != null) {
                id = R.id.mon_toggle_button;
                if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.mon_toggle_button) != null) {
                    id = R.id.sat_toggle_button;
                    if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.sat_toggle_button) != null) {
                        id = R.id.sun_toggle_button;
                        if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.sun_toggle_button) != null) {
                            id = R.id.thu_toggle_button;
                            if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.thu_toggle_button) != null) {
                                id = R.id.tue_toggle_button;
                                if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.tue_toggle_button) != null) {
                                    id = R.id.wed_toggle_button;
                                    if ((EnhancedChoice)ViewBindings.findChildViewById(view, R.id.wed_toggle_button) != null) {
                                        // The cast requires the passed view itself to be a
                                        // LinearLayout, and the children found above are
                                        // discarded.
                                        return new DaysOfWeekBinding((LinearLayout)view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String string3 = "Missing required view with ID: ";
        // getResourceName returns the full package:type/entry name, so the message names the exact
        // missing id.
        String string4 = view.getResources().getResourceName(id);
        throw new NullPointerException(string3.concat(string4));
    }
}
