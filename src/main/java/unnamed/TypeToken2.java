/*
 * Deprecated generic type marker with one empty nested Boolean subclass.
 */
package unnamed;

@Deprecated
public abstract class TypeToken2<T> {

    @Deprecated
    public static final class BooleanToken extends TypeToken2<Boolean> {
    }
}
