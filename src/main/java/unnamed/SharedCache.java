/*
 * Holds two static values shared across the process; both start as null.
 */
package unnamed;

public final class SharedCache {
  public static Boolean sharedFlag;

  public static String sharedString;
}
