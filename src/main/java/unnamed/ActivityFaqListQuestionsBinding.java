/*
 * Binds the FAQ question list screen: inflate builds activity_faq_list_questions, finds the title,
 * header and list by id and stores them with the root. The root LinearLayout is what getRoot hands
 * back for the caller to attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding of activity_faq_list_questions: the device's title, the header and the question
 * list.
 */
public final class ActivityFaqListQuestionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView headerText;
    /**
     * Its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView questionsList;

    public ActivityFaqListQuestionsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                           @NonNull TextView headerText, @NonNull RecyclerView questionsList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerText = headerText;
        this.questionsList = questionsList;
    }

    @NonNull
    public static ActivityFaqListQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places getRoot() itself.
        View root = inflater.inflate(R.layout.activity_faq_list_questions, null, false);
        // The root must be a LinearLayout or the cast throws; the three views are passed in the
        // constructor's order: title, header, list.
        return new ActivityFaqListQuestionsBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.titleText),
                ViewBindings.findChildViewById(root, R.id.headerText),
                ViewBindings.findChildViewById(root, R.id.questionsList));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
