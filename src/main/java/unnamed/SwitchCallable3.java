package unnamed;

import com.instabug.library.sessionreplay.monitoring.A;

import java.util.concurrent.Callable;

/**
 * Runs one of two calls chosen by kind on the stored payload.
 */
public final class SwitchCallable3 implements Callable {
    public final int kind;   // discriminator replacing lambda identity

    public final Object payload; // replaces captured outer scope

    /**
     * The payload's type must match kind, or call() throws ClassCastException.
     */
    public SwitchCallable3(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override                               // delegates to captured payload
    public final Object call() {
        Object _p = payload;
        int _k = kind;
        switch (_k) {  // lambda type dispatch
            case 0: return A.f((A) _p);
            // Any kind other than 0 takes this branch.
            default: return com.instabug.library.diagnostics.nonfatals.c.c((com.instabug.library.diagnostics.nonfatals.model.a) _p);
        }
    }
}
