package unnamed;

/**
 * Adds nothing and passes config and options to ConfiguredBuilder unchanged.
 */
public final class ConfiguredBuilderProxy extends ConfiguredBuilder {
    public ConfiguredBuilderProxy(ConfiguredBuilder.Config config, ConfiguredBuilder.Options options) {
        super(config, options);
    }
}
