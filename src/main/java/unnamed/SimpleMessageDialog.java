/*
 * Passes the context and both ints unchanged to GenericMessageDialog and adds nothing.
 */
package unnamed;

import android.content.Context;

public final class SimpleMessageDialog extends GenericMessageDialog {
    public SimpleMessageDialog(Context context, int i, int i2) {
        super(context, i, i2);
    }
}
