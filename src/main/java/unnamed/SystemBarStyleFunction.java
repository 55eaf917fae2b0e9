/*
 * A Kotlin Function1 that passes its Resources argument to c on SystemBarStyle.Companion and
 * returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.res.Resources;

import androidx.activity.SystemBarStyle;

public final class SystemBarStyleFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((SystemBarStyle.Companion) null).c((Resources) obj);
    }
}
