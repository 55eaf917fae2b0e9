/*
 * STAND-IN, not the library: the Mapbox Maps v10 gestures settings interface (R8 merged it into the app under
 * this name). The SDK is not served and its renderer is native; this plain stand-in names the settings the app's settings base sets.
 */
package unnamed;

/**
 * The gesture settings: each clear method turns one gesture off, the set methods turn one on or off.
 */
public interface FlagSettable {
    void clearLoadingFlag();

    void clearEnabledFlag();

    void clearVisibleFlag();

    void clearSelectedFlag();

    void clearDirtyFlag();

    void clearCheckedFlag();

    void clearExpandedFlag();

    void clearHiddenFlag();

    void clearPinnedFlag();

    void clearRefreshFlag();

    void setConnectedFlag(boolean val);

    void setMutedFlag(boolean val);

    void clearAnimatingFlag();
}
