/*
 * Holds an enabled flag and an optional account name, both copied from a LegacyMediaBackupInfo at
 * construction. DEFAULT_OPTIONS is built from a builder whose enabled flag is set to false.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

@Deprecated
public final class ClientOptions implements com.google.android.gms.common.api.a.d {
    public static final ClientOptions DEFAULT_OPTIONS;
    public final boolean enabled;
    @Nullable
    public final String accountName;

    static {
        LegacyMediaBackupInfo builder = new LegacyMediaBackupInfo();
        builder.enabled = false;
        DEFAULT_OPTIONS = new ClientOptions(builder);
    }

    public ClientOptions(LegacyMediaBackupInfo builder) {
        // enabled is unboxed here, so a builder whose enabled is still null throws a
        // NullPointerException.
        this.enabled = builder.enabled.booleanValue();
        this.accountName = builder.message;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientOptions)) {
            return false;
        }
        ClientOptions other = (ClientOptions) obj;
        return ObjectUtil.areEqual(null, null) && this.enabled == other.enabled && ObjectUtil.areEqual(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        // The hash mixes a constant null slot with enabled and accountName. Only those two fields
        // vary, matching the fields that equals compares.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
