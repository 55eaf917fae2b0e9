package unnamed;

/**
 * Implementations map a string to its PictureKey. What an unknown string yields depends on the
 * implementation.
 */
public interface ConfigResolver {
    PictureKey resolve(String str);
}
