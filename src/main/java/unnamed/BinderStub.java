/*
 * Abstract base that joins zzb with AuthBinderInterface, handing null to the zzb constructor.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzb;

public abstract class BinderStub extends zzb implements AuthBinderInterface {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BinderStub() {
        super(null);
    }

}
