/*
 * Schema step adding a nullable text column payload_encoding to events, leaving existing rows
 * NULL.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements MigrationRunner.Step {
    public PayloadEncodingMigration() {
    }

    @Override
    public final void apply(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
