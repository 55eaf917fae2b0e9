/*
 * Holds up to three captured objects and casts them by kind when invoked. Kind 0 passes the
 * argument list to StepsViewModel.buildChartData with second as the Context and third as the time
 * range, and ignores first. Any other kind passes all three objects, with the argument as a
 * SQLiteConnection, to WorkSpecDao_Impl.K.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.cybemex.gizmoguard.widget.ChartView;

import java.util.List;

public final class SwitchInvoker implements o01 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    public SwitchInvoker(final Object object, final int i, final Object object2, final Object object3) {
        this.kind = i;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                List list = (List) argument;
                return StepsViewModel.buildChartData((Context)this.second,
                        (ChartView.TimeRange)this.third, list);

            default:
                SQLiteConnection _connection = (SQLiteConnection)argument;
                return WorkSpecDao_Impl.K((String)this.first, (List)this.second,
                        (WorkSpecDao_Impl)this.third, _connection);
        }
    }
}
