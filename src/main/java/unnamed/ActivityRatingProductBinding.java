/*
 * Inflates the product review screen and looks up its eight child views one after another, each
 * lookup nested inside the success of the previous one. The binding is built only when all eight
 * are found, and the star bar, four ValidatedField inputs, two check boxes and submit button are
 * then fixed for the binding's life. Any gap ends in a NullPointerException naming the first view
 * that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * Holds the views of activity_rating_product: the stars, the review form and its submit button.
 */
public final class ActivityRatingProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final ValidatedField nicknameInput;
    @NonNull
    public final ValidatedField emailInput;
    @NonNull
    public final ValidatedField titleInput;
    @NonNull
    public final ValidatedField reviewInput;
    @NonNull
    public final CheckBox recommendCheckBox;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final Button submitButton;

    public ActivityRatingProductBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
                                        @NonNull ValidatedField nicknameInput, @NonNull ValidatedField emailInput,
                                        @NonNull ValidatedField titleInput, @NonNull ValidatedField reviewInput,
                                        @NonNull CheckBox recommendCheckBox, @NonNull CheckBox termsCheckBox,
                                        @NonNull Button submitButton) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.nicknameInput = nicknameInput;
        this.emailInput = emailInput;
        this.titleInput = titleInput;
        this.reviewInput = reviewInput;
        this.recommendCheckBox = recommendCheckBox;
        this.termsCheckBox = termsCheckBox;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityRatingProductBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the returned tree is
        // detached until the caller places it.
        View view = inflater.inflate(R.layout.activity_rating_product, null, false);
        // missingId is reassigned just before each lookup, so when the chain breaks it still holds
        // the id that failed. For example, if emailInput is absent, the ratingBar and nickname
        // lookups succeed, missingId is R.id.emailInput, and control falls through to the throw.
        int missingId = R.id.ratingBar;
        RatingBar ratingBar = ViewBindings.findChildViewById(view, missingId);
        if (ratingBar != null) {
            missingId = R.id.nicknameInput;
            // The result of findChildViewById is assigned straight to the ValidatedField type. A
            // view with this id but another class would fail here with ClassCastException, not
            // with the missing-view error.
            ValidatedField nicknameInput = ViewBindings.findChildViewById(view, missingId);
            if (nicknameInput != null) {
                missingId = R.id.emailInput;
                ValidatedField emailInput = ViewBindings.findChildViewById(view, missingId);
                if (emailInput != null) {
                    missingId = R.id.titleInput;
                    ValidatedField titleInput = ViewBindings.findChildViewById(view, missingId);
                    if (titleInput != null) {
                        missingId = R.id.reviewInput;
                        ValidatedField reviewInput = ViewBindings.findChildViewById(view, missingId);
                        if (reviewInput != null) {
                            missingId = R.id.recommendCheckBox;
                            CheckBox recommendCheckBox = ViewBindings.findChildViewById(view, missingId);
                            if (recommendCheckBox != null) {
                                missingId = R.id.termsCheckBox;
                                CheckBox termsCheckBox = ViewBindings.findChildViewById(view, missingId);
                                if (termsCheckBox != null) {
                                    missingId = R.id.submitButton;
                                    Button submitButton = ViewBindings.findChildViewById(view, missingId);
                                    if (submitButton != null) {
                                        // Reached only when all eight lookups succeeded. The root
                                        // cast requires a LinearLayout root element.
                                        return new ActivityRatingProductBinding((LinearLayout) view, ratingBar, nicknameInput,
                                                emailInput, titleInput, reviewInput, recommendCheckBox, termsCheckBox, submitButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here. getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
