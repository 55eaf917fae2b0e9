package unnamed;

public final class NullCheckFunction implements SqlFunction
{
    @Override
    public final Object invoke(final Object obj) {
        // Returns a boxed Boolean that is true only for null input.
        return obj == null;
    }
}
