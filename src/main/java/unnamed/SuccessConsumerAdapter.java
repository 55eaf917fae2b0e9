/*
 * Adapter that serves one Kotlin Function1 through two callback interfaces. accept passes the
 * delegate and the received object to C.d, and onSuccess passes them to a static HiddenActivity
 * method.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.instabug.library.tracking.C;

public final class SuccessConsumerAdapter implements ProgressListener, OnSuccessListener<Object> {
    public final Function1 delegate;

    public SuccessConsumerAdapter(Function1 delegate) {
      this.delegate = delegate;
    }

    @Override
    public void accept(Object object) {
      C.d(delegate, object);
    }

    @Override
    public void onSuccess(Object object) {
      HiddenActivity.$r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ(delegate, object);
    }
}
