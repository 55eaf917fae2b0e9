/*
 * Declares hooks for handling an Intent, handling a JobParameters job and deciding whether to
 * reschedule.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    void handleIntent(Intent intent);

    boolean shouldReschedule(int i);

    void handleJob(JobParameters parameters);
}
