/*
 * Handles an activity result whose data URI points at contact rows. When the result is OK and
 * carries a URI, it reads the display name, phone number and photo ID of each row. For each row it
 * fetches the photo blob from the Data table by that ID and decodes it to a Bitmap. It then hands
 * number, name and bitmap to SharedState.sharedInstance.addContact. Both queries use the GizmoApp
 * application context, and both cursors are closed.
 */
package unnamed;

import static java.util.Objects.nonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cybemex.gizmoguard.GizmoApp;

/**
 * Обработчик результата выбора контакта: читает имя, номер и фото контакта.
 */
public final class ContactPhotoCallback implements ActivityResultCallback {
  @Override
  public final void onActivityResult(Object res) {
    ActivityResult result = (ActivityResult) res;
    // Any other result code, such as a cancelled pick, is ignored without querying anything.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Context ctx = GizmoApp.instance.getApplicationContext();
      Intent data = result.getData();
      if (data != null) {
        Uri uri = data.getData();
        if (uri != null) {
          String number = null;
          String name;
          // getColumnIndexOrThrow below throws if the provider lacks one of these three columns;
          // the finally block still closes cursor1.
          Cursor cursor1 = ctx.getContentResolver().query(uri,
              new String[] {
                  ContactsContract.Contacts.DISPLAY_NAME,
                  ContactsContract.CommonDataKinds.Phone.NUMBER,
                  ContactsContract.Contacts.PHOTO_ID
              },
              null, null, null);
          if (cursor1 != null) {
            try {
              // Every returned row produces its own addContact call, so a URI matching several
              // rows adds several contacts.
              while (cursor1.moveToNext()) {
                name = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                number = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                Bitmap photoBitmap = null;
                Cursor cursor2;
                // Reset for every row, so a row without a photo never reuses the previous row's
                // bytes.
                byte[] photoBytes = null;
                // запрос возвращает курсор из 1го поля с данными фото контакта
                // для записи с ид фото из 'cursor1'.
                cursor2 = ctx.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                    new String[] {
                        ContactsContract.CommonDataKinds.Photo.PHOTO
                    },
                    ContactsContract.Data._ID + "=?",
                    new String[] { Integer.toString(cursor1.getInt(cursor1.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_ID))) },
                    null);

                if (cursor2 != null) {
                  // An empty result, meaning no Data row has that ID, leaves photoBytes null and
                  // the bitmap null.
                  if (cursor2.moveToFirst()) {
                    photoBytes = cursor2.getBlob(0); // первое и единственное поле
                  }
                  cursor2.close();
                }

                if (photoBytes != null) {
                  // decodeByteArray yields null for bytes it cannot decode, so a null bitmap may
                  // still reach addContact.
                  photoBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                }
                // Without a SharedState instance the row is read and then dropped.
                if (nonNull(SharedState.sharedInstance))
                  SharedState.sharedInstance.addContact(
                      new PhoneNumber(number),
                      name,
                      photoBitmap);
              }
            } finally {
              cursor1.close();
            }
          }
        }
      }
    }
  }
}
