package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;

/**
 * The app's static helpers: running work off or on the main thread, rethrowing fatal errors.
 */
public abstract class AppUtils {
    /**
     * Creates a single thread executor and starts it with the runnable param.
     * @param runnable the runnable to be exectued asynchronously
     */
    public static void executeAsync(final Runnable runnable) {
        Executors.newSingleThreadExecutor().execute(runnable);
    }

    /**
     * Rethrows only VM errors, ThreadDeath and LinkageError. For any other throwable it returns
     * normally, so the caller can go on to handle it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Whether the current thread is the UI thread.
     *
     * @return true if current thread is UI thread
     */
    public static boolean isMainThread() {
        // On a thread without a looper, myLooper is null, so this returns false.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public static void postToMainThreadDelayed(@NonNull final Runnable action, final long delayMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(action, delayMillis);
    }

    public static void postToMainThread(@NonNull final Runnable action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(action);
    }

    /**
     * Run the Runnable on the Main thread if not already running in that thread.
     *
     * @param runnable the task to run.
     */
    public static void runOnMainThread(@NonNull final Runnable runnable) {
        // On the main thread the runnable runs at once, ahead of anything already posted. From any
        // other thread it is queued and the caller does not wait.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
