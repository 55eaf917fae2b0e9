/*
 * Application base class that logs the memory state when the system reports low memory or asks the
 * process to trim memory. onCreate publishes weak references to the application for the static
 * instance, Logger2 and AppContext, then registers AppContext's lifecycle tracker and records
 * whether the app is debuggable. dumpMemoryInfo builds one text block with a timestamp and heap
 * and RAM details, and writes it through Logger2 under the dumpMemory tag.
 */
package unnamed;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class MemoryMonitorApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate and null before it runs; being weak, it does not keep the application
     * reachable.
     */
    public static WeakReference<MemoryMonitorApplication> instance;

    public final void dumpMemoryInfo() {
        StringBuilder sb = new StringBuilder("\n\r");
        sb.append("----------------------------------------\n");
        // Locale.ROOT keeps the timestamp's format independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'ZZZZZ", Locale.ROOT);
        Date date = new Date();
        sb.append(simpleDateFormat.format(date));
        sb.append("\n\n");
        DiagnosticsReport.appendHeapInfo(sb);
        DiagnosticsReport.appendRamInfo(getApplicationContext(), sb);
        sb.append("----------------------------------------\n\n");
        Logger2.log("dumpMemory", sb.toString());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);
        boolean enabled = Logger2.enabled;
        Logger2.contextRef = new WeakReference<>(this);
        // AppContext shares the very same reference object as Logger2.
        AppContext.contextRef = Logger2.contextRef;
        registerActivityLifecycleCallbacks(AppContext.tracker);
        // ApplicationInfo.FLAG_DEBUGGABLE
        Logger2.debuggable = (getApplicationInfo().flags & 2) != 0;
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        Logger2.logAlert("onLowMemory", "alert on Low Memory!");
        dumpMemoryInfo();
    }

    @Override
    public final void onTrimMemory(int level) {
        String str = "onTrimMemory";
        super.onTrimMemory(level);
        // A dump is logged for every level before the message for that level.
        dumpMemoryInfo();
        String str2 = "TRIM_MEMORY_BACKGROUND(%d), the process has gone on to the LRU list. This is a good opportunity to clean up resources that can efficiently and quickly be re-built if the user returns to the app.";
        Object[] objArr;
        // Level 20 is TRIM_MEMORY_UI_HIDDEN and 40 is TRIM_MEMORY_BACKGROUND; any other level,
        // such as 60 or 80, is logged as unknown and then followed by a GC request and a second
        // dump.
        switch (level) {
            case 20:
                objArr = new Object[1];
                objArr[0] = Integer.valueOf(level);
                Logger2.logFormat(str, "TRIM_MEMORY_UI_HIDDEN(%d), the process had been showing a user interface, and is no longer doing so. Large allocations with the UI should be released at this point to allow memory to be better managed.", objArr);
                break;
            case 40:
                objArr = new Object[1];
                objArr[0] = Integer.valueOf(level);
                Logger2.logFormat(str, str2, objArr);
                break;
            default:
                objArr = new Object[1];
                objArr[0] = Integer.valueOf(level);
                Logger2.logFormat(str, "unknown level %d", objArr);
                System.gc();
                dumpMemoryInfo();
                break;
        }
    }
}
