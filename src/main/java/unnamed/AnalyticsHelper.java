/*
 * Pushes account data to Localytics and removes it again. The track methods tag a registration or
 * login with a Customer built from the account. Except for sign-in, they also set email, full name
 * and a SHA-256 hex of the phone number as organization-scope profile attributes.
 * clearLocalAnalyticsData deletes those same three attributes and nulls the customer fields.
 * setProfileAttributes sends three contact lists as application-scope attributes and keeps copies
 * in static lists, while event posting wraps the event and passes it to AppUtils.executeAsync.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.localytics.androidx.Customer;
import com.localytics.androidx.Localytics;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class AnalyticsHelper {

    /**
     * These hold copies of the lists last passed to setProfileAttributes. In this class only that
     * method fills them, and it replaces their contents rather than appending.
     */
    public static final ArrayList primaryContacts = new ArrayList<>();
    public static final ArrayList secondaryContacts = new ArrayList<>();
    public static final ArrayList caregiverContacts = new ArrayList<>();

    /**
     * Undoes what the track methods set: the three organization attributes and the customer id,
     * name and email. It then ends the session.
     */
    public static void clearLocalAnalyticsData() {
        Logger2.info("clean all data stored locally for analytics processes.");
        Localytics.ProfileScope scope = Localytics.ProfileScope.ORGANIZATION;
        Localytics.deleteProfileAttribute("$email",scope);
        Localytics.deleteProfileAttribute("$full_name",scope);
        Localytics.deleteProfileAttribute("$mdn",scope);
        Localytics.setCustomerId(null);
        Localytics.setCustomerFullName(null);
        Localytics.setCustomerEmail(null);

        Localytics.clearInAppMessageDisplayActivity();
        Localytics.closeSession();
    }

    /**
     * Hashes the platform-default-charset bytes of str and joins each digest byte written in hex.
     */
    public static String sha256Hex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(str.getBytes());
            byte[] digest = md.digest();
            StringBuilder s = new StringBuilder();
            for (byte d : digest) {
                // Masking with 0xFF turns a negative byte into 0..255, so byte -1 becomes "ff"
                // instead of the sign-extended "ffffffff".
                s.append(Integer.toHexString(d & 0xFF));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            // If SHA-256 is unavailable, the error is logged and the method falls through to its
            // final return.
            Logger2.error(e, "Caught:");
        }
        return "";
    }

    /**
     * Synchronized on the class, so two concurrent calls cannot interleave the clear-and-fill of
     * the shared lists. A null list is logged as null and sent as an empty array. For ["a","b"],
     * the log shows "a,b" and the attribute gets a two-element array. Elements must be Strings, or
     * the join and the array copy fail.
     */
    public static synchronized void setProfileAttributes(ArrayList primary, ArrayList secondary, ArrayList caregiver) {
        String p = primary == null ? null : String.join(",", primary);
        String s = secondary == null ? null : String.join(",", secondary);
        String c = caregiver == null ? null : String.join(",", caregiver);

        Logger2.info("setProfileAttribute for Primary   : " + p);
        Localytics.setProfileAttribute("Primary", primary == null ? new String[0] : (String[]) primary.toArray(new String[0]), Localytics.ProfileScope.APPLICATION);
        Logger2.info("setProfileAttribute for Secondary : " + s);
        Localytics.setProfileAttribute("Secondary", secondary == null ? new String[0] : (String[]) secondary.toArray(new String[0]), Localytics.ProfileScope.APPLICATION);
        Logger2.info("setProfileAttribute for Caregiver : " + c);
        Localytics.setProfileAttribute("Caregiver", caregiver == null ? new String[0] : (String[]) caregiver.toArray(new String[0]), Localytics.ProfileScope.APPLICATION);
        // Each list is cleared first, so a null argument leaves the matching copy empty.
        primaryContacts.clear();
        if (primary != null) {
            primaryContacts.addAll(primary);
        }
        secondaryContacts.clear();
        if (secondary != null) {
            secondaryContacts.addAll(secondary);
        }
        caregiverContacts.clear();
        if (caregiver != null) {
            caregiverContacts.addAll(caregiver);
        }
    }

    /**
     * Wraps the event in a DispatchRunnable8 and passes it to AppUtils.executeAsync, the same path
     * postAnalyticsTaskNullable takes.
     */
    public static void postAnalyticsTask(AnalyticsEvent event) {
        AppUtils.executeAsync(new DispatchRunnable8(event, 9));
    }

    /**
     * The registration tag's method string is "Email" when isRegisteredWithEMP() is true and
     * "Google" otherwise. getEMail() and getPhoneNumber() are dereferenced, so each must be
     * non-null.
     */
    public static void trackCreateAccount2(@NonNull AccountProfileEntity entity) {
        Logger2.debug("trackCreateAccount(" + entity.toString() + ")");
        String suffix;

        if (entity.isRegisteredWithEMP())
            suffix = "Email";
        else
            suffix = "Google";

        Localytics.tagCustomerRegistered(new Customer.Builder()
                .setCustomerId(entity.getId())
                .setFullName(entity.getName())
                .setEmailAddress(entity.getEMail().toString())
                .build(), suffix, null);

        String number, email;
        number = entity.getPhoneNumber().number;
        email = entity.getEMail().toString();

        // The phone number is only stored hashed
        Localytics.ProfileScope scope = Localytics.ProfileScope.ORGANIZATION;
        Localytics.setProfileAttribute("$email", email, scope);
        Localytics.setProfileAttribute("$full_name", entity.getName(), scope);
        Localytics.setProfileAttribute("$mdn", sha256Hex(number), scope);
    }

    /**
     * Takes the same steps as trackCreateAccount2 but tags a login, so a change to the attributes
     * set here belongs in both.
     */
    public static void trackCustomerLoggedIn2(@NonNull AccountProfileEntity entity) {
        Logger2.debug("trackCustomerLoggedIn(" + entity.toString() + ")");
        String suffix;

        if (entity.isRegisteredWithEMP())
            suffix = "Email";
        else
            suffix = "Google";

        Localytics.tagCustomerLoggedIn(new Customer.Builder()
                .setCustomerId(entity.getId())
                .setFullName(entity.getName())
                .setEmailAddress(entity.getEMail().toString())
                .build(), suffix, null);

        String number, email;
        number = entity.getPhoneNumber().number;
        email = entity.getEMail().toString();

        Localytics.ProfileScope scope = Localytics.ProfileScope.ORGANIZATION;
        Localytics.setProfileAttribute("$email", email, scope);
        Localytics.setProfileAttribute("$full_name", entity.getName(), scope);
        Localytics.setProfileAttribute("$mdn", sha256Hex(number), scope);
    }

    /**
     * Tags a login with no method string and sets no profile attributes, so the stored email, name
     * and hashed number stay as they were.
     */
    public static void trackSignIn2(@NonNull AccountProfileEntity entity) {
        Logger2.debug("trackSignIn(" + entity.toString() + ")");
        Localytics.tagCustomerLoggedIn(new Customer.Builder()
                .setCustomerId(entity.getId())
                .setFullName(entity.getName())
                .setEmailAddress(entity.getEMail().toString())
                .build(), null, null);
    }

    /**
     * Identical to postAnalyticsTask except that the annotation allows a null event, which is
     * passed through as is.
     */
    public static void postAnalyticsTaskNullable(@Nullable AnalyticsEvent event) {
        AppUtils.executeAsync(new DispatchRunnable8(event, 9));
    }
}
