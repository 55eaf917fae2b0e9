/*
 * Two feedback vote kinds, each tied to the lowercase string getTypeString returns.
 */
package unnamed;

public enum FeedbackVoteType {
    POSITIVE("positive"),
    NEGATIVE("negative");

    private String feedbackVoteType;

    FeedbackVoteType(String feedbackVoteType) {
        this.feedbackVoteType = feedbackVoteType;
    }

    public String getTypeString() {
        return feedbackVoteType;
    }
}
