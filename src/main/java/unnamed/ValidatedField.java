package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

/**
 * A required text field of a form (the review form's fields): invalid while it is empty or shows
 * an error.
 */
public class ValidatedField extends EnhancedInputEditText {

    public ValidatedField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInvalid() {
        return getValue().isEmpty() || (null != errorIndicator && errorIndicator.active);
    }
}
