package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Adds no behavior beyond the GenericMessageBox context constructor.
 */
public final class CallChoiceMessageBox extends GenericMessageBox {
    public CallChoiceMessageBox(Context context) {
        super(context);
    }
}
