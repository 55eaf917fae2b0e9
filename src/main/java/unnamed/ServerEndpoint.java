/*
 * Runtime-visible annotation for types that declares an endpoint's value together with optional
 * subprotocols, decoder and encoder classes and a configurator, which default to empty arrays and
 * the base Configurator class.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ServerEndpoint {
    String value();

    String[] subprotocols() default {};

    Class<? extends MessageDecoder>[] decoders() default {};

    Class<? extends EncoderHooks>[] encoders() default {};

    Class<? extends EndpointSetup.Configurator> configurator() default EndpointSetup.Configurator.class;
}
