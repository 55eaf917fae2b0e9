/*
 * STAND-IN, not part of the app: how the video transcoder (FileImageLoader) fits frames into the
 * target size; the app picks PRESERVE_ASPECT_CROP.
 */
package unnamed;

public enum FitMode {
    PRESERVE_ASPECT_FIT,
    PRESERVE_ASPECT_CROP
}
