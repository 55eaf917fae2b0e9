/*
 * Final subclass of BaseModel2 that adds no members of its own.
 */
package unnamed;

public final class ExtendedBase
        extends BaseModel2 {}
