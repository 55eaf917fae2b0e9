/*
 * Kotlin function that picks a path by kind. Kind 0 passes the block and the argument, cast to
 * SQLiteStatement, to RoomRawQuery.b. Any other kind runs the block and returns the argument
 * itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

public final class RawQueryFunction implements Function1 {

    public final int kind;
    public final Function1 block;

    public RawQueryFunction(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object argument) {
        final Object value;

        switch (this.kind) {
            case 0:
                value = RoomRawQuery.b(this.block, (SQLiteStatement) argument);
                break;
            default:
                this.block.invoke(argument);
                // The block's own result is discarded, and the caller gets back the exact object
                // it passed in.
                value = argument;
                break;
        }

        return value;
    }
}
