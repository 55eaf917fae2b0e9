package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Base of the app's small operation callbacks: the follow-up of a dialog (execute, perform, its
 * primary, secondary, cancel, confirm and "don't show again" answers) and the outcome of a
 * background call (onSuccess, onFailure; also as a Guava FutureCallback). Each hook does nothing
 * until a subclass overrides the ones it handles.
 */
public abstract class BaseOperation implements FutureCallback<Object> {

    public void execute() {
    }

    public void perform() {
    }

    public void onPrimaryAction() {
    }

    public void onSecondaryAction() {
    }

    public void onCancel() {
    }

    public void onConfirm() {
    }

    public void onDontShowAgain() {
    }

    @Override
    public void onSuccess(@Nullable Object result) {
    }

    @Override
    public void onFailure(@NonNull Throwable error) {
    }
}
