/*
 * Static helpers that forward their arguments unchanged to Android platform builders: three create
 * a web trigger params, create-credential request or begin-create response builder, and one adds
 * an authentication action to a get-credential response builder.
 */
package unnamed;

import android.adservices.measurement.WebTriggerParams;
import android.credentials.CreateCredentialRequest;
import android.net.Uri;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;

public final class CredentialBuilderFactory {
   public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
      return new WebTriggerParams.Builder(uri);
   }

   public static CreateCredentialRequest.Builder createCredentialRequestBuilder(String type, Bundle credentialData, Bundle candidateQueryData) {
      return new CreateCredentialRequest.Builder(type, credentialData, candidateQueryData);
   }

   public static BeginCreateCredentialResponse.Builder createBeginCreateCredentialResponseBuilder() {
      return new BeginCreateCredentialResponse.Builder();
   }

   /**
    * Changes the passed builder in place and returns nothing, so the caller keeps working with its
    * own builder reference.
    */
   public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
      builder.addAuthenticationAction(action);
   }
}
