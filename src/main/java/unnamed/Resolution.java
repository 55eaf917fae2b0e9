/*
 * Preset resolutions, each with a Size and an integer key. getKeyValue and fromKeyValue(Integer)
 * round-trip the two real presets.
 */
package unnamed;

import android.util.Size;

public enum Resolution {
  UNKNOWN(0, 0),
  W320H360(320, 360),
  W640H720(640, 720);

  final Size _res;

  Resolution(int width, int height) {
    _res = new Size(width, height);
  }

  /**
   * Width and height must both match exactly: 640x720 gives W640H720, while 640x480 or null gives
   * UNKNOWN.
   */
  public static Resolution fromKeyValue(Size presetQuality) {
    if (presetQuality == null) {
      return UNKNOWN;
    }
    if (presetQuality.getWidth() == W320H360._res.getWidth() && presetQuality.getHeight() == W320H360._res.getHeight()) {
      return W320H360;
    }
    if (presetQuality.getWidth() == W640H720._res.getWidth() && presetQuality.getHeight() == W640H720._res.getHeight()) {
      return W640H720;
    }
    return UNKNOWN;
  }

  public static Resolution getDefault() {
    return W320H360;
  }

  public Integer getKeyValue() {
    switch (this) {
      case W320H360:
        return 0;
      case W640H720:
        return 1;
    }
    // Reached only for UNKNOWN, which has no key.
    return null;
  }

  public Size getResolution() {
    return _res;
  }

  public static Resolution fromKeyValue(Integer presetQuality) {
    // Null or 0 gives W320H360; any other value, even a negative one, gives W640H720.
    if (presetQuality == null || presetQuality == 0) {
      return W320H360;
    }
    return W640H720;
  }
}
