package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenRegistrationListener implements RegistrationCallback {

    public final RegistrationChecker tokenRegistrar;
    public final TaskCompletionSource<AbstractSessionRecord> resultTask;

    public TokenRegistrationListener(RegistrationChecker tokenRegistrar,
            TaskCompletionSource<AbstractSessionRecord> resultTask) {
        this.tokenRegistrar = tokenRegistrar;
        this.resultTask = resultTask;
    }

    @Override
    public final boolean handleException(Exception exception) {
        // trySetException does nothing if the task has already finished, so a late error can't
        // throw here.
        resultTask.trySetException(exception);
        return true;
    }

    @Override
    public final boolean handleResult(RegistrationEvent registrationEvent) {
        if (registrationEvent.getRegistrationStatus() != RegistrationState.RegistrationStatus.REGISTERED
                || tokenRegistrar.shouldSkip(registrationEvent)) {
            // Returning false leaves the task pending for a later event.
            return false;
        } else {
            String token = registrationEvent.token;
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            TodoItem abstractSessionRecord = new TodoItem(token, registrationEvent.tokenExpiration,
                    registrationEvent.tokenTimestamp);
            // setResult throws if the task has already been completed.
            resultTask.setResult(abstractSessionRecord);
            return true;
        }
    }
}
