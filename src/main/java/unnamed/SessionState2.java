/*
 * Holds static shared state: a raw HashSet of entries, and a Date set to the current time when the
 * class loads.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;

public final class SessionState2 {
    public static final HashSet entries = new HashSet();
    public static Date lastUpdate = new Date();
}
