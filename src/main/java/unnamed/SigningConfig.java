/*
 * Annotation type with no elements. Its nested enum lists three signing modes: DEFAULT, SIGNED and
 * FIXED.
 */
package unnamed;

public @interface SigningConfig {
    enum SigningMode {
        DEFAULT,
        SIGNED,
        FIXED,
    }
}
