/*
 * Moves the app's Room database from a plain file to an encrypted one. It uses an open-helper
 * factory whose key is derived from the device's ANDROID_ID, and the plain file is deleted
 * afterwards.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.room.Room;

import com.cybemex.gizmoguard.db.AppDatabase;

import java.io.File;
import java.lang.ref.Reference;
import java.nio.charset.StandardCharsets;

public final class EncryptedDbMigration {
    public static void migrateToEncryptedDatabase(Context context) {
        Logger2.notice("\n");
        Logger2.notice("migrating to an encrypted database ...");
        Logger2.notice("\n");
        File file2 = new File(context.getDatabasePath("gizmoguard-db-enc").getPath());
        // A leftover encrypted file is removed first, so the new database is seeded only from the
        // current plain file.
        if (file2.exists()) {
            file2.delete();
        }
        File file = new File(context.getDatabasePath("gizmoguard-db").getPath());
        // Room seeds the encrypted database from the plain file through createFromFile; the
        // instance is built and closed at once.
        Room.databaseBuilder(context, AppDatabase.class, "gizmoguard-db-enc").openHelperFactory(createOpenHelperFactory()).createFromFile(file).build().close();
        // A failed delete of the plain database is only logged and does not stop the migration.
        if (!context.getDatabasePath("gizmoguard-db").delete()) {
            Logger2.error("The previous unencrypted database '%s' was not deleted!", "gizmoguard-db");
        }
    }

    public static EncryptedHelperFactory createOpenHelperFactory() {
        ContentResolver contentResolver;
        Reference<Context> reference = AppContext.contextRef;
        if (reference != null) {
            // The resolver is null when no context reference has been set.
            contentResolver = reference.get().getContentResolver();
        }
        else {
            contentResolver = null;
        }
        // The key bytes are the ANDROID_ID string encoded as UTF-8.
        return new EncryptedHelperFactory(Settings.Secure.getString(contentResolver, "android_id").getBytes(StandardCharsets.UTF_8), null);
    }
}
