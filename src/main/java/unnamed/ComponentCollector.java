/*
 * Copies the components a ComponentRegistrar returns into a new list, in the same order, replacing
 * each component that has a name with a copy whose factory is a TracedTask built from that name
 * and the original component.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects and processes components provided by {@link ComponentRegistrar}.
 */
public final class ComponentCollector {

    /**
     * Returns the components provided by {@link ComponentRegistrar}, rebuilding each named one
     * with a new factory.
     */
    public final List<Component<?>> collectComponents(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component<?> originalComponent : registrar.getComponents()) {
            String componentName = originalComponent.name;
            // Components with a null name are added as they are, keeping their own factory.
            if (componentName != null) {
                Component<?> tempComponent = originalComponent;

                TracedTask tracingFactory = new TracedTask(componentName, originalComponent);
                // Every other field is carried over, so interfaces, dependencies, instantiation,
                // type and published events stay the same and only creation goes through the
                // TracedTask.
                originalComponent =
                        new Component<>(
                                componentName,
                                tempComponent.interfaces,
                                tempComponent.dependencies,
                                tempComponent.instantiation,
                                tempComponent.type,
                                tracingFactory,
                                tempComponent.publishedEvents);
            }
            components.add(originalComponent);
        }
        return components;
    }
}
