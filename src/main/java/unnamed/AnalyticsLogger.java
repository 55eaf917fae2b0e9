/*
 * Contract for recording analytics: a named event with an optional Bundle of extras, or a screen
 * by name.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsLogger {
    void logEvent(@NonNull String str, @Nullable Bundle bundle);

    void logScreen(@NonNull String str);
}
