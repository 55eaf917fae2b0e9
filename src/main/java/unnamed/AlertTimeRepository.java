package unnamed;

import android.content.Context;

/**
 * The kid's alerts card's helper over the alert times, made for the card's context.
 */
public final class AlertTimeRepository {
    public final Context context;

    public AlertTimeRepository(Context context) {
        this.context = context;
    }
}
