/*
 * Bridges Mapbox's style-loaded callback to a StyleHandler, checking the style argument with
 * ArgumentChecks before passing it to invoke.
 */
package unnamed;

import com.mapbox.maps.Style;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final StyleHandler callback;

    public StyleLoadedListener(StyleHandler styleHandler) {
        this.callback = styleHandler;
    }

    @Override // com.mapbox.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style style) {
        ArgumentChecks.checkParameterNotNull(style, "style");
        this.callback.invoke(style);
    }
}
