package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;
import androidx.work.ListenableFutureKt;

import com.instabug.library.apichecker.ReturnableRunnable;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.product_rating.RatingProductActivity;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One class serves four interfaces. The three fields are cast to different types per method, so
 * only the method matching the constructor arguments can run without ClassCastException.
 */
public final class LoadTask implements CallbackToFutureAdapter.Resolver, GenericMessageBox.OnFailureListener2,
        PermissionListener, ReturnableRunnable {
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;
    public LoadTask(Object target, Object secondArg, Object thirdArg){
        this.target=target;
        this.secondArg=secondArg;
        this.thirdArg=thirdArg;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableFutureKt.d((Executor) this.target, (String) this.secondArg, (WorkBlock) this.thirdArg, completer);
    }

    @Override
    public void onFailure() {
        PermissionRequester requester = (PermissionRequester) this.target;
        ResultDispatcher dispatcher = (ResultDispatcher) this.secondArg;
        DelegatingCallback2 delegate = (DelegatingCallback2) this.thirdArg;
        Context context = requester.getContext();
        // The callback is stored on the requester before the debug check and before any launch.
        final PermissionCallback callback = new PermissionCallback(dispatcher, context, requester);
        String[] permssions = requester.permissions;
        requester.listener = callback;
        requester.checkDebugPermissions(requester.contextRef.get());
        // With no activity, no rationale check is made and the launch happens directly.
        Activity activity = requester.getActivity();
        if (activity != null) {
            for (String perm : permssions) {
                // The first permission that needs a rationale posts the rationale to the main
                // thread and skips the launch entirely.
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    // display a rationale to the user
                    AppUtils.postToMainThread(new RationaleRunnable(context, 1, requester, delegate));
                    return;
                }
            }
        }
        requester.launcher.launch(permssions);
    }

    @Override
    public void onPermissionResult(boolean value) {
        RatingProductActivity activity = (RatingProductActivity) this.target;
        ValidatedField firstField = (ValidatedField) this.secondArg;
        ValidatedField secondField = (ValidatedField) this.thirdArg;
        // Throws NullPointerException early if the target is null.
        activity.getClass();
        // The review must be over 3 characters after trimming: "abcd" passes, " abc " does not.
        // The terms box must also be checked.
        boolean valid = !firstField.isInvalid() && !activity.binding.titleInput.isInvalid() && !activity.binding.reviewInput.isInvalid() && activity.binding.reviewInput.getValue().trim().length() > 3 && !secondField.isInvalid() && activity.binding.termsCheckBox.isChecked();
        activity.binding.submitButton.setEnabled(valid);
    }

    @Override
    public Object run() {
        return com.instabug.library.internal.sharedpreferences.c.k((com.instabug.library.internal.sharedpreferences.c) this.target,
                (String) this.secondArg, (Set) this.thirdArg);
    }
}
