package unnamed;

// Keeps the first state element found while folding over a context.
public final class ValueResolver implements FoldOperation {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThreadStateElement found = (ThreadStateElement) obj;
        TaskContext.ContextElement contextElement = (TaskContext.ContextElement) obj2;
        // Once an element has been found it is returned unchanged, so the first match wins. The
        // result is null if the context has none.
        if (found != null) {
            return found;
        }
        if (contextElement instanceof ThreadStateElement) {
            return (ThreadStateElement) contextElement;
        }
        return null;
    }
}
