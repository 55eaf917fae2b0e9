/*
 * Holds one static, non-final int that any code can read or reassign.
 */
package unnamed;

public final class ItemResources {

    public static int itemsSliceCount = 2131427343;
}
