/*
 * Static helpers over typed platform APIs: empty resolve flags, reading the "backup_status"
 * Parcelable extra as a given class, and UTF-8 URL encoding.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class CompatUtils {

    public static PackageManager.ResolveInfoFlags defaultResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object getBackupStatus(Intent intent, Class clazz) {
        return intent.getParcelableExtra("backup_status", clazz);
    }

    public static String urlEncode(String str) {
        // URLEncoder uses form encoding, so "a b" becomes "a+b".
        return URLEncoder.encode(str, StandardCharsets.UTF_8);
    }

}
