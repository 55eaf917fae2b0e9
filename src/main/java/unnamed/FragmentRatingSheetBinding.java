/*
 * Builds the rating sheet's binding in one call. inflate creates the layout, adds it to parent if
 * asked, then looks up six required children in a loop and throws a NullPointerException naming
 * the first one not found. The found views reach the constructor by array index, so the ids order
 * must match the constructor's parameter order. inflate casts the root to LinearLayout, and
 * getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * Holds the views of fragment_rating_sheet: the first step (do you enjoy the app?) and the
 * expanded second step (rate it in the store), with their buttons.
 */
public final class FragmentRatingSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View collapsedView;
    @NonNull
    public final View expandedView;
    @NonNull
    public final View yesButton;
    @NonNull
    public final View noButton;
    @NonNull
    public final View rateButton;
    @NonNull
    public final View laterButton;

    public FragmentRatingSheetBinding(@NonNull LinearLayout rootView, @NonNull View collapsedView, @NonNull View expandedView,
                                      @NonNull View yesButton, @NonNull View noButton, @NonNull View rateButton,
                                      @NonNull View laterButton) {
        this.rootView = rootView;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.rateButton = rateButton;
        this.laterButton = laterButton;
    }

    @NonNull
    public static FragmentRatingSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and added afterwards, so the root still gets layout
        // parameters from parent and the inflated view, not parent, is what gets bound.
        View view = inflater.inflate(R.layout.fragment_rating_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The order fixes each view's index: 0 collapsed, 1 expanded, 2 yes, 3 no, 4 rate, 5
        // later. Reordering here without changing the constructor call below swaps the buttons.
        int[] ids = {R.id.collapsedView, R.id.expandedView, R.id.ratingYesButton, R.id.ratingNoButton,
                R.id.ratingRateButton, R.id.ratingLaterButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Stops at the first missing id. For example, if ratingNoButton is absent, index 3
            // throws and the rate and later ids are never looked up; the view may already have
            // been added to parent by then.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentRatingSheetBinding((LinearLayout) view, views[0], views[1], views[2], views[3], views[4], views[5]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
