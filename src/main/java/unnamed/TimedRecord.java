/*
 * Holds an owner, a string id and a timestamp in milliseconds in final fields that only the
 * constructor sets.
 */
package unnamed;

public final class TimedRecord {
    public final RecordOwner owner;
    public final String id;
    public final long timestampMillis;

    public TimedRecord(RecordOwner owner, String id, long timestampMillis) {
        this.owner = owner;
        this.id = id;
        this.timestampMillis = timestampMillis;
    }
}
