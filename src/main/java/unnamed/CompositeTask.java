package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.WorkerKt;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.OnSessionReplayLinkReady;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.sessionreplay.SessionReplay;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Implements three unrelated interfaces over the same two fields. Each method casts first and
 * second to its own types, so an instance only works through the interface whose types it was
 * built with.
 */
public final class CompositeTask implements ObjectConstructor, VoidRunnable, CallbackToFutureAdapter.Resolver {
    public final Object first;
    public final Object second;

    public CompositeTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return WorkerKt.c((Executor) this.first, (LazyProvider) this.second, completer);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.g((InstanceCreator) this.first, (Type) this.second);
    }

    @Override
    public void run() {
        SessionReplay.d((SessionReplay) this.first, (OnSessionReplayLinkReady) this.second);
    }
}
