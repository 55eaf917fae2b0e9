package unnamed;

import androidx.room.RoomDatabase;

/**
 * Callback that DatabaseHolder registers on the app's Room database. It adds nothing to Room's own
 * create, open and destructive-migration handling.
 */
public final class DatabaseCallback extends RoomDatabase.Callback {
}
