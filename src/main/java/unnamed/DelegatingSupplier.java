/*
 * A LazyProvider that, on each invoke, passes its stored object to one of three static calls,
 * chosen by a code fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentDialog;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase_Impl;

public final class DelegatingSupplier implements LazyProvider {
    public final Object instance;
    public final int switchResult;

    public DelegatingSupplier(Object target, int procedure) {
        this.switchResult = procedure;
        this.instance = target;
    }

    @Override
    public final Object invoke() {
        // Code 0 casts instance to ComponentDialog and code 1 casts it to
        // FrameworkSQLiteOpenHelper. Every other value, negatives included, goes to
        // WorkDatabase_Impl, so an instance of the wrong type throws ClassCastException here.
        switch (this.switchResult) {
            case 0:
                return ComponentDialog.c((ComponentDialog) this.instance);
            case 1:
                return FrameworkSQLiteOpenHelper.j((FrameworkSQLiteOpenHelper) this.instance);
            default:
                return WorkDatabase_Impl.d((WorkDatabase_Impl) this.instance);
        }
    }
}
