/*
 * Decides whether the installed app is older than a required minimum version. It reads the
 * package's versionName, keeps only digits and dots, and compares it with the dotted minimum one
 * part at a time (major, minor, sub, build). It returns true only when the installed version is
 * strictly lower. Equal versions, a missing or unreadable version, or a failed lookup all return
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cybemex.gizmoguard.LandingActivity;

public final class AppVersionChecker {

    public final LandingActivity activity;

    public AppVersionChecker(LandingActivity activity) {
        this.activity = activity;
    }

    public final boolean isAppOutdated(String minVersionStr) {
        String currentVersionStr;
        int packageMajor;
        int minMajor;
        int packageMinor;
        int minMinor;
        int packageSub;
        int minSub;
        int packageBuild;
        int minBuild;

        try {
            currentVersionStr = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0)
                    .versionName
                    .replaceAll("[^0-9.]", "");
            // A versionName with no digits, such as "beta", becomes empty and counts as not
            // outdated.
            if (TextUtils.isEmpty(currentVersionStr)) return false;

            // Only the first four parts are compared, so in "1.2.3.4.5" the 5 is ignored.
            String[] minParts = minVersionStr.split("\\.");
            String[] currentParts = currentVersionStr.split("\\.");

            // Compare major version
            packageMajor = Integer.parseInt(currentParts[0]);
            minMajor = Integer.parseInt(minParts[0]);
            if (packageMajor > minMajor) return false;
            if (packageMajor < minMajor) return true;

            // The minimum decides how deep the comparison goes: with a minimum of "3", an
            // installed "3.9" is not outdated.
            if (minParts.length <= 1) return false;

            // Compare minor version
            packageMinor = currentParts.length > 1 ? Integer.parseInt(currentParts[1]) : 0;
            minMinor = Integer.parseInt(minParts[1]);
            if (packageMinor > minMinor) return false;
            if (packageMinor < minMinor) return true;

            if (minParts.length <= 2) return false;

            // Compare sub version
            packageSub = currentParts.length > 2 ? Integer.parseInt(currentParts[2]) : 0;
            minSub = Integer.parseInt(minParts[2]);
            if (packageSub > minSub) return false;
            if (packageSub < minSub) return true;

            if (minParts.length <= 3) return false;

            // Compare build version
            packageBuild = currentParts.length > 3 ? Integer.parseInt(currentParts[3]) : 0;
            minBuild = Integer.parseInt(minParts[3]);
            if (packageBuild > minBuild) return false;
            // Equal build numbers fall through to false.
            return packageBuild < minBuild;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the app is treated as up to date.
            Logger2.error("appSettingsEntity - PackageInfo - error = " + e.getMessage());
            return false;
        } catch (NumberFormatException e) {
            // A part that isn't a number, such as "2.x" in the minimum, also yields false.
            Logger2.error("appSettingsEntity - Version number - error = " + e.getMessage());
            return false;
        }
    }
}
