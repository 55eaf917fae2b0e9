/*
 * Immutable settings for an event store: a storage cap, load batch size, critical-section timeout,
 * per-row blob limit and cleanup age, with value equality over all five fields.
 */
package unnamed;

public final class EventStoreConfig {

    /**
     * By parameter position: storage cap 10485760 bytes (10 x 1024 x 1024), batch size 200,
     * timeout 10000 ms, blob limit 81920 per row, cleanup age 604800000.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 81920, 604800000L);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The parameter order differs from the field order, with the blob limit fourth and the cleanup
     * age last, so positional calls must follow this signature and not the field list.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, int maxBlobByteSizePerRow, long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig other = (EventStoreConfig) obj;
        // All five fields must match, read from the other instance through its getters.
        if (this.maxStorageSizeInBytes == other.getMaxStorageSizeInBytes() && this.loadBatchSize == other.getLoadBatchSize()
                && this.criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
                && this.eventCleanUpAge == other.getEventCleanUpAge() && this.maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long storageSize = this.maxStorageSizeInBytes;
        // Fields are folded in the order storage, batch size, timeout, cleanup age, blob limit,
        // multiplying by 1000003 between steps. Each long is reduced to an int by XOR-ing its high
        // and low 32 bits, so configs that are equal under equals give equal hashes.
        int hash = ((((int) (storageSize ^ storageSize >>> 32) ^ 1000003) * 1000003 ^ this.loadBatchSize) * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ (hash ^ (int) (cleanUpAge >>> 32 ^ cleanUpAge)) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        sb.append(this.maxBlobByteSizePerRow);
        sb.append("}");
        return sb.toString();
    }
}
