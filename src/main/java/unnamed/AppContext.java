package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The application's context and the activity in front, for code that has neither; and the
 * app's assertions: a condition found false is logged (at the ASSERT level) with its message,
 * and the code goes on.
 */
public final class AppContext {

    /** The application; set when it starts. */
    public static Reference<Context> contextRef;

    private static WeakReference<Activity> current;

    /** Follows the activities, to know the one in front; the application registers it. */
    public static final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            current = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (current != null && current.get() == activity) {
                current = null;
            }
        }
    };

    private AppContext() {
    }

    public static Context get() {
        return contextRef == null ? null : contextRef.get();
    }

    public static Context getContext() {
        return get();
    }

    public static Context getInstance() {
        return get();
    }

    public static Resources getResources() {
        return get().getResources();
    }

    public static Resources resources() {
        return get().getResources();
    }

    /** The activity last created or resumed, while it lives; null when there is none. */
    public static Activity currentActivity() {
        return current == null ? null : current.get();
    }

    public static Activity getCurrentActivity() {
        return currentActivity();
    }

    // Assertions: each logs its message when the condition is false.

    public static void assertTrue(boolean condition) {
        check("assertion failed", condition);
    }

    public static void assertTrue(String message, boolean condition) {
        check(message, condition);
    }

    public static void assertCondition(String message, boolean condition) {
        check(message, condition);
    }

    public static void softAssert(String message, boolean condition) {
        check(message, condition);
    }

    public static void verify(String message, boolean condition) {
        check(message, condition);
    }

    public static void report(String message, boolean condition) {
        check(message, condition);
    }

    public static void reportAssertion(String message, boolean condition) {
        check(message, condition);
    }

    public static void notifyIssue(String message, boolean condition) {
        check(message, condition);
    }

    public static void require(boolean condition) {
        check("requirement not met", condition);
    }

    public static void requireWithMessage(String message, boolean condition) {
        check(message, condition);
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            Logger2.logFatal(new AssertionError(message), message);
        }
    }
}
