/*
 * STAND-IN, not the library: Mapbox Maps SDK v10 (bindgen)'s class com.mapbox.bindgen.Value, under the name and with only the
 * members that a merged dispatcher's library branch calls. Mapbox Maps SDK v10 (bindgen) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package com.mapbox.bindgen;

public interface Value {
    /**
     * A value holding a number.
     */
    static Value valueOf(double value) {
        return new Number(value);
    }

    final class Number implements Value {
        public final double value;

        Number(double value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
