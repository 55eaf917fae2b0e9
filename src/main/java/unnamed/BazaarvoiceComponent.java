package unnamed;

import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;

/**
 * A piece of the Bazaarvoice SDK (its configurable component base) that stood inside AppUtils.
 * Subclasses supply onConfigChanged; initialize and refreshConfig both end by calling it, so it
 * must tolerate repeated calls. Only BazaarvoiceClientHolder extends it; the SDK is not served,
 * so this stays out of the build with it.
 */
public abstract class BazaarvoiceComponent implements ConfigRefreshable, Initializable {

    public abstract void onConfigChanged();

    public void initialize() {
        onConfigChanged();
    }

    /**
     * Clears the pending flag of the current config and re-applies it.
     */
    @Override
    public void refreshConfig() {
        // Precondition: the subclass must also be a ConfiguredComponent, or this cast throws
        // ClassCastException.
        ConfiguredComponent component = (ConfiguredComponent) this;
        ComponentConfig oldConfig = component.config;
        // Without a pending update nothing is rebuilt and onConfigChanged is not called.
        if (!oldConfig.pendingUpdate) {
            return;
        }
        ComponentConfig.Builder builder = new ComponentConfig.Builder();
        builder.intValue = oldConfig.intValue;
        builder.secondIntValue = oldConfig.secondIntValue;
        builder.floatValue = oldConfig.floatValue;
        builder.secondFloatValue = oldConfig.secondFloatValue;
        builder.thirdFloatValue = oldConfig.thirdFloatValue;
        builder.fourthFloatValue = oldConfig.fourthFloatValue;
        builder.flag = oldConfig.flag;
        // Every other field is copied unchanged; only the pending flag is cleared, so a second
        // call returns early.
        builder.pendingUpdate = false;
        component.config = new ComponentConfig(builder.pendingUpdate, builder.intValue, builder.secondIntValue,
                builder.floatValue, builder.secondFloatValue, builder.thirdFloatValue, builder.fourthFloatValue,
                builder.flag);
        // Runs after the new config is stored, so the callback sees pendingUpdate already false.
        onConfigChanged();
    }

    public static BazaarEnvironment environment = null;
}
