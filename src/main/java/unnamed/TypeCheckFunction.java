/*
 * Function1 whose type picks the action. Type 0 returns a Boolean from an isInstance check on the
 * argument; any other type casts the argument to SQLiteConnection and returns
 * SystemIdInfoDao_Impl.c on it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

public final class TypeCheckFunction implements Function1 {
    public final int type;

    public TypeCheckFunction(int type) {
      this.type = type;
    }

    @Override
    public final Object invoke(Object connection) {
      switch (type) {
        case 0:
          return com.instabug.bganr.o.b.class.isInstance(connection);

        default:
          // Any argument that isn't a SQLiteConnection throws ClassCastException here.
          return SystemIdInfoDao_Impl.c((SQLiteConnection) connection);
      }
    }
}
