package unnamed;

import android.app.Dialog;

import androidx.annotation.Nullable;

/**
 * A shown rating prompt: its dialog, and the action that runs once a click has closed it.
 */
public final class RatingPromptHolder {
    public final Dialog dialog;
    @Nullable
    public final RatingPromptAction action;

    public RatingPromptHolder(Dialog dialog, @Nullable RatingPromptAction action) {
        this.dialog = dialog;
        this.action = action;
    }
}
