package unnamed;

public final class CallableTask extends BaseTask {
    public final CallableJob callable;

    public CallableTask(CallableJob callableJob) {
        super(false, null, null);
        this.callable = callableJob;
    }

    @Override
    public final void execute() {
        try {
            this.callable.call();
        } catch (Exception e) {
            // Any exception from call() is rethrown unchecked, with the original kept as the
            // cause.
            throw new RuntimeException(e);
        }
    }
}
