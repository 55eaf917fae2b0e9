package com.cybemex.gizmoguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Runs the app as the system would, inside Robolectric: starts an activity, runs the main looper
 * while the app's worker threads finish, starts each activity the app starts, hands results back
 * to the activity that asked for them, and resumes it when the one on top finishes.
 */
public final class AppDriver {

    /**
     * What every device gives an installed app and Robolectric leaves out: an ANDROID_ID (the
     * database key is made from it) and the app's signing certificate (the sign-in request carries
     * its hash).
     */
    public static void deviceIdentity() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {0x30, 0x01, 0x02, 0x03})};
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    public final List<String> visited = new ArrayList<>();

    public AppDriver launch(Class<? extends Activity> activityClass) {
        push(new Intent(RuntimeEnvironment.getApplication(), activityClass));
        return settle();
    }

    /** The app started by this intent, as a tapped notification starts it. */
    public AppDriver launch(Intent intent) {
        push(intent);
        return settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the app until nothing more happens: no task left, no activity started or finished. */
    public AppDriver settle() {
        int quiet = 0;
        for (int round = 0; round < 400 && quiet < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (followStarted() | popFinished()) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return this;
    }

    /** Runs the app until done holds, for up to 60 s: on a busy machine the backend answers slower than settle waits. */
    public AppDriver settleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        do {
            settle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        return this;
    }

    private boolean followStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return false;
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        push(next);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            visited.add(type.getSimpleName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The app started an activity it lacks: " + intent, e);
        }
    }

    private boolean popFinished() {
        boolean any = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity child = done.get();
            done.pause().stop().destroy();
            any = true;
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> parent = stack.peek();
                if (!parent.get().isFinishing()) {
                    shadowOf(parent.get()).receiveResult(child.getIntent(),
                            shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                    parent.restart().resume();
                }
            }
        }
        return any;
    }

    /** A finger drawn across the view from right to left, as a person swipes to the next page, which then settles. */
    public AppDriver swipeLeft(View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.9f, to = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return settle();
    }

    /** Ends the app: every activity still open is destroyed, so none of its windows outlives the test. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> open = stack.pop();
            if (!open.get().isFinishing()) open.get().finish();
            open.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen on top, and in a dialog over it. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen on top into a PNG file. */
    public void savePng(String path) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
