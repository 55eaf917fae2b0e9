package unnamed;

import kotlin.jvm.functions.Function1;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.StatusRunnable;

import com.cybemex.gizmoguard.db.dao.AccountProfileDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

import java.util.UUID;

/**
 * One class serves several callbacks, chosen by kind. The payload must have the type that kind
 * casts it to, or the cast throws. Any kind other than 0 to 3 takes the default branch.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;

    public final Object payload;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            // Kinds 0 and 2 take the DAO as payload and an ArrayMap as argument.
            case 0:
                return AccountProfileDao_Impl.fetchRelations((AccountProfileDao_Impl) obj2, (ArrayMap) obj);
            // The corruption is logged with the store name and process id, and empty preferences
            // are returned in place of the corrupt data.
            case 1: {
                DataStoreSource dataStoreSource = (DataStoreSource) obj2;
                CorruptionException corruptionException = (CorruptionException) obj;
                ArgumentChecks.checkNotNull(corruptionException, "ex");
                Log.w(KClassLookup.get(DataStoreSource.class).getSimpleName(), "CorruptionException in " + dataStoreSource.name + " DataStore running in process " + android.os.Process.myPid(), corruptionException);
                return PreferencesFactory.createEmpty();
            }
            case 2:
                return NotificationDao_Impl.fetchRelations((NotificationDao_Impl) obj2, (ArrayMap) obj);
            case 3:
                return StatusRunnable.f((UUID) obj2, (WorkDatabase) obj);
            default:
                return WorkSpecDao_Impl.j((String) obj2, (SQLiteConnection) obj);
        }
    }
}
