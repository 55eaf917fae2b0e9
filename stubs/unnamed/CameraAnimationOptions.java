/*
 * STAND-IN, not the library: Mapbox Maps v10 camera animation plugin's animation options (R8 merged it into the
 * app under this name). The plugin is not served; the duration is kept for the camera stand-in.
 */
package unnamed;

/**
 * How a camera change is animated: its duration in ms.
 */
public class CameraAnimationOptions {
    public final Long duration;

    CameraAnimationOptions(Long duration) {
        this.duration = duration;
    }

    public static class Builder {
        private Long duration;

        public Builder duration(Long duration) { this.duration = duration; return this; }

        public CameraAnimationOptions build() {
            return new CameraAnimationOptions(duration);
        }
    }
}
