/*
 * Forwards each event to one plugin's static handler, chosen by caseIndex.
 */
package unnamed;

import com.instabug.apm.APMPlugin;
import com.instabug.chat.ChatPlugin;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.core.plugin.Plugin;

public final class PluginEventDispatcher implements Subscriber {
    public final int caseIndex;
    public final Plugin plugin;

    public PluginEventDispatcher(Plugin plugin, int i) {
        this.caseIndex = i;
        this.plugin = plugin;
    }

    @Override
    public final void onNewEvent(Object e) {
        switch (this.caseIndex) {
            // Index 0 goes to the APM plugin and any other value to the chat plugin; the plugin
            // passed in must be of the matching class, or the cast throws.
            case 0 -> APMPlugin.c((APMPlugin) this.plugin, (IBGSdkCoreEvent) e);
            default -> ChatPlugin.b((ChatPlugin) this.plugin, (IBGSdkCoreEvent) e);
        }
    }
}
