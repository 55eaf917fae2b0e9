/*
 * Holds the views of a filter row that has a radio button: the LinearLayout root, the RadioButton,
 * an inner LinearLayout container and a title TextView. The constructor stores each parameter in
 * its field in order, with no checks, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotifFilterItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;


    public NotifFilterItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull RadioButton radioBtn,
                                   @NonNull LinearLayout containerLay,
                                   @NonNull TextView labelTv

    ) {
        this.rootView = rootView;
        this.radioButton = radioBtn;
        this.container = containerLay;
        this.titleText = labelTv;

    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
