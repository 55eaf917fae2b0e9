package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for view_frequency_slider: the seek bar, its value text and the low, medium and high
 * labels (text1, text2, text3).
 */
public final class FrequencyViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView lowLabel;

    @NonNull
    public final TextView mediumLabel;

    @NonNull
    public final TextView highLabel;

    public FrequencyViewBinding(@NonNull LinearLayout root, @NonNull AppCompatSeekBar seekBar, @NonNull TextView subText, @NonNull TextView lowLabel, @NonNull TextView mediumLabel, @NonNull TextView highLabel) {
        this.root = root;
        this.seekBar = seekBar;
        this.subText = subText;
        this.lowLabel = lowLabel;
        this.mediumLabel = mediumLabel;
        this.highLabel = highLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
