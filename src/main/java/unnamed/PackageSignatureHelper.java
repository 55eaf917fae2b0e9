/*
 * Derives a short hash from this app's package name and signing certificate. getSignatureHash
 * wraps the application context, reads the package's signatures and hashes each one with
 * computeHash, then returns the first hash or null. computeHash takes SHA-256 of the name, a space
 * and the signature string, keeps nine bytes, and returns eleven Base64 characters.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public final class PackageSignatureHelper extends ContextWrapper {
   public static String computeHash(String packageName, String signature) {
      String value = AppCallbacks.concat3(packageName, " ", signature);

      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         digest.update(value.getBytes(StandardCharsets.UTF_8));
         byte[] hashBytes = Arrays.copyOfRange(digest.digest(), 0, 9);
         // Nine bytes encode to exactly twelve Base64 characters; flag 3 is NO_PADDING with
         // NO_WRAP, and substring keeps the first eleven.
         String hash = Base64.encodeToString(hashBytes, 3).substring(0, 11);
         Logger2.log("pkg: " + packageName + " -- hash: " + hash);
         return hash;
      } catch (NoSuchAlgorithmException e) {
         Logger2.logError(e, "hash:NoSuchAlgorithm");
         return null;
      }
   }

   @Nullable
   public static String getSignatureHash() {
      PackageSignatureHelper wrapper = new PackageSignatureHelper(GizmoApp.instance.getApplicationContext());
      ArrayList hashes = new ArrayList();

      try {
         String packageName = wrapper.getPackageName();
         // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array read below.
         Signature[] signatures = wrapper.getPackageManager().getPackageInfo(packageName, 64).signatures;

         for(Signature sig : signatures) {
            String hash = computeHash(packageName, sig.toCharsString());
            if (hash != null) {
               hashes.add(hash);
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         Logger2.logError(e, "Unable to find package to obtain hash.");
      }

      // Only the first hash is returned; null means no hash was produced, for instance because the
      // package lookup failed.
      return hashes.isEmpty() ? null : (String)hashes.get(0);
   }

   public PackageSignatureHelper(Context context) {
      super(context);
   }
}
