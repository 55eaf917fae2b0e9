/*
 * View binding that holds a row's root LinearLayout, its radio button, an inner LinearLayout
 * container and a title text, all non-null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    public RadioItemBinding2(@NonNull LinearLayout root,
            @NonNull RadioButton radioButton, @NonNull LinearLayout container,
            @NonNull TextView titleText) {
        this.root = root;
        this.radioButton = radioButton;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
