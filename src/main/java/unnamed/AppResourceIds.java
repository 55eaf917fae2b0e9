/*
 * Holds a single mutable static integer resource id named app_settings.
 */
package unnamed;

public final class AppResourceIds {
    public static int app_settings = 2131886080;
}
