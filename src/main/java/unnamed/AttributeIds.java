/*
 * Holds one public constant: an array of eight integer attribute ids in a fixed order.
 */
package unnamed;

public final class AttributeIds {
    public static final int[] ATTRIBUTE_IDS = {2130968827, 2130968828, 2130968829, 2130968830, 2130969352, 2130969353, 2130969354, 2130969355};
}
