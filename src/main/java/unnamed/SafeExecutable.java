/*
 * onResult runs doExecute. A NullPointerException passes through unchanged. Any other throwable
 * goes to rethrowFatal and RxErrorHandler, then is rethrown wrapped in a NullPointerException.
 */
package unnamed;

public abstract class SafeExecutable implements ResultListener4 {
    @Override
    public final void onResult(ResultObserver observer) {
        try {
            this.doExecute(observer);
        }
        catch (NullPointerException e) {
            throw e;
        }
        catch (Throwable e) {
            AppUtils.rethrowFatal(e);
            RxErrorHandler.onError(e);
            // An unchecked wrapper lets any Throwable, checked ones included, leave onResult;
            // initCause keeps the original throwable as the cause.
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    public abstract void doExecute(ResultObserver observer);
}
