/*
 * Serves one of several roles, picked by how it is built. Built with a target and a kind, it is a
 * BitmapCallback for a MyProfileFragment: a loaded image is scaled down and set as the profile
 * picture, while a null image or a failed load clears it. Built with a capacity, it is kind 2 and
 * wraps a new ArrayList that addSpread fills from arrays, collections, iterables or iterators.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

// kind selects the role: 2 spreads values into a list.
public final class MultiTypeHandler
implements BitmapCallback {
    public final int kind;
    public final Object target;

    /**
     * Used for roles other than kind 2, with target cast to whatever the called method needs.
     */
    public MultiTypeHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap clears the picture but, unlike onLoadFailed, neither marks the photo
        // changed nor refreshes the save button.
        if (bitmap != null) {
            ((MyProfileFragment)this.target).photoChanged = true;
            // Scaling comes first so the account profile and the displayed photo hold the same
            // reduced bitmap.
            bitmap = ImageUtils.scaleDownBitmap(bitmap);
            ((MyProfileFragment)this.target).accountProfile.setPicture(bitmap);
            ((MyProfileFragment)this.target).setPhoto(bitmap);
            ((MyProfileFragment)this.target).updateSaveButton();
        } else {
            ((MyProfileFragment)this.target).accountProfile.unsetPicture();
            ((MyProfileFragment)this.target).setPhoto(null);
        }
    }

    @Override
    public void onLoadFailed() {
        ((MyProfileFragment)this.target).accountProfile.unsetPicture();
        ((MyProfileFragment)this.target).setPhoto(null);
        ((MyProfileFragment)this.target).photoChanged = true;
        ((MyProfileFragment)this.target).updateSaveButton();
    }

    /**
     * Null adds nothing; Collection is tested before Iterable so addAll takes the bulk path. Only
     * reference arrays match Object[], so an int[] or any other type throws
     * UnsupportedOperationException; for example, a List of two items adds two entries.
     */
    public void addSpread(Object object) {
        ArrayList<Object> arrayList2 = (ArrayList<Object>)this.target;
        if (object != null) {
            if (object instanceof Object[]) {
                Object[] array = (Object[])object;
                // An empty array returns before ensureCapacity.
                if (array.length <= 0) return;
                arrayList2.ensureCapacity(arrayList2.size() + array.length);
                Collections.addAll(arrayList2, array);
                return;
            }
            if (object instanceof Collection) {
                arrayList2.addAll((Collection)object);
                return;
            }
            if (object instanceof Iterable) {
                Iterator iterator = ((Iterable)object).iterator();
                while (iterator.hasNext()) {
                    arrayList2.add(iterator.next());
                }
                return;
            }
            if (object instanceof Iterator) {
                Iterator iterator = (Iterator)object;
                while (iterator.hasNext()) {
                    arrayList2.add(iterator.next());
                }
                return;
            }
            String string = String.valueOf(object.getClass());
            throw new UnsupportedOperationException("Don't know how to spread ".concat(string));
        }
    }

    /**
     * n is only the starting capacity of the list; addSpread can grow it past n.
     */
    public MultiTypeHandler(int n) {
        this.kind = 2;
        this.target = new ArrayList<Object>(n);
    }
}
