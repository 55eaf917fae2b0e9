/*
 * Callable that runs one of three Instabug jobs, chosen by kind, with two stored arguments. Kind 0
 * calls crash network b.d and kind 1 calls sessionV3 sync j.c, each with the first object first.
 * Any other kind calls sessionreplay q.d with the arguments in reversed order.
 */
package unnamed;

import com.instabug.library.internal.filestore.FileOperation;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object second;
    public final Object sqlExpr;

    /**
     * The first object is stored as sqlExpr and the second as second; each branch casts them to
     * the types it needs, so a mismatched kind throws ClassCastException.
     */
    public TaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.sqlExpr = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, JSONException {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.sqlExpr;
        switch (i) {
            case 0:
                return com.instabug.crash.network.b.d((com.instabug.crash.network.b) obj2, (com.instabug.crash.models.a) obj);
            case 1:
                return com.instabug.library.sessionV3.sync.j.c((FeatureSessionDataController) obj2, (List) obj);
            default:
                com.instabug.library.sessionreplay.q qVar = (com.instabug.library.sessionreplay.q) obj2;
                return com.instabug.library.sessionreplay.q.d((FileOperation) obj, qVar);
        }
    }
}
