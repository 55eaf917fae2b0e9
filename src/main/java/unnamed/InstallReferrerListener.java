/*
 * Callbacks for an install referrer connection: the connection being lost, and the setup result
 * code.
 */
package unnamed;

public interface InstallReferrerListener
{
	void onInstallReferrerServiceDisconnected();

	void onInstallReferrerSetupFinished(int responseCode);
}
