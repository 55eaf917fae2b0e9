/*
 * Registry of model-loader factories keyed by model and data class. A lookup walks the entries in
 * list order and builds a loader from each factory whose registered classes are supertypes of the
 * requested ones. Several matches are combined into a MultiModelLoader that shares the pool. An
 * entry is marked in progress while its factory builds, so a factory that calls back into the
 * registry skips that entry instead of recursing into it. Every public lookup is synchronized on
 * the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ModelLoaderRegistry {
    /**
     * One shared marker instance, which each registry stores as its multiFactory.
     */
    public static final MultiFactoryMarker defaultMultiFactory = new MultiFactoryMarker();
    /**
     * One shared loader, handed out when a nested lookup finds nothing it can build.
     */
    public static final EmptyModelLoader emptyLoader = new EmptyModelLoader();
    public final MultiFactoryMarker multiFactory;
    public final ObjectPools.PoolImpl pool;

    // Entries whose factories are currently building a loader; used to break recursive lookups.
    public final HashSet<LoaderEntry<?, ?>> inProgress = new HashSet<>();
    /**
     * Registered entries; lookups iterate this list, so earlier entries come first in the loaders
     * returned.
     */
    public final ArrayList<LoaderEntry<?, ?>> entries = new ArrayList<>();

    public ModelLoaderRegistry(@NonNull ObjectPools.PoolImpl pool) {
        this.pool = pool;
        this.multiFactory = defaultMultiFactory;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final synchronized <Model, Data> ModelLoader<Model, Data> getLoader(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass
    ) {
        try {
            // Set when any entry is skipped because its factory is mid-build, whether or not that
            // entry's classes would match.
            boolean containsInProgress = false;
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : this.entries) {
                if (this.inProgress.contains(entry)) {
                    containsInProgress = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // Marking the entry before build makes any nested lookup that the factory
                    // makes skip this entry; it is unmarked right after.
                    this.inProgress.add(entry);
                    loaders.add((ModelLoader<Model, Data>) entry.factory.build(this));
                    this.inProgress.remove(entry);
                }
            }
            // Two or more matches are wrapped in one loader, and exactly one is returned as is.
            if (loaders.size() > 1) {
                return new MultiModelLoader<>(loaders, this.pool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (containsInProgress) {
                return (ModelLoader<Model, Data>) (ModelLoader<?, ?>) emptyLoader;
            } else {
                throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + modelClass
                        + " and data: " + dataClass);
            }
        } catch (Throwable th) {
            // On any failure the whole in-progress set is cleared, not just this call's entry, so
            // no entry stays skipped for later lookups.
            this.inProgress.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList<ModelLoader<?, ?>> getLoaders(
            @NonNull Class modelClass) {
        try {
            ArrayList<ModelLoader<?, ?>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : this.entries) {
                if (!this.inProgress.contains(entry)
                        && entry.modelClass.isAssignableFrom(modelClass)) {
                    this.inProgress.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.inProgress.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable th) {
            this.inProgress.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList<Class<?>> getDataClasses(
            @NonNull Class modelClass) {
        ArrayList<Class<?>> arrayList;
        arrayList = new ArrayList<Class<?>>();
        for (LoaderEntry<?, ?> next : this.entries) {
            // Collects the distinct data classes of entries whose model class matches, in entry
            // order; no factory is built, so in-progress entries are included.
            if (!arrayList.contains(next.dataClass) && next.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(next.dataClass);
            }
        }
        return arrayList;
    }

    public static final class MultiFactoryMarker {}

    /**
     * One registration: the model and data classes it answers for, and the factory that builds its
     * loader.
     */
    public static final class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    /**
     * Loader that handles no model and builds no load data.
     */
    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public final boolean handles(@NonNull final Object o) {
            return false;
        }

        @Override
        @Nullable
        public final ModelLoader.LoadData<Object> buildLoadData(@NonNull final Object o, final int n, final int n2, @NonNull final LoadOptions loadOptions) {
            return null;
        }
    }
}
