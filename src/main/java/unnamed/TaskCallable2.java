/*
 * A Callable that picks its work by kind. Kind 0 submits a DispatchTask wrapping the arg1 callable
 * and the arg2 extras to the owner's executor. Every other kind passes a list and a string to a
 * static Processor method.
 */
package unnamed;

import androidx.work.impl.Processor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final int kind;
    public final Object owner;

    public TaskCallable2(Object owner, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public Object call() {
        switch (this.kind) {
            case 0:
                TaskExecutor taskExecutor = (TaskExecutor) this.owner;
                Callable callable = (Callable) this.arg1;
                RuntimeExtrasHolder runtimeExtrasHolder = (RuntimeExtrasHolder) this.arg2;
                // What submit returns is handed back as is, so the wrapped callable does not run
                // inside this call and its result has to be taken from that value.
                return taskExecutor.executorService.submit(new DispatchTask(3, callable, runtimeExtrasHolder));
            // Every kind other than 0 comes here, so owner, arg1 and arg2 must then be a
            // Processor, an ArrayList and a String, or the casts throw.
            default:
                Processor processor = (Processor) this.owner;
                return Processor.a(processor, (ArrayList) this.arg1, (String) this.arg2);
        }
    }

    public final Object arg1;
    public final Object arg2;
}
