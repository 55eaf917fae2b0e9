/*
 * Observer that receives each changed value and casts it to a List.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChangeObserver implements Observer
{
	@Override
	public final void onChanged(Object t)
	{
		final List messages = (List) t;
	}
}
