/*
 * Abstract contract for a record that supplies a label and start and end times in milliseconds.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class AbstractSessionRecord {
    @NonNull
    public abstract String getLabel();

    @NonNull
    public abstract long getStartMillis();

    @NonNull
    public abstract long getEndMillis();
}
