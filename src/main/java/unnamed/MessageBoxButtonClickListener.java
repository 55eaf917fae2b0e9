/*
 * For every kind value, this click listener dismisses a message box's dialog, logs the resource
 * entry name of the chosen action key under the box's tag, and then calls the optional action
 * listener.
 */
package unnamed;

import android.view.View;

import com.norveno.shared.interactBoxes.GenericMessageBox;

import java.util.Locale;
import java.util.Map;

public final class MessageBoxButtonClickListener implements View.OnClickListener {
    public final Object extra1;
    public final Object extra2;
    public final int kind;
    public final Object target;

    public MessageBoxButtonClickListener(final Object target, final int kind, final Object extra1, final Object extra2) {
        this.kind = kind;
        this.target = target;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // This is the only branch, so kind never changes the behavior. target must be a
            // GenericMessageBox, extra1 a Map.Entry with an Integer resource-id key, and extra2 an
            // OnActionListener or null, or the casts throw.
            default:
                final GenericMessageBox messageBox = (GenericMessageBox)this.target;
                final Map.Entry entry = (Map.Entry) this.extra1;
                final GenericMessageBox.OnActionListener onActionListener = (GenericMessageBox.OnActionListener) this.extra2;
                messageBox.dialog.dismiss();
                final int intValue = (Integer) entry.getKey();
                final String tag = messageBox.tag;
                Locale.getDefault();
                // If the key is not a valid resource id, getResourceEntryName throws
                // Resources.NotFoundException and onAction is not called.
                Logger2.logTagged(tag, "user action key: [" + messageBox.dialog.getContext().getResources().getResourceEntryName(intValue) + "]");
                if (onActionListener != null) {
                    onActionListener.onAction();
                }
                return;
        }
    }
}
