/*
 * Declares the read side of a socket server configuration and a Builder that assembles one.
 * Builder.create sets every list to an empty list and the configurator to a DefaultConfigurator.
 * Callers may then replace the public fields before build copies them into a new
 * BuiltSocketServerConfig.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLContext;

public interface SocketServerConfig extends EndpointSettings {
    public SSLContext getSslContext();

    public List<String> getProtocols();

    public Configurator getConfigurator();

    public List<SocketExtension> getExtensions();
    
    static final class Builder {
        public List<Class<? extends MessageEncoder>> encoders;
        public List<String> protocols;
        public List<Class<? extends MessageDecoder>> decoders;
        public List<SocketExtension> extensions;
        public Configurator configurator;

        public static Builder create() {
            final Builder result;

            result = new Builder();
            // Collections.emptyList is immutable, so calling add on these defaults throws
            // UnsupportedOperationException; assign a mutable list to the field first.
            result.protocols = Collections.emptyList();
            result.extensions = Collections.emptyList();
            result.decoders = Collections.emptyList();
            result.encoders = Collections.emptyList();
            result.configurator = new DefaultConfigurator();

            return result;
        }

        public final BuiltSocketServerConfig build() {
            final List<String> protocols;
            final List<SocketExtension> extensions;
            final List<Class<? extends MessageDecoder>> decoders;
            final List<Class<? extends MessageEncoder>> encoders;
            final Configurator configurator;
            final BuiltSocketServerConfig result;

            protocols = this.protocols;
            extensions = this.extensions;
            decoders = this.decoders;
            encoders = this.encoders;
            configurator = this.configurator;

            result = new BuiltSocketServerConfig();
            // Each build call creates its own empty userProperties map, so configs built from the
            // same builder never share one.
            result.userProperties = new HashMap<>();
            // unmodifiableList wraps the list rather than copying it, so later changes to the
            // builder's list show through in the built config. A null field throws
            // NullPointerException here.
            result.protocols = Collections.unmodifiableList(protocols);
            result.extensions = Collections.unmodifiableList(extensions);
            result.decoders = Collections.unmodifiableList(decoders);
            result.encoders = Collections.unmodifiableList(encoders);
            result.configurator = configurator;

            return result;
        }
    }
    public static class Configurator {
    }
}
