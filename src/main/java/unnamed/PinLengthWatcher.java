/*
 * Enables the owning dialog's positive button only while the entered text is exactly six
 * characters long, checking again after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class PinLengthWatcher implements TextWatcher
{
    public final InputDialogHolder owner;

    public PinLengthWatcher(InputDialogHolder holder)
    {
        owner = holder;
    }

    public final void afterTextChanged(Editable editable)
    {
        // Does nothing while the dialog has no positive button set.
        if (owner.positiveButton != null) {
            owner.positiveButton.setEnabled(editable.length() == 6);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }
}
