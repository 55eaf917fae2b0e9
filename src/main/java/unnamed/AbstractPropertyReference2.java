/*
 * A property reference that serves as its own reflected callable: computeReflected returns this
 * instance, and getGetter forwards to getGetter on whatever getReflected yields, cast to
 * ReflectedProperty.
 */
package unnamed;

public abstract class AbstractPropertyReference2 extends PropertyReferenceBase implements ReflectedProperty
{
    public AbstractPropertyReference2(Object receiver, Class owner, String name, String signature, int flags)
    {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected()
    {
        return this;
    }

    @Override
    public final void getGetter()
    {
        ((ReflectedProperty) this.getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object receiver, Object arg)
    {
        this.getGetter();
        throw null;
    }
}
