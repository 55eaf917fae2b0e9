/*
 * Abstract Google API call base bound to SignInApiHolder.SIGN_IN_API, whose untyped setResult
 * casts the result to bn2 and hands it to the typed overload.
 */
package unnamed;

public abstract class BaseResultCallback extends com.google.android.gms.common.api.internal.a {
    @Override
    public final void setResult(Object obj) {
        setResult((bn2) obj);
    }

    public BaseResultCallback(com.google.android.gms.common.api.c cVar) {
        super(SignInApiHolder.SIGN_IN_API, cVar);
    }
}
