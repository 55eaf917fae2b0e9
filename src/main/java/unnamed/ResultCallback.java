/*
 * Callback interface that is handed a non-null result of type R.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;

public interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
