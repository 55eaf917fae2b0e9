/*
 * Holds a single shared constant array of eight integer ids.
 */
package unnamed;

public final class AttributeIds3 {
    public static final int[] ids = {2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
            2130968717};
}
