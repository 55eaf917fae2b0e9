/*
 * Forwards accept by kind: 0 sends the target Map and a Phoneme to PhoneticEngine.c, any other
 * kind sends the target ArrayList and the List argument to Rule.b.
 */
package unnamed;

public final class ConsumerAdapter implements java.util.function.Consumer
{
	public final int kind;
	public final Object target;
	public ConsumerAdapter(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void accept(Object p0)
	{
		switch(kind)
		{
			case 0:
				org.apache.commons.codec.language.bm.PhoneticEngine.c((java.util.Map)target, (org.apache.commons.codec.language.bm.Rule.Phoneme)p0);
				break;
			default:
				org.apache.commons.codec.language.bm.Rule.b((java.util.ArrayList)target, (java.util.List)p0);
				break;
		}
	}

}
