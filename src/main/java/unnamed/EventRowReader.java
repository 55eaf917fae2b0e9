/*
 * Has two unrelated entry points, and the three untyped fields are read differently by each one.
 * apply casts them to an EventStore, a result ArrayList and an EventTransport. It then walks the
 * cursor, builds an EventRecord from each row and appends a PersistedEventRecord that pairs the
 * row id with the transport. apply returns null, so its output is only what it adds to the list.
 * run casts the same fields to a Set, an instance of b and a String, and returns what b.d gives
 * back.
 */
package unnamed;

import android.database.Cursor;

import com.instabug.library.apichecker.ReturnableRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Reads event rows from a cursor into {@link PersistedEventRecord} objects, and runs a
 * shared-preferences lookup as a {@link ReturnableRunnable}.
 */
public final class EventRowReader implements EventStore.CursorFunction, ReturnableRunnable {

    /**
     * The runtime types must match the method that will be called. apply needs EventStore,
     * ArrayList and EventTransport, while run needs Set, b and String; a mismatch throws
     * ClassCastException.
     */
    public final Object store;
    public final Object events;
    public final Object transportContext;

    public EventRowReader(Object store, Object events, Object transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(Object cursorObject) {
        EventStore store = (EventStore) this.store;
        ArrayList events = (ArrayList) this.events;
        EventTransport transportContext = (EventTransport) this.transportContext;
        Cursor cursor = (Cursor) cursorObject;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 is a flag. Nonzero means the payload bytes are in column 5 of this row, and
            // zero means they are stored as chunks in event_payloads.
            boolean inlineBlob = cursor.getInt(7) != 0;
            EventRecord.Builder builder = new EventRecord.Builder();
            builder.metadata = new HashMap<>();
            // If column 1 is null, the whole read stops with a NullPointerException. Records from
            // earlier rows stay in the list.
            String str = cursor.getString(1);
            if (str != null) {
                builder.transportName = str;
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);
                if (inlineBlob) {
                    // Column 4 names the encoding. When it is null, EventStore.DEFAULT_ENCODING is
                    // used in both branches.
                    String str2 = cursor.getString(4);
                    builder.payload =
                            new EncodedPayload(str2 == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(str2), cursor.getBlob(5));
                } else {
                    String str3 = cursor.getString(4);
                    PayloadEncoding encoding = str3 == null ? EventStore.DEFAULT_ENCODING : new PayloadEncoding(str3);
                    Cursor loadBytes =
                            store.getDatabase()
                                    .query(
                                            "event_payloads",
                                            new String[]{"bytes"},
                                            "event_id = ?",
                                            new String[]{String.valueOf(id)},
                                            null,
                                            null,
                                            "sequence_num");
                    // payload is stored in chunks; join them in sequence order
                    try {
                        ArrayList arrayList = new ArrayList();
                        // The first pass adds up the chunk lengths so the joined array has the
                        // exact size. For chunks of 3 and 2 bytes, i becomes 5. If there are no
                        // chunks, the payload is a zero-length array.
                        int i = 0;
                        while (loadBytes.moveToNext()) {
                            byte[] blob = loadBytes.getBlob(0);
                            arrayList.add(blob);
                            i += blob.length;
                        }
                        byte[] bArr = new byte[i];
                        int i2 = 0;
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            byte[] bArr2 = (byte[]) arrayList.get(i3);
                            // i2 is the write offset. In the 3-and-2 example, the second chunk is
                            // copied starting at offset 3.
                            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                            i2 += bArr2.length;
                        }
                        builder.payload = new EncodedPayload(encoding, bArr);
                    } finally {
                        // The chunk cursor is closed even if reading or copying throws. The outer
                        // cursor is not closed here.
                        loadBytes.close();
                    }
                }
                // Column 6 is optional. When it is null, builder.code is left unset.
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getInt(6);
                }
                events.add(new PersistedEventRecord(id, transportContext, builder.build()));
            } else {
                throw new NullPointerException("Null transportName");
            }
        }
        return null;
    }

    @Override
    public Object run() {
        // Only here are the fields read as a Set, a b instance and a String. The casts used by
        // apply do not apply to this call.
        return com.instabug.library.internal.sharedpreferences.b.d((Set) this.store,
                (com.instabug.library.internal.sharedpreferences.b) this.events,
                (String) this.transportContext);
    }
}
