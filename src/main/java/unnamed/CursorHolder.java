/*
 * Holds one mutable Cursor reference, which the int constructor leaves null.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder()
    {
        throw null;
    }

    public CursorHolder(int i)
    {
    }
}
