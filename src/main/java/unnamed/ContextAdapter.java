package unnamed;

import android.content.Context;

/**
 * Adds no behavior beyond the MessageBox context constructor.
 */
public final class ContextAdapter extends MessageBox {
    public ContextAdapter(Context context) {
        super(context);
    }
}
