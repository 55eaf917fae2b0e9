package com.cybemex.gizmoguard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.credentials.ICredentialManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import com.cybemex.gizmoguard.stub.CredentialServiceStandIn;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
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
     * its hash); the device's sign-in service, which Robolectric's never answers: the stand-in
     * answers that the phone holds no credential; and the app's Firebase start, a content provider
     * the system creates as the process starts and Robolectric doesn't (afresh, as in a new process).
     */
    public static void deviceIdentity() {
        ShadowServiceManager.addBinderService(Context.CREDENTIAL_SERVICE, ICredentialManager.class, new CredentialServiceStandIn());
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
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
            listTask();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The app started an activity it lacks: " + intent, e);
        }
    }

    /** The app's task as the system lists it to the app (Robolectric lists none): how many activities, which on top. */
    private void listTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = stack.size();
        task.topActivity = stack.isEmpty() ? null : stack.peek().get().getComponentName();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    private boolean popFinished() {
        boolean any = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity child = done.get();
            done.pause().stop().destroy();
            listTask();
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

    /** Ends the app: every activity still open is destroyed, so none of its windows outlives the test. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> open = stack.pop();
            if (!open.get().isFinishing()) open.get().finish();
            open.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id on the screen on top, as a finger does: it must be shown, sized and enabled. */
    public AppDriver tap(int id) {
        View view = top().findViewById(id);
        if (view == null || !view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("no button to tap: " + top().getResources().getResourceEntryName(id));
        }
        view.performClick();
        return settle();
    }

    /** Drags a finger from right to left across this view (a pager: on to its next page), then lets the page settle. */
    public AppDriver swipeLeft(View view) {
        Rect shown = new Rect(); // the part of it on the screen
        view.getGlobalVisibleRect(shown);
        float y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        View window = top().getWindow().getDecorView();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = shown.left + shown.width() * (0.9f - 0.08f * step);
            MotionEvent event = MotionEvent.obtain(down, down + 20L * step, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return settle();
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
