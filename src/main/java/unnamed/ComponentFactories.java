/*
 * Builds component descriptors for LibraryVersionBase, both with builder type 1. One wraps a fixed
 * name and type in a LibraryVersion behind a DelegatingCallback of kind 3. The other declares a
 * required Context dependency and gives the name and the provider to a ContextProvider factory.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactories {
    public static Component<?> createValueComponent(String name, String type)
    {
        final LibraryVersion v = new LibraryVersion(name, type);
        final Component.ComponentBuilder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.factory = new DelegatingCallback(v, 3);
        return builder.build();
    }

    public static Component<?> createContextComponent(String name, ContextNameProvider<Context> contextNameProvider)
    {
        final Component.ComponentBuilder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        final DependencyRequirement<Context> dependency = DependencyRequirement.required(Context.class);
        builder.add(dependency);
        builder.factory = new ContextProvider(name, contextNameProvider);
        return builder.build();
    }

    /**
     * Computes a string from a Context for the context-based component.
     */
    public interface ContextNameProvider<T>
    {
        String provideName(Context context);
    }
}
