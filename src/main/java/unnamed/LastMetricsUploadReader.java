/*
 * Reads `last_metrics_upload_ms` from the global state table and returns a `TimeRange` from that
 * value to the timestamp given at construction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastMetricsUploadReader implements EventStore.Function {
    public final long timestamp;

    public LastMetricsUploadReader(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object database) {
        long timestamp = this.timestamp;
        Cursor cursor = ((SQLiteDatabase)database).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

        try {
            // Only the first row is read, because of `LIMIT 1`. The finally block closes the
            // cursor even if reading throws.
            cursor.moveToNext();
            long lastUpload = cursor.getLong(0);
            return new TimeRange(lastUpload, timestamp);
        } finally {
            cursor.close();
        }
    }
}
