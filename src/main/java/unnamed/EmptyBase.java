/*
 * A final subclass of BaseType that declares no members of its own.
 */
package unnamed;

public final class EmptyBase extends BaseType {}
