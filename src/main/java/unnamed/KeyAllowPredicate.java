/*
 * Predicate that casts each key to String and leaves the verdict to IntentSanitizer.Builder.k.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class KeyAllowPredicate implements Predicate
{
	@Override
	public final boolean test(Object key)
	{
		return IntentSanitizer.Builder.k((String) key);
	}
}
