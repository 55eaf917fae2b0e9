package unnamed;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

/**
 * Static holder. Both fields start null until assigned.
 */
public final class BazaarvoiceClientHolder extends AppUtils {
    public BVConversationsClient client;
    public static BazaarvoiceClientHolder instance;
}
