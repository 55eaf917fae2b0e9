package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * Empty base class. The type bound limits R to subtypes of Result.
 */
public abstract class PendingResult2<R extends Result> {
}
