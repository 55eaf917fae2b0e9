package unnamed;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import lombok.Generated;

public class StepReportingNotification extends NotificationResponse {
    @SerializedName("date")
    public String date;

    @SerializedName("step_count")
    public int stepCount;

    @Override // com.cybemex.gizmoguard.firebase.notifications.NotificationResponse
    @Generated
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StepReportingNotification)) {
            return false;
        }
        StepReportingNotification stepReportingNotification = (StepReportingNotification) o;
        if (!super.equals(o) || this.stepCount != stepReportingNotification.stepCount) {
            return false;
        }
        String str = this.date;
        String str2 = stepReportingNotification.date;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    @Generated
    public final int hashCode() {
        int result = (super.hashCode() * 59) + this.stepCount;
        String str = this.date;
        return (result * 59) + (str == null ? 43 : str.hashCode());
    }

    @Override // com.cybemex.gizmoguard.firebase.notifications.NotificationResponse
    @Generated
    public final String toString() {
        StringBuilder sb = new StringBuilder("StepReportingNotification(date=");
        sb.append(this.date);
        sb.append(", stepCount=");
        return CompositeHelper.appendIntAndString(sb, this.stepCount, ")");
    }
}
