/*
 * Builds a shared registry once, at class load, that maps ProviderMap, ConfigHolder and
 * EventRecord to their encoders; subclasses supply a ConfigHolder.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProviderMap {
    public static final df2 registry;

    public abstract ConfigHolder getProvider();

    static {
        HashMap encoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        encoders.put(ProviderMap.class, yi.a);
        valueEncoders.remove(ProviderMap.class);
        encoders.put(ConfigHolder.class, ConfigHolderEncoder.INSTANCE);
        valueEncoders.remove(ConfigHolder.class);
        encoders.put(EventRecord.class, EventRecordEncoder.INSTANCE);
        valueEncoders.remove(EventRecord.class);
        // Both maps are copied into new HashMaps before they are handed over.
        registry = new df2(new HashMap<>(encoders), new HashMap<>(valueEncoders), ((df2.a) null).a);
    }
}
