package unnamed;

import com.instabug.library.Instabug;
import com.instabug.library.apichecker.ReturnableRunnable;
import com.instabug.library.apichecker.VoidRunnable;

/**
 * Holds two values and passes them on to one of two callbacks, depending on
 * which interface it is called through.
 */
public final class ValueRunnable implements VoidRunnable, ReturnableRunnable
{
	public final Object first;
	public final Object second;

	public ValueRunnable(Object obj, Object bytes2)
	{
		this.first = obj;
		this.second = bytes2;
	}

	/**
	 * Here second must be a String.
	 */
	@Override
	public Object run_2()
	{
		return com.instabug.library.internal.sharedpreferences.c.l((com.instabug.library.internal.sharedpreferences.c)this.first, (String)this.second);
	}

	/**
	 * Here both first and second must be Strings.
	 */
	@Override
	public void run()
	{
		Instabug.s((String)this.first, (String)this.second);
	}
}
