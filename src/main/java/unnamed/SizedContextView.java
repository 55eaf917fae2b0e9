package unnamed;

import android.content.Context;

/**
 * Adds no behaviour. The context and both ints go unchanged to GenericMessageDialog.
 */
public final class SizedContextView extends GenericMessageDialog {
    public SizedContextView(Context context, int i, int i2) {
        super(context, i, i2);
    }
}
