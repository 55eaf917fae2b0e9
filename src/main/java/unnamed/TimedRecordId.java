/*
 * Pairs a timestamp with an optional boxed record id. The three nested subclasses add no state and
 * only mark the record as audio, video or image, so callers can tell the kind by type.
 */
package unnamed;

public class TimedRecordId {
    public final long timestamp;
    /**
     * May be null.
     */
    public final Long recordId;

    public TimedRecordId(long timestamp, Long recordId) {
        this.timestamp = timestamp;
        this.recordId = recordId;
    }

    public static final class AudioRecord extends TimedRecordId {
        public AudioRecord(long timestamp, Long recordId) {
            super(timestamp, recordId);
        }
    }

    public static final class VideoRecord extends TimedRecordId {
        public VideoRecord(long timestamp, Long recordId) {
            super(timestamp, recordId);
        }
    }

    public static final class ImageRecord extends TimedRecordId {
        public ImageRecord(long timestamp, Long recordId) {
            super(timestamp, recordId);
        }
    }
}
