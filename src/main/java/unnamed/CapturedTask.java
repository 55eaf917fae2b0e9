/*
 * Defers one of three captured calls as a Runnable. The constructor stores four untyped arguments
 * and a type code, and run casts them back to the types its branch expects before making the call.
 * Callers must pass the arguments in the order the chosen branch reads them, or run fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorType;
import com.mapbox.maps.MapboxStyleManager;

import java.util.Date;
import java.util.List;

public final class CapturedTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CapturedTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // 0 reports a map source error, 1 hands work to the schedulers, and any other value takes
        // the screenshot branch.
        switch (type) {
            case 0: {
                MapboxStyleManager styleManager = (MapboxStyleManager) this.first;
                String storage = (String) this.second;
                StyleSourceError sourceError = (StyleSourceError) this.third;
                Date date = (Date) this.fourth;
                // Builds a SOURCE-type loading error from the storage string, the failing source's
                // id and the captured date, and sends it through the style manager's current error
                // delegate.
                styleManager.getMapLoadingErrorDelegate().sendMapLoadingError(new MapLoadingError(MapLoadingErrorType.SOURCE, storage, sourceError.sourceId, null, date));
                break;
            }
            case 1: {
                List schedulers = (List) this.first;
                WorkGenerationalId spec = (WorkGenerationalId) this.second;
                Configuration configuration = (Configuration) this.third;
                WorkDatabase db = (WorkDatabase) this.fourth;
                Schedulers.b(schedulers, spec, configuration, db);
                break;
            }
            default: {
                com.instabug.bug.screenshot.a screenshotHelper = (com.instabug.bug.screenshot.a) this.first;
                List list = (List) this.second;
                Activity activity = (Activity) this.third;
                Function0 event = (Function0) this.fourth;
                com.instabug.bug.screenshot.a.f(screenshotHelper, list, activity, event);
            }
        }
    }
}
