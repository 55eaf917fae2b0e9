/*
 * Two feedback kinds, each carrying the lowercase string that getTypeString returns for it.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum FeedbackType {
    HELPFULNESS("helpfulness"), INAPPROPRIATE("inappropriate");
    private String feedbackType;

    FeedbackType(@NonNull String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getTypeString() {
        return feedbackType;
    }
}
