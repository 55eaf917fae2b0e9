/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures plugin's manager of gesture detectors (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in only stands for the manager the detectors are given.
 */
package unnamed;

/**
 * The manager of the map's gesture detectors.
 */
public class TouchListener {
}
