package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;
import com.norveno.shared.helpers.DateTime;

import java.util.List;

/**
 * Personal-information tracking: while a collect season is open (the manage information screen
 * opens one for 30 minutes), privacy events are sent to GPALS with the account's details.
 */
public final class PrivacyEventTracker {
    /** End of the current collect season in epoch seconds; 0 while none was started. */
    public static long collectSeasonEnd;

    public static boolean isEnabled() {
        return DateTime.getTrueEpochTime() < collectSeasonEnd;
    }

    public static boolean isConnected() {
        return isEnabled();
    }

    public static void log(PrivacyEvent event) {
        track(event);
    }

    public static void logEvent(PrivacyEvent event) {
        track(event);
    }

    public static void submit(List<?> events) {
        track(events.toArray(new PrivacyEvent[0]));
    }

    /**
     * The events are sent together on a background thread.
     */
    public static void track(PrivacyEvent... events) {
        AccountProfileEntity account = GizmoApp.instance.accountProfile;
        BackgroundExecutors.getExecutor().execute(() -> new GetPersonalInfoCommand(account, events).call());
    }
}
