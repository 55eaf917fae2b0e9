/*
 * Immutable value holding a backend status and the delay in milliseconds before the next request,
 * with value-style equality, hashing and a readable string form. Equality is judged through the
 * BackendResponse2 getters, so it can match any BackendResponse2 that has the same status and
 * delay.
 */
package unnamed;

public final class BackendResponse extends BackendResponse2 {
    public final BackendResponse2.Status2 status;
    public final long nextRequestWaitMillis;

    public BackendResponse(BackendResponse2.Status2 status, long nextRequestWaitMillis) {
        // Status is required, since equals and hashCode call methods on it without null checks.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final BackendResponse2.Status2 getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BackendResponse2)) return false;
        object = (BackendResponse2)object;
        if (!this.status.equals(((BackendResponse2)object).getStatus())) return false;
        if (this.nextRequestWaitMillis != ((BackendResponse2)object).getNextRequestWaitMillis()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by the prime 1000003 so the status bits spread out before the delay is XORed
        // in.
        int statusHash = (this.status.hashCode() ^ 1000003) * 1000003;
        // Folds the 64-bit delay into 32 bits by XOR of its two halves; for example 5 gives 5, and
        // 1L << 32 gives 1.
        int waitHash = (int)(this.nextRequestWaitMillis >>> 32 ^ this.nextRequestWaitMillis);
        return statusHash ^ waitHash;
    }

    @Override
    public final String toString() {
        BackendResponse2.Status2 status = this.status;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BackendResponse{status=");
        stringBuilder.append(status);
        stringBuilder.append(", nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append('\u007d');
        return stringBuilder.toString();
    }
}
