package unnamed;

/**
 * How a request for downloadable data went: status 0 accepted, 600 too early (nextRequestPossibleOn
 * says when the next one is allowed), 612 one already pending (pendingRequestStartedAt says since
 * when). Times are in seconds since the epoch; 0 when not given.
 */
public final class CcpaRequestStatus {
    public final int status;
    public final long pendingRequestStartedAt;
    public final long nextRequestPossibleOn;

    public CcpaRequestStatus(int status, long pendingRequestStartedAt, long nextRequestPossibleOn) {
        this.status = status;
        this.pendingRequestStartedAt = pendingRequestStartedAt;
        this.nextRequestPossibleOn = nextRequestPossibleOn;
    }
}
