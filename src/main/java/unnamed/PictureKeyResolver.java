package unnamed;

/**
 * Contract that resolves a string to a PictureKey.
 */
public interface PictureKeyResolver {
    PictureKey resolve(String str);
}
