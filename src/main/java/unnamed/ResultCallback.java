package unnamed;

import androidx.annotation.NonNull;

/**
 * Single-method callback; implementations may rely on the result never being null.
 */
public interface ResultCallback<R extends bn2> {
    void onResult(@NonNull R result);
}
