/*
 * Wraps one of two static MaterialDynamicColors lookups as a Function over DynamicScheme, so the
 * stored colors and the chosen mode can be passed wherever a scheme-to-value function is expected.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction5 implements Function {

  public final int mode;

  public final MaterialDynamicColors colors;

  public DynamicColorFunction5(MaterialDynamicColors materialDynamicColors, int i) {
    this.mode = i;
    this.colors = materialDynamicColors;
  }

  public final Object apply(Object obj) {
    int i = this.mode;
    MaterialDynamicColors materialDynamicColors = this.colors;
    DynamicScheme dynamicScheme = (DynamicScheme) obj;
    // Mode 0 uses Z1; any other mode uses L1, each given the stored colors and the incoming
    // scheme.
    switch (i) {
      case 0:
        return MaterialDynamicColors.Z1(materialDynamicColors, dynamicScheme);
      default:
        return MaterialDynamicColors.L1(materialDynamicColors, dynamicScheme);
    }
  }
}
