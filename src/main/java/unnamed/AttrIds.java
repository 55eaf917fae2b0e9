/*
 * Holds two fixed int arrays, of two and five values, filled once when the class is loaded.
 */
package unnamed;

public final class AttrIds {
    public static final int[] pairAttrs;
    public static final int[] groupAttrs;

    static {
        int[] pairIds = new int[]{2130968660, 2130970392};
        pairAttrs = pairIds;
        int[] groupIds = new int[]{2130969567, 2130969568, 2130969569, 2130970071, 2130970072};
        groupAttrs = groupIds;
    }
}
