/*
 * Turns a token string into a ContextWrapper2 whose claims map comes from TokenClaimsParser.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzaao;

import java.util.HashMap;
import java.util.Map;

public final class GetTokenResultFactory {
    public static final TaggedLogger logger = new TaggedLogger("GetTokenResultFactory");

    public static ContextWrapper2 parseTokenResult(String str) {
        Map<String, Object> map;
        try {
            map = TokenClaimsParser.parseClaims(str);
        } catch (zzaao e) {
            logger.errorWithException("Error parsing token claims", e, new Object[0]);
            map = new HashMap<>();
        }
        ContextWrapper2 cWrapper = new ContextWrapper2();
        cWrapper.claims = map;
        return cWrapper;
    }
}
