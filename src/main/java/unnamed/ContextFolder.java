/*
 * Folds one coroutine context's elements into an accumulated context, one element per call.
 * Elements that are not CopyableContextElement are added as they are. A copyable element whose key
 * is missing from the holder's context is added as its copyElement() result when preserveElements
 * is set, else as it is. When the key is present, the element's mergeElement() result is added and
 * that key is removed from the holder.
 */
package unnamed;

public final class ContextFolder implements FoldOperation {
    public final ValueHolder holder;

    public final boolean preserveElements;

    public ContextFolder(ValueHolder holder, boolean preserveElements) {
        this.holder = holder;
        this.preserveElements = preserveElements;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        CoroutineContext result = (CoroutineContext) o;
        CoroutineContext.Element element = (CoroutineContext.Element) o2;
        if (!(element instanceof CopyableContextElement)) return result.plus(element);
        // the holder's context shrinks during the fold, so it is read again on each step

        CoroutineContext.Element oldElement = ((CoroutineContext) holder.value).get(element.getKey());
        if (oldElement == null) {
            CopyableContextElement elementParent = (CopyableContextElement) element;
            return result.plus(preserveElements ? elementParent.copyElement() : elementParent);
        } else {
            // Removing the key leaves in the holder only the keys this fold has not matched yet.
            holder.value = ((CoroutineContext) holder.value).minusKey(element.getKey());
            return result.plus(((CopyableContextElement) element).mergeElement());
        }
    }
}
