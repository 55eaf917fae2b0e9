/*
 * Binds a CollapsibleSectionHeader that must contain the children editActuator, genericTitle and
 * switchNotif, keeping only the header and editActuator. If any of the three is missing, bind
 * throws NullPointerException naming the missing resource.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.CollapsibleSectionHeader;
import com.cybemex.gizmopal.R;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    public final CollapsibleSectionHeader header;

    @NonNull
    public final ToggleButton editActuator;

    public SectionHeaderBinding(@NonNull CollapsibleSectionHeader header, @NonNull ToggleButton editActuator) {
        this.header = header;
        this.editActuator = editActuator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return header;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull CollapsibleSectionHeader view) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if editActuator is found but genericTitle is not, the message
        // names genericTitle.
        missingId: {
            id = R.id.editActuator;
            ToggleButton editActuator = ViewBindings.findChildViewById(view, id);
            if (editActuator == null) {
                break missingId;
            }
            // genericTitle and switchNotif are looked up only to require that they exist; neither
            // is stored in the binding.
            id = R.id.genericTitle;
            TextView genericTitle = ViewBindings.findChildViewById(view, id);
            if (genericTitle == null) {
                break missingId;
            }
            id = R.id.switchNotif;
            ToggleButton switchNotif = ViewBindings.findChildViewById(view, id);
            if (switchNotif == null) {
                break missingId;
            }

            return new SectionHeaderBinding(view, editActuator);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
