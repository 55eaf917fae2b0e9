/*
 * Property-reference base. invoke forwards to get, getDelegate forwards to the reflected
 * MutableProperty1, and the getter and setter methods call the reflected property's accessors but
 * themselves return null.
 */
package unnamed;

public abstract class MutableProperty1Reference extends MutablePropertyReferenceBase implements MutableProperty1 {
    public MutableProperty1Reference() {
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Only reads ReflectionSupport.factory and returns this reference itself as the reflected
        // object.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Property1.Getter getGetter() {
        ((MutableProperty1) getReflected()).getGetter();
        return null;
    }

    /**
     * Runs getGetter and discards its result; getBaseSetter does the same with getSetter.
     */
    public PropertyBase.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    @Override
    public MutableProperty1.Setter getSetter() {
        ((MutableProperty1) getReflected()).getSetter();
        return null;
    }

    public PropertySetter getBaseSetter() {
        getSetter();
        return null;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((MutableProperty1) getReflected()).getDelegate(receiver);
    }

    public MutableProperty1Reference(Object obj, Class<?> owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }

    public MutableProperty1Reference(Object receiver) {
        super(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
