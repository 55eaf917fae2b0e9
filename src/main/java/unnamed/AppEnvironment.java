/*
 * Collects small helpers and single-method callbacks used by unrelated parts of the app:
 * arithmetic and string helpers, a picture-key lookup, a device form-factor name, a gson object
 * constructor, an Android 14 hardware-bitmap check and a map event hand-off. The class has no
 * fields, so none of these methods share state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.vision.zzii;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.util.InstabugSDKLogger;
import com.mapbox.maps.NativeObserver;
import com.mapbox.maps.SourceDataLoaded;
import com.mapbox.maps.SourceDataLoadedCallback;

public final class AppEnvironment implements PictureKeyResolver, ObjectConstructor, ContextInfo.ContextNameProvider, DeviceNameProvider, SourceDataLoadedCallback {

    /**
     * The product is computed before the integer division, which truncates toward zero, e.g. (7,
     * 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11; a zero divisor throws ArithmeticException and a
     * large product wraps around int.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }

    /**
     * For example, (5, "id=", ";") builds "id=5;", and the builder is returned so callers can keep
     * appending.
     */
    public static StringBuilder buildKeyedString(long fieldValue, String prefix, String suffix) {
        return new StringBuilder(prefix).append(fieldValue).append(suffix);
    }

    public static void addAllParts(PartsBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void logError(Exception cause, StringBuilder message, String tag) {
        // If the exception has no message, the text null is appended instead.
        message.append(cause.getMessage());
        InstabugSDKLogger.e(tag, message.toString());
    }

    public static int addToEncodedSize(int value, int first, int second, int third) {
        return zzii.zzg(value) + first + second + third;
    }

    @Override
    public PictureKey resolve(String value) {
        // A null path yields a null key rather than reaching the cache manager.
        if (value != null) {
            return ImageCacheManager.INSTANCE.provideFromPath(value);
        }
        return null;
    }

    @Override
    public String provideName(Context context) {
        // Features are checked in order and the first match wins, so a device reporting both
        // television and watch is named tv; if none of the four features is present, an empty
        // string is returned.
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.r();
    }

    @Override
    public Object get() {
        boolean needsWorkaround = false;
        // Only API level 34 runs the probe; on every other level the result is false.
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap argbBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // A null hardware copy of the 1x1 ALPHA_8 bitmap means the conversion failed, which
            // sets the flag to true.
            Bitmap hardwareBitmap = argbBitmap.copy(Bitmap.Config.HARDWARE, false);
            argbBitmap.recycle();
            needsWorkaround = hardwareBitmap == null;
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            if (hardwareBitmap != null) {
                hardwareBitmap.recycle();
            }
        }
        return needsWorkaround;
    }

    @Override
    public void run(SourceDataLoaded event) {
        NativeObserver.f(event);
    }
}
