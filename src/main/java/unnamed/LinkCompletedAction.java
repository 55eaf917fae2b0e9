/*
 * Handles the boolean result of a permission request: on a grant it builds an insert-or-edit
 * contact intent from the page's fields and starts it through the page's host, adding a photo row
 * only when avatar bytes exist.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

/**
 * Answer to the contacts permission asked on the link-completed page: once granted, the phone's
 * contact editor opens prefilled with the kid's name, the watch number and the kid's picture.
 */
public final class LinkCompletedAction implements ActivityResultCallback<Boolean> {
    public final LinkCompletedPage page;
    public final int kind;

    public LinkCompletedAction(LinkCompletedPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats null like false, so a denied or cancelled request opens
        // nothing.
        if (!Boolean.TRUE.equals(granted)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType("vnd.android.cursor.item/contact");
        intent.putExtra(ContactsContract.Intents.Insert.NAME, page.kidName);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, page.encodedLink);
        // With no avatar bytes the contact editor gets only the name and number.
        if (page.avatarBytes != null) {
            ContentValues photo = new ContentValues();
            photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            photo.put(ContactsContract.CommonDataKinds.Photo.PHOTO, page.avatarBytes);
            ArrayList<ContentValues> data = new ArrayList<>();
            data.add(photo);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        page.host.startActivity(intent);
    }
}
