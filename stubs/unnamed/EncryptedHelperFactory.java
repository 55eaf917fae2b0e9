package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for the SQLCipher open-helper factory (SQLCipher's SupportOpenHelperFactory). SQLCipher
 * is a native library that cannot be loaded on this machine, so this factory hands every open
 * helper on to the framework SQLite (androidx.sqlite's FrameworkSQLiteOpenHelperFactory): the
 * database file is plain, not encrypted. The passphrase and the database hook are kept only so
 * the callers' code stays as it is; nothing uses them.
 */
public final class EncryptedHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public EncryptedHelperFactory(byte[] passphrase, Object hook) {
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
