package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.localytics.androidx.Localytics;

/**
 * Completion of a Firebase task, chosen by kind. Kind 2 receives the push token and hands it to
 * Localytics.
 */
public final class LocalyticsPushTokenListener implements OnCompleteListener<String> {
    public final int kind;

    public LocalyticsPushTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<String> task) {
        switch (kind) {
            case 2:
                if (task.isSuccessful()) {
                    Localytics.setPushRegistrationId(task.getResult());
                } else {
                    Logger2.warn("the push token can't be retrieved for Localytics!");
                }
                break;
            default:
                break;
        }
    }
}
