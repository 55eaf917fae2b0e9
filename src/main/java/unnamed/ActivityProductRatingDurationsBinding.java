/*
 * Inflates the campaign durations screen and resolves its seven child views in one pass before
 * building the binding. The lookups run through an id array and a parallel view array, and the
 * constructor call then reads that array by position and casts each entry to its field type. A
 * missing view stops construction with an exception that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmopal.R;

/**
 * Holds the views of activity_product_rating_durations: the alternate-durations row, the four
 * campaign durations (minutes) and the save button.
 */
public final class ActivityProductRatingDurationsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View alternateRow;
    @NonNull
    public final CheckBox alternateSwitch;
    @NonNull
    public final EnhancedInputEditText firstDurationInput;
    @NonNull
    public final EnhancedInputEditText secondDurationInput;
    @NonNull
    public final EnhancedInputEditText thirdDurationInput;
    @NonNull
    public final EnhancedInputEditText fourthDurationInput;
    @NonNull
    public final Button saveButton;

    public ActivityProductRatingDurationsBinding(@NonNull LinearLayout rootView, @NonNull View alternateRow,
                                                 @NonNull CheckBox alternateSwitch,
                                                 @NonNull EnhancedInputEditText firstDurationInput,
                                                 @NonNull EnhancedInputEditText secondDurationInput,
                                                 @NonNull EnhancedInputEditText thirdDurationInput,
                                                 @NonNull EnhancedInputEditText fourthDurationInput,
                                                 @NonNull Button saveButton) {
        this.rootView = rootView;
        this.alternateRow = alternateRow;
        this.alternateSwitch = alternateSwitch;
        this.firstDurationInput = firstDurationInput;
        this.secondDurationInput = secondDurationInput;
        this.thirdDurationInput = thirdDurationInput;
        this.fourthDurationInput = fourthDurationInput;
        this.saveButton = saveButton;
    }

    @NonNull
    public static ActivityProductRatingDurationsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller attaches the
        // returned tree itself.
        View view = inflater.inflate(R.layout.activity_product_rating_durations, null, false);
        // Order matters here: index i must match the cast applied to views[i] in the constructor
        // call below. For example, index 1 is cast to CheckBox and index 6 to Button, so
        // reordering one list without the other throws ClassCastException.
        int[] ids = {R.id.alternateRow, R.id.alternateSwitch, R.id.firstDurationInput, R.id.secondDurationInput,
                R.id.thirdDurationInput, R.id.fourthDurationInput, R.id.saveButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The first missing view wins. If thirdDurationInput (index 4) is absent, the loop
            // throws at i = 4 and never looks up indices 5 and 6.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // alternateRow stays a plain View, so views[0] needs no cast. The root element must be a
        // LinearLayout.
        return new ActivityProductRatingDurationsBinding((LinearLayout) view, views[0], (CheckBox) views[1],
                (EnhancedInputEditText) views[2], (EnhancedInputEditText) views[3], (EnhancedInputEditText) views[4],
                (EnhancedInputEditText) views[5], (Button) views[6]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
