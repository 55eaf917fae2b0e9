/*
 * Turns an input into a value chosen by the kind fixed at construction. This lets one Function
 * class stand in for several MaterialDynamicColors lookups on a DynamicScheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.OptionalInt;
import java.util.function.Function;

public final class DynamicColorFunction10 implements Function {
   public final int kind;

   public DynamicColorFunction10(int kind) {
      this.kind = kind;
   }

   public final Object apply(Object input) {
      int i = this.kind;
      Object result = input;
      // Kinds 0 to 6 expect a DynamicScheme. Any other kind expects an Integer and wraps it, so
      // kind 9 with input 42 yields OptionalInt.of(42). An input of the wrong type throws
      // ClassCastException.
      switch (i) {
         case 0:
            result = MaterialDynamicColors.h0((DynamicScheme)input);
            break;
         case 1:
            result = MaterialDynamicColors.n1((DynamicScheme)input);
            break;
         case 2:
            result = MaterialDynamicColors.q((DynamicScheme)input);
            break;
         case 3:
            result = MaterialDynamicColors.s((DynamicScheme)input);
            break;
         case 4:
            result = MaterialDynamicColors.a1((DynamicScheme)input);
            break;
         case 5:
            result = MaterialDynamicColors.E((DynamicScheme)input);
            break;
         case 6:
            result = MaterialDynamicColors.S0((DynamicScheme)input);
            break;
         default:
            result = OptionalInt.of((Integer)input);
      }

      return result;
   }
}
