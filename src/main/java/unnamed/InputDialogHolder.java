/*
 * Plain mutable holder that groups an input dialog, its listener, the text field and the positive
 * and negative buttons; it has no behaviour.
 */
package unnamed;

import android.widget.Button;

import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.norveno.shared.interactBoxes.InteractBoxDialog;

public final class InputDialogHolder {
    public InteractBoxDialog dialog;
    public InputDialogHelper.InputDialogListener listener;
    public EnhancedInputEditText inputField;
    public Button positiveButton;
    public Button negativeButton;
}
