package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Adds no behavior beyond the GenericMessageBox context constructor.
 */
public final class ContextAdapter extends GenericMessageBox {
    public ContextAdapter(Context context) {
        super(context);
    }
}
