/*
 * Function that takes a DynamicScheme and returns one color from MaterialDynamicColors, with
 * typeIndex fixed at construction choosing which static accessor is called.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction2 implements Function {
  public final MaterialDynamicColors colors;
  public final int typeIndex;

  public MaterialColorFunction2(MaterialDynamicColors colors, int typeIndex) {
    this.typeIndex = typeIndex;
    this.colors = colors;
  }

  @Override
  public final Object apply(Object scheme) {
    int type = typeIndex;
    MaterialDynamicColors colors = this.colors;
    // Class.cast throws ClassCastException for any argument that isn't a DynamicScheme before a
    // color method runs; null passes through unchanged.
    DynamicScheme schemeInstance = DynamicScheme.class.cast(scheme);

    switch (type) {
      case 0:
        return MaterialDynamicColors.X1(colors, schemeInstance);
      case 1:
        return MaterialDynamicColors.P(colors, schemeInstance);
      case 2:
        return MaterialDynamicColors.I(colors, schemeInstance);
      case 3:
        return MaterialDynamicColors.t0(colors, schemeInstance);
      default:
        // Every typeIndex outside 0 to 3, negatives included, lands here.
        return MaterialDynamicColors.f(colors, schemeInstance);
    }
  }
}
