/*
 * Interpolates between two Double values for Android property animation, returning the end and
 * start objects exactly at fractions 1 and 0.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class DoubleEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Double startValue = (Double) obj;
        Double endValue = (Double) obj2;
        if (f == 1.0f) {
            return endValue;
        }
        if (f == 0.0f) {
            return startValue;
        }
        double doubleValue = endValue.doubleValue();
        ArgumentChecks.checkExpressionValueIsNotNull(startValue, "startValue");
        double doubleValue2 = doubleValue - startValue.doubleValue();
        if (doubleValue2 == 0.0d) {
            return startValue;
        }
        // For example, start 2.0, end 6.0 and fraction 0.25 give 0.25 * 4.0 + 2.0 = 3.0.
        return Double.valueOf(f * doubleValue2 + startValue.doubleValue());
    }
}
