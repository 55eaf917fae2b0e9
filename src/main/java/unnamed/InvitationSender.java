package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Hands an invitation text for a contact's number to the apps that send messages, as the contact
 * summary's invitation does. Written from its caller.
 */
public final class InvitationSender {
    public static void send(Activity activity, @Nullable PhoneNumber recipient, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra("address", recipient == null ? null : recipient.getDigits());
        intent.putExtra("sms_body", message);
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
