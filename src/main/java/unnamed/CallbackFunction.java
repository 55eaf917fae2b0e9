package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

/**
 * One Function1 class for two callbacks, chosen by kind: 0 runs the work-progress call, any
 * other value runs the work-spec call.
 */
public final class CallbackFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return WorkProgressDao_Impl.d((WorkProgressDao_Impl) this.first, (WorkProgress) this.second, (SQLiteConnection) obj);
            default:
                // Here the roles swap: first is the String and second is the DAO.
                return WorkSpecDao_Impl.G((String) this.first, (WorkSpecDao_Impl) this.second, (SQLiteConnection) obj);
        }
    }
}
