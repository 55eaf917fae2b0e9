/*
 * Single-method callback that is handed a non-null ConnectionError.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OnConnectionFailedListener {

    void onConnectionFailed(@NonNull ConnectionError error);
}
