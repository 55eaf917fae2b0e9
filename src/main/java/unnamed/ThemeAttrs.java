/*
 * Holds two fixed int arrays: primaryAttrs with three values and secondaryAttrs with four.
 */
package unnamed;

public final class ThemeAttrs {
    public static final int[] primaryAttrs = {2130969191, 2130969247, 2130970276};
    public static final int[] secondaryAttrs = {2130969187, 2130969282, 2130969283, 2130970003};
}
