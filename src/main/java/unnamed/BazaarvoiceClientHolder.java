/*
 * Keeps a Bazaarvoice conversations client, along with a static slot for one shared holder
 * instance.
 */
package unnamed;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

public final class BazaarvoiceClientHolder extends BazaarvoiceComponent {
    public BVConversationsClient client;
    public static BazaarvoiceClientHolder instance;
}
