/*
 * Holds connection settings: an account, requested scopes, a map of option entries, package and
 * client names and a resolution policy. The constructor substitutes empty defaults for null
 * inputs. It derives allScopes as the union of the direct scopes and the scopes of every
 * ApiScopeSettings value in the options map.
 */
package unnamed;

import android.accounts.Account;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set allScopes;
    public final Map extraOptions;
    public final String packageName;
    public Integer sessionId;
    public final Set scopes;
    public final String clientName;
    public final NoOptions resolutionPolicy;

    public ClientSettings(Account account, @NonNull Set set, @NonNull ArrayMap arrayMap, @NonNull String packageName, @NonNull String clientName, NoOptions clientOptions) {
        Map optionsMap;
        this.account = account;
        // A null set becomes the empty set; otherwise the field is a read-only view of the passed
        // set.
        this.scopes = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        if (arrayMap == null) {
            optionsMap = Collections.EMPTY_MAP;
        } else {
            optionsMap = arrayMap;
        }
        this.extraOptions = optionsMap;
        this.packageName = packageName;
        this.clientName = clientName;
        this.resolutionPolicy = clientOptions == null ? NoOptions.INSTANCE : clientOptions;
        // Starting from the direct scopes means allScopes always contains them. For example,
        // scopes {a} plus one option entry holding {b, c} gives {a, b, c}, and any duplicates
        // collapse in the HashSet.
        HashSet hashSet = new HashSet(this.scopes);
        // Every map value must be an ApiScopeSettings, or the loop variable assignment throws
        // ClassCastException.
        for (ApiScopeSettings settings : (Collection<ApiScopeSettings>) optionsMap.values()) {
            // A null map value throws NullPointerException here, before its scopes are read.
            settings.getClass();
            hashSet.addAll(settings.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Plain mutable fields for account, names and scopes; the class has no methods.
     */
    public static final class ClientSettingsBuilder {
        public Account account;
        public String clientName;
        public String packageName;
        public ArraySet scopes;
    }
}
