package unnamed;

import android.content.Context;

/**
 * Callback for a background save or delete: the task calls onError with null when it succeeded and
 * with the failure otherwise. It holds the context it was made for.
 */
public abstract class ErrorObserver {
    public final Context context;

    public ErrorObserver(Context context) {
        this.context = context;
    }

    public abstract void onError(Throwable error);
}
