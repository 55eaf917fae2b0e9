/*
 * Wraps a single ParcelableEntry in a final field.
 */
package unnamed;

public final class ProviderHolder {
    public final ParcelableEntry provider;

    public ProviderHolder(ParcelableEntry provider) {
        this.provider = provider;
    }
}
