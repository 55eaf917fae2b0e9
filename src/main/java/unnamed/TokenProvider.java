/*
 * Token source with a nullable cached token, a clear call and an asynchronous token request.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    @Nullable
    String getCachedToken();

    void clear();

    @NonNull
    Task<String> requestToken();
}
