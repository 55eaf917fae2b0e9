package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Generated;

public class TextNotification extends NotificationResponse {

    @SerializedName("text")
    private String text;

    @Override
    @Generated
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextNotification)) {
            return false;
        }
        TextNotification other = (TextNotification) o;
        if (!super.equals(o)) {
            return false;
        }
        String text = this.text;
        String otherText = other.text;
        if (text == null ? otherText != null : !text.equals(otherText)) {
            return false;
        }
        return true;
    }

    @Generated
    public final String getText() {
        return text;
    }

    @Override
    @Generated
    public final int hashCode() {
        int hashCode = super.hashCode();
        String text = this.text;
        return hashCode * 59 + (text == null ? 43 : text.hashCode());
    }

    @Override
    @Generated
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextNotif(text=");
        sb.append(text);
        sb.append(")");
        return sb.toString();
    }
}
