package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.norveno.shared.widget.concentric_circles.ProgressGlyph;

/** The waiting pulse: the glyph's rings grow from its start radius out to its end radius. */
public final class PulseAnimation extends Animation {

    public final ProgressGlyph glyph;

    public PulseAnimation(ProgressGlyph glyph) {
        this.glyph = glyph;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float start = glyph.get_startRadius();
        glyph.set_radius(start + (glyph.get_endRadius() - start) * interpolatedTime);
        glyph.invalidate();
    }
}
