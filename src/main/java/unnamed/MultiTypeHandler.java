package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cybemex.gizmoguard.flow.user_profile.MyProfileFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

// kind selects the role: 2 spreads values into a list, 3 builds a description text.
public final class MultiTypeHandler
implements FileEncoder,
BitmapCallback,
Description,
AppEventListener {
    public final int kind;
    public final Object target;

    /**
     * Used for roles other than kinds 2 and 3, with target cast to whatever the called method
     * needs.
     */
    public MultiTypeHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public static String safeToString(Object object) {
        try {
            return String.valueOf(object);
        }
        catch (Exception exception) {
            // Used when toString throws, giving the form "Foo@1f" with the hash in hex.
            return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
        }
    }

    @Override
    public void onEvent(String string, String string2, Bundle bundle) {
        ObjectChecks checks = (ObjectChecks)this.target;
        // A null or empty app id only logs a warning, and only when a host exists; nothing is
        // posted.
        if (TextUtils.isEmpty((CharSequence)string)) {
            MeasurementHost host = checks.host;
            if (host != null) {
                MeasurementLogger logger = host.logger;
                MeasurementHost.ensureInitialized(logger);
                logger.channel.log(string2, "AppId not known when logging event");
            }
        } else {
            checks.getScheduler().post(new LogEventTask(this, string, string2, bundle));
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ((MyProfileFragment)this.target).photoChanged = true;
            // Scaled once so the profile and the view hold the same bitmap.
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

    @Override
    public boolean encode(@NonNull Object object, @NonNull File file, @NonNull LoadOptions loadOptions) {
        InputStream inputStream = (InputStream)object;
        ArrayPool arrayPool = (ArrayPool)this.target;
        // A 64 KiB buffer from the pool, returned in the finally block whether or not copying
        // succeeds.
        byte[] buffer = (byte[])arrayPool.resolve(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failed close leaves success false; the second close
            // in finally then does nothing.
            outputStream.close();
            success = true;
        }
        catch (IOException iOException) {
            Log.isLoggable("StreamEncoder", 3);
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                }
                catch (IOException iOException) {
                    // closing is best effort
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Appends an array's, collection's or iterator's elements to the list; null adds nothing.
     */
    public void addSpread(Object object) {
        ArrayList<Object> arrayList2 = (ArrayList<Object>)this.target;
        if (object != null) {
            // Primitive arrays such as int[] are not Object[] and fall through to the exception.
            if (object instanceof Object[]) {
                Object[] array = (Object[])object;
                if (array.length <= 0) return;
                // Grows the list once instead of on each add.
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
            // The iterator is used up by this call.
            if (object instanceof Iterator) {
                Iterator iterator = (Iterator)object;
                while (iterator.hasNext()) {
                    arrayList2.add(iterator.next());
                }
                return;
            }
            // Any other type throws UnsupportedOperationException.
            String string = String.valueOf(object.getClass());
            throw new UnsupportedOperationException("Don't know how to spread ".concat(string));
        }
    }

    public void appendChar(char c) {
        try {
            ((Appendable)(StringBuilder)this.target).append(c);
            return;
        }
        catch (IOException iOException) {
            throw new RuntimeException("Could not write description", iOException);
        }
    }

    /**
     * Escapes tab, newline, carriage return, double quote and backslash; a"b becomes a\"b.
     */
    public void appendEscaped(char c) {
        if (c != '\t') {
            if (c != '\n') {
                if (c != '\r') {
                    if (c != '\"') {
                        if (c != '\\') {
                            this.appendChar(c);
                        } else {
                            this.appendString("\\\\");
                        }
                    } else {
                        this.appendString("\\\"");
                    }
                } else {
                    this.appendString("\\r");
                }
            } else {
                this.appendString("\\n");
            }
        } else {
            this.appendString("\\t");
        }
    }

    public void appendString(String string) {
        try {
            ((Appendable)(StringBuilder)this.target).append((CharSequence)string);
            return;
        }
        catch (IOException iOException) {
            throw new RuntimeException("Could not write description", iOException);
        }
    }

    /**
     * The separator goes only between items, so an empty iterator gives just start and end, such
     * as "[]".
     */
    public MultiTypeHandler describeAll(String string, String string2, String string3, Iterator<SelfDescribing> iterator) {
        boolean bl = false;
        this.appendString(string);
        while (iterator.hasNext()) {
            if (bl) {
                this.appendString(string2);
            }
            iterator.next().describeTo(this);
            bl = true;
        }
        this.appendString(string3);
        return this;
    }

    /**
     * Examples: null gives null, "ab" gives "ab" in quotes, 'x' gives "x" in double quotes,
     * (short)5 gives <5s>, 5L gives <5L>, 1.5f gives <1.5F>, Integer 5 gives <5>.
     */
    public MultiTypeHandler describeValue(Object object) {
        if (object == null) {
            this.appendString("null");
        } else if (object instanceof String) {
            this.appendChar('\"');
            String string = (String)object;
            for (int i = 0; i < string.length(); ++i) {
                this.appendEscaped(string.charAt(i));
            }
            this.appendChar('\"');
        } else if (object instanceof Character) {
            this.appendChar('\"');
            this.appendEscaped(((Character)object).charValue());
            this.appendChar('\"');
        } else if (object instanceof Short) {
            this.appendChar('<');
            String string = MultiTypeHandler.safeToString(object);
            this.appendString(string);
            this.appendString("s>");
        } else if (object instanceof Long) {
            this.appendChar('<');
            String string = MultiTypeHandler.safeToString(object);
            this.appendString(string);
            this.appendString("L>");
        } else if (object instanceof Float) {
            this.appendChar('<');
            String string = MultiTypeHandler.safeToString(object);
            this.appendString(string);
            this.appendString("F>");
        } else if (object.getClass().isArray()) {
            // Arrays of any element type are described element by element between brackets.
            ArrayIterator arrayIterator = new ArrayIterator(object);
            DescribedValueIterator valueIterator = new DescribedValueIterator<>();
            valueIterator.source = arrayIterator;
            this.describeAll("[", ", ", "]", valueIterator);
        } else {
            this.appendChar('<');
            String string = MultiTypeHandler.safeToString(object);
            this.appendString(string);
            this.appendChar('>');
        }
        return this;
    }

    @Override
    public String toString() {
        // Only kind 3 returns the built text; other kinds use Object's default.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: 
        }
        return ((StringBuilder)this.target).toString();
    }

    public MultiTypeHandler() {
        this.kind = 3;
        StringBuilder builder = new StringBuilder();
        this.target = builder;
    }

    /**
     * The argument is the list's initial capacity.
     */
    public MultiTypeHandler(int n) {
        this.kind = 2;
        this.target = new ArrayList<Object>(n);
    }
}
