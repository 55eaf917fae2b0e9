/*
 * Deprecated abstract image target that makes onDestroy an empty final method, leaving all other
 * callbacks to subclasses.
 */
package unnamed;

@Deprecated
public abstract class ResourceTarget<Z> implements ImageTarget<Z> {
    @Override
    public final void onDestroy() {
    }
}
