/*
 * STAND-IN, not the library: androidx Credentials (Play services provider)'s class androidx.credentials.playservices.CredentialProviderPlayServicesImpl, under the name and with only the
 * members that a merged dispatcher's library branch calls. androidx Credentials (Play services provider) is not in this build; bodies do
 * nothing and return null, false or 0.
 */
package androidx.credentials.playservices;

public class CredentialProviderPlayServicesImpl {
}
