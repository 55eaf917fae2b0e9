/*
 * Completes a TaskCompletionSource with a registration event's token once the event reports one of
 * three settled statuses, and returns true to mark the event as consumed. An exception is never
 * consumed.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationFilter implements ErrorHandler {
    public final TaskCompletionSource<String> taskSource;

    public RegistrationFilter(TaskCompletionSource<String> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean handleException(Exception e) {
        return false;
    }

    @Override
    public final boolean handleResult(RegistrationEvent registrationEvent) {
        // Only UNREGISTERED, REGISTERED and REGISTER_ERROR complete the task, and any other status
        // returns false. Because trySetResult is used, an event that arrives after the task is
        // done does not throw.
        if (registrationEvent.getStatus() == RegistrationState.RegistrationStatus.UNREGISTERED || registrationEvent.getStatus() == RegistrationState.RegistrationStatus.REGISTERED || registrationEvent.getStatus() == RegistrationState.RegistrationStatus.REGISTER_ERROR) {
            this.taskSource.trySetResult(registrationEvent.token);
            return true;
        }
        return false;
    }
}
