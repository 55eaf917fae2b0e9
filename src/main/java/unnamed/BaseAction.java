package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An HTTP callback that runs its action when the request fails or the server refuses it; a
 * successful response is only closed.
 */
public final class BaseAction implements Callback {
    public final Runnable onError;

    public BaseAction(Runnable onError) {
        this.onError = onError;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        onError.run();
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            if (!response.isSuccessful()) {
                onError.run();
            }
        } finally {
            response.close();
        }
    }
}
