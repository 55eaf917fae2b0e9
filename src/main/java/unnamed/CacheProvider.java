/*
 * Builds a new DataCollectionConfig on every get() call from the stored Context, the registry's
 * key and the ConfigSource component the registry holds, so no instance is kept between calls.
 */
package unnamed;

import android.content.Context;

public final class CacheProvider implements Provider2 {
    public final ComponentRegistry owner;
    public final Context context;

    public CacheProvider(ComponentRegistry owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object get() {
        ComponentRegistry owner = this.owner;
        return new DataCollectionConfig(this.context, owner.getKey(), owner.components.get(ConfigSource.class));
    }
}
