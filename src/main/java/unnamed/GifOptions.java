/*
 * Declares two option keys for GIF decoding: the decode format, defaulting to
 * DecodeFormat.DEFAULT, and an animation-disable flag, defaulting to false.
 */
package unnamed;

public final class GifOptions {
    public static final OptionKey<DecodeFormat> decodeFormatOption = OptionKey.create(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final OptionKey<Boolean> disableAnimationOption = OptionKey.create(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
