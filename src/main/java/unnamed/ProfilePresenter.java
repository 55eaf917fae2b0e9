package unnamed;

import android.widget.TextView;

import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * Presents the phone number editor of the account profile in a message box. Its submit button
 * (ActionClickListener kind 0) sends the update, and ProfileUpdateCallback flags a done update.
 */
public final class ProfilePresenter {
    public GenericMessageBox messageBox;
    public TextView phoneNumberInput;
    public boolean profileUpdated;
}
