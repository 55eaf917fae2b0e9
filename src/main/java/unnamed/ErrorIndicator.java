package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A form field's error: set with a message (null clears it), shown on a text field with the
 * error icon, and kept as a state the field draws itself highlighted by.
 */
public final class ErrorIndicator {

    public final View view;
    @DrawableRes
    public int iconResId;
    /** The field has an error. */
    public boolean active;
    public boolean errorShown;
    public boolean highlighted;
    @Nullable
    public CharSequence message;

    public ErrorIndicator(View view, @DrawableRes int iconResId) {
        this.view = view;
        this.iconResId = iconResId;
    }

    public void setMessage(@Nullable CharSequence message) {
        this.message = message;
        updateState(!TextUtils.isEmpty(message));
    }

    public void setError(@Nullable CharSequence message) {
        setMessage(message);
    }

    public void setErrorText(@Nullable CharSequence message) {
        setMessage(message);
    }

    public void setHighlighted(boolean highlighted) {
        updateState(highlighted && !TextUtils.isEmpty(message));
    }

    /** Shows the message with the icon on a text field while active, else clears it. */
    public void updateState(boolean active) {
        this.active = active;
        this.errorShown = active;
        this.highlighted = active;
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            if (active) {
                Drawable icon = iconResId == 0 ? null : ContextCompat.getDrawable(view.getContext(), iconResId);
                if (icon != null) {
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
                if (!TextUtils.equals(field.getError(), message)) {
                    field.setError(message, icon);
                }
            } else if (field.getError() != null) {
                field.setError(null, null);
            }
        }
    }
}
