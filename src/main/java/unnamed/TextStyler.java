package unnamed;

import android.view.View;

import androidx.annotation.StyleRes;

/** Applies a style resource to a view already laid out; hands on to {@link ViewStyleApplier}. */
public final class TextStyler {

    private final ViewStyleApplier applier;

    public TextStyler(View view) {
        this.applier = new ViewStyleApplier(view);
    }

    public static TextStyler of(View view) {
        return new TextStyler(view);
    }

    public static TextStyler from(View view) {
        return new TextStyler(view);
    }

    public void apply(@StyleRes int styleRes) {
        applier.applyStyle(styleRes);
    }

    public void applyStyle(@StyleRes int styleRes) {
        applier.applyStyle(styleRes);
    }

    public void setStyle(@StyleRes int styleRes) {
        applier.applyStyle(styleRes);
    }
}
