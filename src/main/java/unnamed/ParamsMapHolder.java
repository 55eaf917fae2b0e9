/*
 * A MapHolderBase subclass that adds nothing beyond its own distinct type.
 */
package unnamed;

public final class ParamsMapHolder extends MapHolderBase {
}
