package unnamed;

/**
 * Passes the throwable given as first argument on to the error handler.
 */
public final class ThrowableHandlerWrapper implements TripleArgFunction {
    public final DispatchingCallback errorHandler;

    public ThrowableHandlerWrapper(DispatchingCallback errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // The first argument must be a Throwable and the third a CallContext, or the casts throw
        // ClassCastException; the second is ignored.
        Throwable throwable = (Throwable) o;
        CallContext context = (CallContext) o3;
        errorHandler.invoke(throwable);
        // The result is always EmptyResult.INSTANCE.
        return EmptyResult.INSTANCE;
    }
}
