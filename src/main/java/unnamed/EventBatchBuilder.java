/*
 * Collects events and their timestamps into one batch. addEvent returns false without adding the
 * event when it falls in a different bucket from the first event, or when it would push the summed
 * zzcn() size to the MAX_BATCH_SIZE limit or past it. After a successful add, it returns false
 * once the batch holds MAX_EVENTS_PER_BATCH events.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;
import com.google.android.gms.internal.measurement.zzid;

import java.util.ArrayList;

public final class EventBatchBuilder {
    public final ObjectChecks service;
    public ArrayList events;
    /**
     * Runs parallel to events: entry i is the timestamp passed with event i.
     */
    public ArrayList timestamps;
    public long totalSize;
    public zzid batchMetadata;

    public EventBatchBuilder(ObjectChecks objectChecks) {
        this.service = objectChecks;
    }

    public final boolean addEvent(long timestamp, zzhs event) {
        Preconditions2.checkNotNull(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // Buckets are zzf() / 3,600,000 using integer division. For example, 7,200,000 and
        // 10,799,999 both give 2 and can share a batch, while 10,800,000 gives 3 and is refused.
        if (!this.events.isEmpty() && ((zzhs) this.events.get(0)).zzf() / 1000 / 60 / 60 != event.zzf() / 1000 / 60 / 60) {
            return false;
        }

        long newSize = this.totalSize + ((long) event.zzcn());
        ObjectChecks service = this.service;

        // With the flag on, the first event of a batch is accepted regardless of its size
        if (service.getConfig().isEnabled(null, Flags.BATCH_LIMIT_FLAG)) {
            if (!this.events.isEmpty()) {
                service.getConfig();
                // A negative limit is clamped to 0. A new total exactly equal to the limit is
                // still refused.
                if (newSize >= Math.max(0, ((Integer) Flags.MAX_BATCH_SIZE.get(null)).intValue())) {
                    return false;
                }
            }
        } else {
            service.getConfig();
            if (newSize >= Math.max(0, ((Integer) Flags.MAX_BATCH_SIZE.get(null)).intValue())) {
                return false;
            }
        }

        this.totalSize = newSize;
        this.events.add(event);
        this.timestamps.add(timestamp);

        int size = this.events.size();
        service.getConfig();
        // The limit is at least 1. With a limit of 3, the third event is stored but the call
        // returns false, so false can mean either "refused" or "stored, batch now full".
        return size < Math.max(1, ((Integer) Flags.MAX_EVENTS_PER_BATCH.get(null)).intValue());
    }
}
