/*
 * Abstract result that carries a non-null message and an optional exception.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TaskResult
{

	@NonNull
	public abstract String getMessage();

	@Nullable
	public abstract Exception getException();
}
