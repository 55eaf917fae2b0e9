package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Turns any result delivered to this receiver into completion of a Task with a null value; the
 * result code and the Bundle are ignored.
 */
public final class ResultCompletionReceiver extends ResultReceiver {
  public final TaskCompletionSource completionSource;

  public ResultCompletionReceiver(Handler handler, TaskCompletionSource completionSource) {
    super(handler);
    this.completionSource = completionSource;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // trySetResult does not throw if the Task is already complete, so repeated results are
    // harmless.
    completionSource.trySetResult(null);
  }
}
