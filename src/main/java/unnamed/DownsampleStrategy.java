/*
 * Each nested strategy pairs a scale factor for given source and target sizes with a rescale mode
 * saying whether memory or quality wins. The power-of-two strategies round the ratio to powers of
 * two, while FIT and FILL return exact ratios. AtLeastStrategy builds on FIT, capping it at 1. The
 * shared static instances serve as presets, and option carries the chosen strategy with FILL as
 * its default.
 */
package unnamed;

/**
 * Decides how much an image is scaled when it is decoded for a target size.
 */
public abstract class DownsampleStrategy {
    static {
        new PowerOfTwoQualityStrategy();
        new PowerOfTwoMemoryStrategy();
    }

    public static final FitStrategy FIT = new FitStrategy();

    public static final AtLeastStrategy CENTER_OUTSIDE = new AtLeastStrategy();

    public static final FillStrategy FILL
            = new FillStrategy();

    /**
     * Does not scale the Bitmap after decoding.
     */
    public static final NoneStrategy NONE = new NoneStrategy();

    /**
     * DEFAULT is the same instance as FILL, so comparing either against a chosen strategy by
     * reference gives the same result.
     */
    public static final FillStrategy DEFAULT = FILL;

    /**
     * Option key whose fallback value is DEFAULT, so when no strategy is supplied the FILL
     * behaviour applies.
     */
    public static final OptionKey<DownsampleStrategy> option = OptionKey.create(
            DEFAULT,
            "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    /**
     * FIT reads this constant in both of its methods, so while it stays true FIT returns exact
     * ratios paired with QUALITY.
     */
    public static final boolean qualityFirst = true;

    public abstract float getScaleFactor(int width, int height, int targetWidth, int targetHeight);

    public abstract RescaleMode getRescaleMode(
            int width, int height, int targetWidth, int targetHeight);

    public static final class PowerOfTwoQualityStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            // Integer division truncates both ratios, and the smaller one is taken so the result
            // is never smaller than the target. For example, 1000x800 into 200x200 gives min(4, 5)
            // = 4, so the factor is 1/4. A zero target dimension throws ArithmeticException, and a
            // source smaller than the target gives 0, which maps to 1.
            int minimumDimension = Math.min(height / targetHeight, width / targetWidth);
            return minimumDimension == 0 ? 1f : 1f / Integer.highestOneBit(minimumDimension);
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            return RescaleMode.QUALITY;
        }
    }

    public static final class PowerOfTwoMemoryStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            // Uses the larger exact ratio, rounded up, so both sides fit inside the target. For
            // example, 1000x800 into 300x300 gives max(2.67, 3.33) = 3.33, rounded up to 4.
            // highestOneBit(4) is 4, so the factor is 1/4.
            int exactScaleFactor = (int) Math.ceil(Math.max(
                    (float) height / targetHeight,
                    (float) width / targetWidth));
            // The max with 1 covers an exact factor of 0, where highestOneBit returns 0 and the
            // shift below could never raise it.
            int powerOfTwo = Math.max(1, Integer.highestOneBit(exactScaleFactor));
            // Round up to the next power of two so the image is never larger than the target.
            if (powerOfTwo < exactScaleFactor) {
                powerOfTwo <<= 1;
            }
            return 1f / powerOfTwo;
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            return RescaleMode.MEMORY;
        }
    }

    public static final class FitStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            if (DownsampleStrategy.qualityFirst) {
                // The smaller ratio makes the whole image fit inside the target. For example,
                // 1000x800 into 200x200 gives min(0.2, 0.25) = 0.2, which is 200x160. Values above
                // 1 are possible, which means upscaling.
                return Math.min((float) targetWidth / width, (float) targetHeight / height);
            }
            int maximumDimension = Math.max(height / targetHeight, width / targetWidth);
            return maximumDimension == 0 ? 1f : 1f / Integer.highestOneBit(maximumDimension);
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            if (DownsampleStrategy.qualityFirst) {
                return RescaleMode.QUALITY;
            }
            return RescaleMode.MEMORY;
        }
    }

    public static final class AtLeastStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            // Make sure we don't return a sampling factor larger than 1.
            return Math.min(1f, DownsampleStrategy.FIT.getScaleFactor(width, height, targetWidth, targetHeight));
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            // For example, a 100x100 source and a 200x200 target give FIT 2, capped to 1 here. The
            // mode is then QUALITY, and any real downscale defers to FIT's mode.
            float scaleFactor = getScaleFactor(width, height, targetWidth, targetHeight);
            return scaleFactor == 1f
                    ? RescaleMode.QUALITY
                    : DownsampleStrategy.FIT.getRescaleMode(width, height, targetWidth, targetHeight);
        }
    }

    public static final class FillStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            // The larger ratio makes the image cover the target on both sides. For example,
            // 1000x800 into 200x200 gives max(0.2, 0.25) = 0.25, which is 250x200.
            return Math.max(
                    (float) targetWidth / width,
                    (float) targetHeight / height);
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            return RescaleMode.QUALITY;
        }
    }

    public static final class NoneStrategy extends DownsampleStrategy {
        @Override
        public final float getScaleFactor(int width, int height, int targetWidth, int targetHeight) {
            return 1f;
        }

        @Override
        public final RescaleMode getRescaleMode(int width, int height, int targetWidth, int targetHeight) {
            return RescaleMode.QUALITY;
        }
    }

    /**
     * MEMORY favours a smaller decoded bitmap, and QUALITY keeps the exact ratio.
     */
    public enum RescaleMode {
        MEMORY,
        QUALITY
    }
}
