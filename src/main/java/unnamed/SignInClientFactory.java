/*
 * Builds the sign-in service client from GoogleSignInOptions and reports the scopes those options
 * imply.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignInClientFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f buildClient(Context context, Looper looper, ClientConfiguration clientConfiguration, @Nullable Object obj, com.google.android.gms.common.api.c.b callbacks, com.google.android.gms.common.api.c.c_2 failureListener) {
        // The options object must be GoogleSignInOptions or null. Any other type throws
        // ClassCastException.
        return new SignInServiceClient(context, looper, clientConfiguration, (GoogleSignInOptions) obj, callbacks, failureListener);
    }

    @Override
    public final List getImpliedScopes(@Nullable Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // Null options imply no scopes. Otherwise c is copied into a new ArrayList, so changing
        // the returned list leaves the options untouched.
        return googleSignInOptions == null ? Collections.EMPTY_LIST : new ArrayList(googleSignInOptions.c);
    }
}
