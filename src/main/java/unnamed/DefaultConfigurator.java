/*
 * Adds nothing to Configurator; Builder.create installs an instance as the default.
 */
package unnamed;

public final class DefaultConfigurator extends SocketServerConfig.Configurator {
}
