/*
 * Builds a plain-text diagnostics report. It starts with a timestamped header, then build, device,
 * screen and OS facts gathered into a Bundle and formatted in one block. It ends with RAM and heap
 * figures and a closing rule. Calls run buildReport, then appendRamInfo, then appendHeapInfo, and
 * all sizes go through formatBytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.pm.PackageInfoCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DiagnosticsReport {

    /**
     * deviceId goes on the last line of the info block, next to a fixed version string. The
     * builder is returned so callers can append more.
     */
    public static StringBuilder buildReport(String deviceId) {
        var report =
                new StringBuilder("\n\r \n\r----------------------------------------\n");
        SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'ZZZZZ", Locale.ROOT);
        report.append(sdf.format(new Date())).append("\n----------------------------------------");

        var context = AppContext.get();

        // Values pass through a Bundle, so any key that was never set reads back as a default.
        // getString gives null, which prints as "null", and the number getters give 0.
        var b_SysInfo = new Bundle();

        b_SysInfo.putString(
                "vcs.origin",
                "master_gizmohub");
        b_SysInfo.putString("build.type",
                "release");
        b_SysInfo.putString("build.flavor",
                "prod");
        b_SysInfo.putString(
                "device.manufacturer", Build.MANUFACTURER);
        b_SysInfo.putString(
                "device.model",
                Build.MODEL);
        b_SysInfo.putString("android.code.name",
                Build.VERSION.RELEASE);
        b_SysInfo.putInt(
                "android.sdk.version",
                Build.VERSION.SDK_INT);

        PackageInfo packageInfo;
        try {
            // If the package lookup fails, the package name and version are skipped and show as
            // null or 0.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            b_SysInfo.putString("package.name", packageInfo.packageName);

            // The inner try keeps the package name even when reading the version fails.
            try {
                b_SysInfo.putLong("version.code", PackageInfoCompat.getLongVersionCode(packageInfo));
                b_SysInfo.putString("version.name", packageInfo.versionName);
            } catch (Exception ignored) {
            }

        } catch (Exception ignored) {
        }

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            b_SysInfo.putInt("screen.width.pixel", displayMetrics.widthPixels);
            b_SysInfo.putInt("screen.height.pixel", displayMetrics.heightPixels);
            b_SysInfo.putInt("screen.density.dpi", displayMetrics.densityDpi);
            // scaledDensity is printed with one decimal, e.g. 3.0 appears as "x3.0".
            b_SysInfo.putFloat("screen.density.scale", displayMetrics.scaledDensity);
        } catch (Exception ignored) {}

        // Unlike the timestamp, this block uses the default locale, so digits and decimal
        // separators follow the device settings.
        report.append(String.format
                (Locale.getDefault(),
                "\n " +
                        "\nPackage Name : %s" +
                        "\nVCS Origin   : %s" +
                        "\nBuild Type   : %s (%s)" +
                        "\nVersion Code : %s" +
                        "\nVersion Name : %s" +
                        "\nDevice Info  : %s-%s" +
                        "\nScreen Info  : %d x %d, %ddpi (x%.1f)" +
                        "\nOS Info      : Android %s (API %d)" +
                        "\n%s %s\n \n",
                b_SysInfo.getString("package.name"),
                b_SysInfo.getString("vcs.origin"),
                b_SysInfo.getString("build.type"), b_SysInfo.getString("build.flavor"),
                b_SysInfo.getLong("version.code"),
                b_SysInfo.getString("version.name"),
                b_SysInfo.getString("device.manufacturer"), b_SysInfo.getString("device.model"),
                b_SysInfo.getInt("screen.width.pixel"), b_SysInfo.getInt("screen.height.pixel"),
                b_SysInfo.getInt("screen.density.dpi"), b_SysInfo.getFloat("screen.density.scale"),
                b_SysInfo.getString("android.code.name"), b_SysInfo.getInt("android.sdk.version"),
                deviceId , "11.15.3"));


        DiagnosticsReport.appendRamInfo(AppContext.get(), report);

        // The closing rule matches the dashes of the opening header.
        return report.append("----------------------------------------").append("\n");

    }

    public static void appendHeapInfo(StringBuilder report) {
        final Runtime rt = Runtime.getRuntime();
        final Locale locale = Locale.getDefault();
        // totalMemory is the heap the runtime has claimed so far, maxMemory the most it may claim,
        // and freeMemory the unused part of the claimed heap.
        final String jvmUsedRam = formatBytes(rt.totalMemory());
        final String jvmMaxRam = formatBytes(rt.maxMemory());
        final String jvmFreeRam = formatBytes(rt.freeMemory());

        report.append(StringUtils.concat("(android system) Java Heap Memory allocated: ", jvmUsedRam,
                " of ", jvmMaxRam, " (").append(jvmFreeRam).append(" free)\n").toString());

        Locale.getDefault();
        // The native heap figures come from Debug and cover memory outside the Java heap.
        final String nativeUsedRam = formatBytes(Debug.getNativeHeapAllocatedSize());
        final String nativeMaxRam = formatBytes(Debug.getNativeHeapSize());
        final String nativeFreeRam = formatBytes(Debug.getNativeHeapFreeSize());

        report.append(StringUtils.concat("\n(application) Native Heap Memory allocated: ", nativeUsedRam,
                " of ", nativeMaxRam, " (").append(nativeFreeRam).append(" free)\n\n").toString());
    }

    public static void appendRamInfo(Context context, StringBuilder report) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass is already in MiB, so it is printed as is rather than through
        // formatBytes.
        int maxRAM = activityManager.getMemoryClass();
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills memInfo in place; its fields are read only after this call.
        activityManager.getMemoryInfo(memInfo);
        report.append("\n------------ RAM -------------\n\n");
        report.append("mem total       : ").append(formatBytes(memInfo.totalMem)).append("\n");
        report.append("mem available   : ").append(formatBytes(memInfo.availMem)).append("\n");
        report.append("low threshold   : ").append(formatBytes(memInfo.threshold)).append("\n");
        report.append("running low mem : ").append(memInfo.lowMemory ? "True" : "False").append("\n");
        report.append("amount of memory per app : ").append(maxRAM).append(" MiB\n\n");

        DiagnosticsReport.appendHeapInfo(report);
    }

    public static String formatBytes(long speed) {
        // Zero and negative values also take this branch, so the logarithm below only sees values
        // of at least 1024.
        if (speed < 1024) return speed + " B";

        final double log = Math.log(speed);
        // The exponent is the whole number of times 1024 fits in the magnitude. For 1536 it is 1,
        // giving "1.5 KiB"; for 5242880 it is 2, giving "5.0 MiB". A long stays below 1024^7, so
        // the exponent is 1 to 6 and indexes "KMGTPE" at exponent-1.
        final int exponent = (int) (log / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %sB", speed / Math.pow(1024, exponent), "" + ("KMGTPE".charAt(exponent - 1)) + "i");
    }


}
