/*
 * Holds the three views of one radio row. The constructor sets them once and they never change
 * after; callers read radio and text from the public fields and take the whole row from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_item_radio_textview: a radio button and its text.
 */
public final class DialogItemRadioTextviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RadioButton radio;
    @NonNull
    public final TextView text;

    public DialogItemRadioTextviewBinding(@NonNull LinearLayout root, @NonNull RadioButton radio, @NonNull TextView text) {
        this.root = root;
        this.radio = radio;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the row's LinearLayout.
        return this.root;
    }
}
