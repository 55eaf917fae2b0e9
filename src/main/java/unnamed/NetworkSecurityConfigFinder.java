/*
 * Scans printed lines for a networkSecurityConfigRes entry and keeps its hex value as an int.
 */
package unnamed;

import android.util.Printer;

public final class NetworkSecurityConfigFinder implements Printer {
    /**
     * The search only runs while this is -1. The field starts at 0, so a caller must set -1 first,
     * and the first match stops further parsing.
     */
    public int networkSecurityConfigResId;

    @Override
    public final void println(String x) {
        if (networkSecurityConfigResId == -1) {
            String needle = "networkSecurityConfigRes=0x";
            // 27 is the needle's length, so for "networkSecurityConfigRes=0x7f150003" the text
            // after it, 7f150003, is parsed as hex.
            if (x.contains(needle)) {
                // Parses the hex resource id that follows the prefix
                networkSecurityConfigResId = Integer.parseInt(x.substring(27), 16);
            }
        }
    }
}
