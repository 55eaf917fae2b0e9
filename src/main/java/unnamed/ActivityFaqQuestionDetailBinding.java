/*
 * Binds the FAQ answer screen: inflate builds activity_faq_question_detail without a parent and
 * keeps its root and question text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding of activity_faq_question_detail: the question above the answer's container.
 */
public final class ActivityFaqQuestionDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The only child view bound; any other view in the layout must be found through rootView.
     */
    @NonNull
    public final TextView questionText;

    public ActivityFaqQuestionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText) {
        this.rootView = rootView;
        this.questionText = questionText;
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_faq_question_detail, null, false);
        // The root must be a LinearLayout or the cast throws; only the question text is looked up
        // by id.
        return new ActivityFaqQuestionDetailBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.questionText));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
