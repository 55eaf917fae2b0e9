/*
 * A final subclass of BaseType with an empty body that adds nothing.
 */
package unnamed;

public final class NoopBase extends BaseType {}
