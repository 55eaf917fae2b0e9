package unnamed;

/**
 * Where one element sits inside its block of items.
 */
public enum ListPosition {

        /** element is neither first, last.  */
        NONE,
        /** first element of the block.  */
        FIRST,
        /** element is in-between first and last element of the block.  */
        MIDDLE,
        /** element is the last when enumerating items of the block.  */
        LAST
}
