/*
 * Abstract source of RequestConfig builders; the default subclass hands out one builder created
 * along with the factory.
 */
package unnamed;

public abstract class RequestFactory3 {
    public abstract RequestConfig.Builder createBuilder();

    public static final class DefaultRequestFactory extends RequestFactory3 {
        public final RequestConfig.Builder builder = new RequestConfig.Builder();

        @Override
        public RequestConfig.Builder createBuilder() {
            // Returns the same builder on every call, so settings made by one caller remain for
            // the next.
            return this.builder;
        }
    }

}
