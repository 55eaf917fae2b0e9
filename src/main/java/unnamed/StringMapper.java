/*
 * Function1 with two behaviours chosen by kind. Kind 0 joins prefix with a string argument, and
 * any other kind passes prefix and an SQLiteConnection to WorkSpecDao_Impl.O.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class StringMapper implements Function1 {
    public final int kind;
    public final String prefix;

    public StringMapper(String str, int i) {
        this.kind = i;
        this.prefix = str;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ArgumentChecks.checkNotNull(str, "it");
                // A blank input is never concatenated; the longer of input and prefix is returned
                // instead. Ties go to the input: for a two-character prefix and a three-space
                // input, 3 >= 2 returns the input.
                if (StringChecks.isBlank(str)) {
                    String str2 = this.prefix;
                    if (str.length() >= str2.length()) {
                        return str;
                    }
                    return str2;
                }
                return MultiHelper.concat(this.prefix, str);
            default:
                result = WorkSpecDao_Impl.O(this.prefix, (SQLiteConnection) obj);
                return result;
        }
    }
}
