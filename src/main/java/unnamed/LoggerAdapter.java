package unnamed;

public final class LoggerAdapter implements HttpLoggingInterceptor.Logger2 {

    @Override
    public final void log(String message) {
        NetworkClientHelper.logIfSafe(message);
    }

}
