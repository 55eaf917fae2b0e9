package unnamed;

/**
 * The options of the picture source chooser, in the order of its option views, whose tags carry
 * the ordinal: the camera, the gallery, the removal of the picture.
 */
public enum ImageSourceChoice {
    Choice1,
    Choice2,
    Choice3
}
