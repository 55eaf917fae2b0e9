/*
 * Lazily builds one Room AppDatabase shared by all callers, first running EncryptedDbMigration
 * when a file under the older database name exists.
 */
package unnamed;

import android.content.ContextWrapper;

import androidx.room.Room;

import com.cybemex.gizmoguard.db.AppDatabase;

import java.io.File;

public final class DatabaseHolder {

    /**
     * Volatile so a thread that reads it outside the lock sees either null or a fully built
     * database.
     */
    public static volatile AppDatabase instance;

    public static AppDatabase getDatabase(ContextWrapper contextWrapper) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // The second null check stops two threads that both passed the first check from
                // building two databases.
                if (instance == null) {
                    File databaseFile = new File(contextWrapper.getDatabasePath("gizmoguard-db").getPath());
                    boolean databaseExists = databaseFile.exists();
                    if (databaseExists) {
                        EncryptedDbMigration.migrateToEncryptedDatabase(contextWrapper);
                    }
                    instance = Room.databaseBuilder(contextWrapper, AppDatabase.class, "gizmoguard-db-enc")
                            .openHelperFactory(EncryptedDbMigration.createOpenHelperFactory())
                            .fallbackToDestructiveMigration()
                            .addCallback(new DatabaseCallback())
                            .build();
                }
            }
        }
        return instance;
    }

}
