/*
 * Keeps a client key next to the API key, which it passes to ApiCallbackBase.
 */
package unnamed;

public final class ResultDelegate extends ApiCallbackBase {
    public final RegistrationMethod.ClientKey listener;

    public ResultDelegate(RegistrationMethod.ClientKey clientKey, ListenerRegistry.ApiKey apiKey) {
        super(apiKey);
        this.listener = clientKey;
    }
}
