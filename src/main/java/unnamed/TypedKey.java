/*
 * Equality requires the other object to be a TypedKey before KeyBase's comparison applies.
 */
package unnamed;

public final class TypedKey extends KeyBase<TypedKey> {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypedKey) && super.equals(obj);
    }
}
