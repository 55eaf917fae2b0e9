/*
 * Abstract base type that adds no members to ParcelableBase.
 */
package unnamed;

public abstract class AbstractBase extends ParcelableBase {}
