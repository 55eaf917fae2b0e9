/*
 * Creates the FIDO2 API descriptor once, in a static initializer, from the name "Fido.FIDO2_API",
 * a zzo instance and a fresh key; each client passes its activity, descriptor, options and
 * exception mapper unchanged to the superclass constructor.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.internal.fido.zzo;

public final class Fido2Client extends com.google.android.gms.common.api.b<com.google.android.gms.common.api.a.d.c> {
    public static final com.google.android.gms.common.api.a FIDO2_API;

    static {
        com.google.android.gms.common.api.a.g key = new com.google.android.gms.common.api.a.g<>();
        FIDO2_API = new com.google.android.gms.common.api.a<>("Fido.FIDO2_API", new zzo(), key);
    }

    public Fido2Client(Activity activity, com.google.android.gms.common.api.a api,
            com.google.android.gms.common.api.a.d options, ApiExceptionMapper exceptionMapper) {
        super(activity, api, options, exceptionMapper);
    }
}
