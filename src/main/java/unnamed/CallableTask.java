/*
 * Adapts a Callable to BaseTask so that it runs through execute, and the call's return value is
 * thrown away.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask extends BaseTask {
    public final Callable callable;

    public CallableTask(Callable callableJob) {
        super(false, null, null);
        this.callable = callableJob;
    }

    @Override
    public final void execute() {
        try {
            this.callable.call();
        } catch (Exception e) {
            // Checked exceptions cannot leave execute, so any failure from call is rethrown
            // wrapped, with the original as its cause.
            throw new RuntimeException(e);
        }
    }
}
