/*
 * Wraps one of two static library calls as a Callable, chosen by kind. Kind 0 passes a Supplier
 * and a Callable to a Guava Callables method, and any other kind passes root view info and a
 * Canvas to an Instabug pixel-copy helper.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.instabug.library.instacapture.screenshot.RootViewInfo;

import java.util.concurrent.Callable;

public final class ScreenshotCallable implements Callable {
    public final Object first;
    public final Object second;


    /**
     * Fixed at construction. first and second must have the types the chosen branch casts to, or
     * call() throws ClassCastException.
     */
    public final int kind;


    public ScreenshotCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }


    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return Callables.d((Supplier) this.first, (Callable) this.second);
            default:
                return com.instabug.library.instacapture.screenshot.pixelcopy.a.b((RootViewInfo) this.first, (Canvas) this.second);
        }
    }
}
