package unnamed;

/**
 * Common base of the small value classes (records turned into classes): each subclass writes its
 * own equals, hashCode and toString over its fields. It adds no members.
 */
public abstract class BaseValue {
}
