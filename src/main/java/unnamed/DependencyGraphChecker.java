/*
 * Checks a list of components for duplicate providers and dependency cycles. It first maps each
 * provided type key to the nodes that supply it, keeping a separate key for set-style provision.
 * It then links nodes along requirements whose c field is 0. Finally it repeatedly removes nodes
 * whose dependencies set is empty. If fewer nodes are removed than there are components, it throws
 * DependencyCycleException listing the nodes still linked both ways.
 */
package unnamed;

import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyGraphChecker {

    /**
     * Two keys are equal only when both type and isSet match, so the same type offered singly and
     * as a set maps to two separate provider sets.
     */
    public static final class ComponentKey {
        public final boolean isSet;
        public final mg2<?> type;

        public ComponentKey(mg2<?> qualifiedTypeKey, boolean isSet) {
            this.type = qualifiedTypeKey;
            this.isSet = isSet;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof ComponentKey) && ((ComponentKey) obj).type.equals(this.type) && ((ComponentKey) obj).isSet == this.isSet;
        }

        @Override
        public final int hashCode() {
            // The hash combines type and isSet, the same two fields equals compares, so equal keys
            // always hash alike.
            return ((this.type.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.isSet).hashCode();
        }
    }

    /**
     * For a requirement of node A met by provider P, validate adds P to A.dependents and A to
     * P.dependencies, so dependencies here holds the nodes that require this one.
     */
    public static final class ComponentNode {
        public final p10<?> component;
        public final HashSet<ComponentNode> dependents = new HashSet<>();
        public final HashSet<ComponentNode> dependencies = new HashSet<>();

        public ComponentNode(p10<?> component) {
            this.component = component;
        }
    }

    /**
     * Builds the dependency graph of the given components and throws a {@link DependencyCycleException}
     * if the components depend on each other in a cycle.
     */
    public static void validate(ArrayList arrayList) {
        HashMap<ComponentKey, Set<ComponentNode>> hashMap = new HashMap<>(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            p10<?> component = (p10<?>) it.next();
            ComponentNode componentNode = new ComponentNode(component);
            for (mg2<?> qualifiedTypeKey : component.b) {
                // A component with e equal to 0 provides a single value, and any other e marks its
                // keys as set-style, where many providers may share one key.
                ComponentKey componentKey = new ComponentKey(qualifiedTypeKey, !(component.e == 0));
                if (!hashMap.containsKey(componentKey)) {
                    hashMap.put(componentKey, new HashSet<>());
                }
                Set set = hashMap.get(componentKey);
                // Example: two components both providing type T with e equal to 0; the first fills
                // the set for (T, false), and the second finds it non-empty and throws "Multiple
                // components provide T.".
                if (!set.isEmpty() && component.e == 0) {
                    throw new IllegalArgumentException("Multiple components provide " + qualifiedTypeKey + ".");
                }
                set.add(componentNode);
            }
        }
        for (Set<ComponentNode> set2 : hashMap.values()) {
            for (ComponentNode componentNode2 : set2) {
                for (cf0 dependencyRequirement : componentNode2.component.c) {
                    // Only requirements with c equal to 0 create edges; all others are ignored by
                    // the cycle check.
                    if (dependencyRequirement.c == 0) {
                        // The looked-up key is set-style when the requirement's b is 2; a
                        // requirement with no registered provider is skipped without error.
                        ComponentKey componentKey2 = new ComponentKey(dependencyRequirement.a, dependencyRequirement.b == 2);
                        if (hashMap.containsKey(componentKey2)) {
                            for (ComponentNode componentNode3 : hashMap.get(componentKey2)) {
                                componentNode2.dependents.add(componentNode3);
                                componentNode3.dependencies.add(componentNode2);
                            }
                        }
                    }
                }
            }
        }
        // Merging the sets removes repeats, so a node that provides several types is counted once.
        HashSet<ComponentNode> hashSet = new HashSet<>();
        for (Set<ComponentNode> set3 : hashMap.values()) {
            hashSet.addAll(set3);
        }
        HashSet<ComponentNode> hashSet2 = new HashSet<>();
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            ComponentNode componentNode4 = (ComponentNode) it2.next();
            // The starting nodes are those no other component requires.
            if (componentNode4.dependencies.isEmpty()) {
                hashSet2.add(componentNode4);
            }
        }
        // Counts the nodes removed; it reaches the component count only when every node can be
        // peeled off.
        int i = 0;
        while (!hashSet2.isEmpty()) {
            ComponentNode componentNode5 = (ComponentNode) hashSet2.iterator().next();
            hashSet2.remove(componentNode5);
            i++;
            Iterator it3 = componentNode5.dependents.iterator();
            while (it3.hasNext()) {
                ComponentNode componentNode6 = (ComponentNode) it3.next();
                // Dropping the removed node from each linked node's set may leave that set empty,
                // which queues the node for removal too.
                componentNode6.dependencies.remove(componentNode5);
                if (componentNode6.dependencies.isEmpty()) {
                    hashSet2.add(componentNode6);
                }
            }
        }
        // Example: A requires B, so A has empty dependencies and is removed first (i=1). That
        // empties B's set, B is removed (i=2), and 2 equals the size, so nothing is thrown. If A
        // and B require each other, neither starts empty, i stays 0 and the exception is thrown.
        if (i != arrayList.size()) {
            ArrayList arrayList2 = new ArrayList();
            for (ComponentNode componentNode7 : hashSet) {
                // Nodes still holding entries in both sets after peeling are reported as the
                // cycle.
                if (!componentNode7.dependencies.isEmpty() && !componentNode7.dependents.isEmpty()) {
                    arrayList2.add(componentNode7.component);
                }
            }
            throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()));
        }
    }
}
