/*
 * An Executor that passes each task to the post method of one zzg, built once from the Looper it
 * is given.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzg;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {

    public final zzg handler;

    public MainThreadExecutor2(@NonNull Looper looper) {
        this.handler = new zzg(looper);
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        this.handler.post(runnable);
    }
}
