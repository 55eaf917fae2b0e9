/*
 * Concrete ArrayValue with no members of its own.
 */
package unnamed;

public final class SimpleArrayValue extends ArrayValue {
}
