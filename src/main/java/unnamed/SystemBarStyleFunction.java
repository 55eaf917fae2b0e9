package unnamed;

import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

public final class SystemBarStyleFunction implements SqlFunction {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Resources. Any other type throws ClassCastException.
        return ((SystemBarStyle.Companion) null).c((Resources) obj);
    }
}
