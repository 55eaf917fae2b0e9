/*
 * Serializable holder for one boolean flag, which Gson maps to and from the JSON key auto_answer;
 * the no-argument constructor leaves it false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoAnswerSettings implements Serializable {
    @SerializedName("auto_answer")
    private boolean autoAnswer;

    public final void setAutoAnswer(boolean z) {
        this.autoAnswer = z;
    }

    public final boolean getAutoAnswer() {
        return this.autoAnswer;
    }

    public AutoAnswerSettings(boolean z) {
        this.autoAnswer = z;
    }

    public AutoAnswerSettings() {
    }
}
