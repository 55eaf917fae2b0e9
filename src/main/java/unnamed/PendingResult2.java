package unnamed;

/**
 * Empty base class. The type bound limits R to subtypes of ApiResult.
 */
public abstract class PendingResult2<R extends ApiResult> {
}
