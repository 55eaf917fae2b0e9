/*
 * Immutable event value that pairs a payload, a required priority and an optional productData,
 * with value-based equality. The constructor rejects a null priority. equals, hashCode and
 * toString all treat a null productData as a valid state.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class EventRecord2<T> {
    public final ConfigHolder payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Only priority is null-checked; payload is stored as given and is dereferenced later by
     * equals and hashCode.
     */
    public EventRecord2(ConfigHolder configHolder, Priority priority, @Nullable ProductData productData) {
        this.payload = configHolder;
        if (priority != null) {
            this.priority = priority;
            this.productData = productData;
        } else {
            throw new NullPointerException("Null priority");
        }
    }

    @Nullable
    public final ProductData getProductData() {
        return this.productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord2) {
            EventRecord2 eventRecord2 = (EventRecord2) obj;
            eventRecord2.getClass();
            if (this.payload.equals(eventRecord2.payload) && this.priority.equals(eventRecord2.priority)) {
                ProductData productData = this.productData;
                // Two records whose productData are both null are equal on that field.
                return productData == null ? eventRecord2.getProductData() == null : productData.equals(eventRecord2.getProductData());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes payload, then priority, then productData using multiplier 1000003 and XOR; a null
        // productData contributes 0.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return hashCode ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        // The code part is always printed as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + String.valueOf(this.priority) + ", productData=" + String.valueOf(this.productData) + "}";
    }
}
