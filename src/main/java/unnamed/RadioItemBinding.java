/*
 * View binding for a radio choice row. It holds a linear layout root plus a radio button and a
 * title text view, all supplied non-null by the caller.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView titleView;

    public RadioItemBinding(@NonNull LinearLayout linearLayout, @NonNull RadioButton radioButton, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.radioButton = radioButton;
        this.titleView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The linear layout passed first is the root view.
        return this.rootView;
    }
}
