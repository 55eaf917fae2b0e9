/*
 * When the payload is inflated, its phone field is found once by a depth-first search of the child
 * tree and kept in input. hasButton then checks that field each time it is asked about the primary
 * button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;

/**
 * Message box whose payload holds a phone number field. The primary button only acts on a valid
 * number; otherwise the field shows its error and the box stays open.
 */
public final class InputMessageBox extends GenericMessageBox {
    public EnhancedInputPhoneNumber input;

    public InputMessageBox(Context context) {
        super(context);
    }

    @Override
    public final void onPayloadInflated(@NonNull InteractBoxDialog dialog, @NonNull View child) {
        // input is set before super runs, so any hasButton call made from there already sees it.
        input = findInput(child);
        super.onPayloadInflated(dialog, child);
    }

    @Override
    public final boolean hasButton(ButtonType ty) {
        // Non-primary buttons always pass, and so does every button while no field has been found;
        // a payload with no phone field therefore never blocks the primary button.
        if (ty != ButtonType.Primary || input == null) {
            return true;
        }
        return input.validate();
    }

    /**
     * Returns the first match in child order, or null when the tree has none.
     */
    private static EnhancedInputPhoneNumber findInput(View view) {
        if (view instanceof EnhancedInputPhoneNumber) {
            return (EnhancedInputPhoneNumber) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EnhancedInputPhoneNumber found = findInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
