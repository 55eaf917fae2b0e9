package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's builder for dialogs with their own layout (set with setView).
 */
public class CustomAlertBuilder extends AlertDialog.Builder {
    public CustomAlertBuilder(Context context) {
        super(context);
    }
}
