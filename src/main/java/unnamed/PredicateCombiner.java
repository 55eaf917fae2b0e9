/*
 * Fold step that stays true once any element is a MatchingElement: false with a MatchingElement
 * gives true, and true stays true.
 */
package unnamed;

public final class PredicateCombiner implements FoldOperation {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean accumulated = (Boolean) obj;
        ElementContext.Element element = (ElementContext.Element) obj2;
        return Boolean.valueOf(accumulated || (element instanceof MatchingElement));
    }
}
