/*
 * Declaration order gives Day, Month and Year the ordinals 0, 1 and 2.
 */
package unnamed;

public enum DateUnit {
    Day,
    Month,
    Year
}
