/*
 * Immutable token result holding a token string, its expiration timestamp and a response code,
 * with value-style equality, hashing and string form. Token and code may be null, and equality
 * compares them null-safely against any AbstractTokenResult through its getters.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResult extends AbstractTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final AbstractTokenResult.ResponseCode responseCode;

    public TokenResult(String token, long tokenExpirationTimestamp, AbstractTokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public final AbstractTokenResult.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override
    @NonNull
    public final long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AbstractTokenResult)) return false;
        object = (AbstractTokenResult)object;
        // Two null tokens match; a null token and a non-null token do not.
        if (this.token == null ? ((AbstractTokenResult)object).getToken() != null : !this.token.equals(((AbstractTokenResult)object).getToken())) return false;
        if (this.tokenExpirationTimestamp != ((AbstractTokenResult)object).getTokenExpirationTimestamp()) return false;
        if (this.responseCode == null ? ((AbstractTokenResult)object).getResponseCode() != null : !this.responseCode.equals(((AbstractTokenResult)object).getResponseCode())) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null token and a null code each count as 0 in the hash.
        int tokenHash = this.token == null ? 0 : this.token.hashCode();
        // Each field is mixed in with the prime p = 1000003: ((tokenHash ^ p) * p ^ timestampHash)
        // * p ^ codeHash.
        int hash = (tokenHash ^ 1000003) * 1000003;
        // Folds the 64-bit timestamp by XOR of its halves, as Long.hashCode does; for example 7
        // gives 7.
        int timestampHash = (int)(this.tokenExpirationTimestamp >>> 32 ^ this.tokenExpirationTimestamp);
        AbstractTokenResult.ResponseCode code = this.responseCode;
        int codeHash = code == null ? 0 : code.hashCode();
        return (hash ^ timestampHash) * 1000003 ^ codeHash;
    }

    @Override
    public final String toString() {
        String token = this.token;
        long timestamp = this.tokenExpirationTimestamp;
        AbstractTokenResult.ResponseCode code = this.responseCode;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TokenResult{token=");
        // The token is appended as is, so a null token prints as "null".
        stringBuilder.append(token);
        stringBuilder.append(", tokenExpirationTimestamp=");
        stringBuilder.append(timestamp);
        stringBuilder.append(", responseCode=");
        stringBuilder.append(code);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
