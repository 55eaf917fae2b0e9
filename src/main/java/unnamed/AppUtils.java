package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;

import java.io.IOException;
import java.util.concurrent.Executors;

import org.bouncycastle.asn1.ASN1ParsingException;

/**
 * Subclasses supply onConfigChanged; initialize and refreshConfig both end by calling it, so it
 * must tolerate repeated calls.
 */
public abstract class AppUtils implements ConfigRefreshable, Initializable {

    public abstract void onConfigChanged();

    public void initialize() {
        onConfigChanged();
    }

    /**
     * Clears the pending flag of the current config and re-applies it.
     */
    @Override
    public void refreshConfig() {
        // Precondition: the subclass must also be a ConfiguredComponent, or this cast throws
        // ClassCastException.
        ConfiguredComponent component = (ConfiguredComponent) this;
        ComponentConfig oldConfig = component.config;
        // Without a pending update nothing is rebuilt and onConfigChanged is not called.
        if (!oldConfig.pendingUpdate) {
            return;
        }
        ComponentConfig.Builder builder = new ComponentConfig.Builder();
        builder.intValue = oldConfig.intValue;
        builder.secondIntValue = oldConfig.secondIntValue;
        builder.floatValue = oldConfig.floatValue;
        builder.secondFloatValue = oldConfig.secondFloatValue;
        builder.thirdFloatValue = oldConfig.thirdFloatValue;
        builder.fourthFloatValue = oldConfig.fourthFloatValue;
        builder.flag = oldConfig.flag;
        // Every other field is copied unchanged; only the pending flag is cleared, so a second
        // call returns early.
        builder.pendingUpdate = false;
        component.config = new ComponentConfig(builder.pendingUpdate, builder.intValue, builder.secondIntValue,
                builder.floatValue, builder.secondFloatValue, builder.thirdFloatValue, builder.fourthFloatValue,
                builder.flag);
        // Runs after the new config is stored, so the callback sees pendingUpdate already false.
        onConfigChanged();
    }

    public static BazaarEnvironment environment = null;


    /**
     * Creates a single thread executor and starts it with the runnable param.
     * @param runnable the runnable to be exectued asynchronously
     */
    public static void executeAsync(final Runnable runnable) {
        Executors.newSingleThreadExecutor().execute(runnable);
    }

    public static Asn1Object parseAsn1Value(ObjectIdentifier type, String value) {
        // A leading '#' marks a hex-encoded value. For example, "#0403" gives (5 - 1) / 2 = 2
        // bytes. An odd trailing digit is dropped by the integer division: "#040" gives 1 byte.
        if ((value.length() != 0) && (value.charAt(0) == '#')) {
            try {
                byte[] bytes = new byte[(value.length() - 1) / 2];
                for (int index = 0; index != bytes.length; index++) {
                    char c1 = value.charAt((index * 2) + 1);
                    char c2 = value.charAt((index * 2) + 2);
                    bytes[index] = (byte) ((CodecSupport.digitValue(c1) << 4) | CodecSupport.digitValue(c2));
                }
                return Asn1Object.fromBytes(bytes);
            } catch (IOException e) {
                // The IOException is replaced by a parsing exception that names the oid.
                throw new ASN1ParsingException("can't recode value for oid " + type.id);
            }
        } else {
            // A single leading backslash is stripped before the string type is chosen.
            if ((value.length() != 0) && (value.charAt(0) == '\\')) {
                value = value.substring(1);
            }
            if (type.matches(X500Attributes.EMAIL_ADDRESS) || type.matches(X500Attributes.DOMAIN_COMPONENT)) {
                return new Ia5StringValue(value);
            } else if (type.matches(X500Attributes.DATE_OF_BIRTH)) {
                return new GeneralizedTimeValue(value);
            } else if (type.matches(X500Attributes.COUNTRY) || type.matches(X500Attributes.SERIAL_NUMBER)
                    || type.matches(X500Attributes.DN_QUALIFIER) || type.matches(X500Attributes.TELEPHONE_NUMBER)) {
                return new ByteStringValue(value);
            }

            // Any type not listed above, including an empty value, becomes a UTF-8 string.
            return new Utf8Literal(value);
        }
    }

    /**
     * Matches names regardless of RDN order. Each matched RDN in the copy of c2 is set to null, so
     * every RDN must be matched exactly once and duplicates must appear equally often.
     */
    public static boolean matchesSignature(DistinguishedName c1, DistinguishedName c2) {
        // Copies are made so that nulling matched entries leaves the callers' arrays untouched.
        RelativeName[] clone1 = c1.rdns.clone();
        RelativeName[] clone2 = c2.rdns.clone();

        if (clone1.length != clone2.length) {
            return false;
        }

        boolean nullsAppear = (clone1[0].getFirst() != null) && (clone2[0].getFirst() != null);
        // When the first types differ, the second name is searched from its end.
        boolean name = nullsAppear ? !clone1[0].getFirst().type.matches(clone2[0].getFirst().type) : false;

        for (int index = 0; index != clone1.length; index++) {
            RelativeName s1 = clone1[index];
            if (name) {
                boolean found = false;

                for (int cIndex = clone2.length - 1; cIndex >= 0; cIndex--) {
                    if (clone2[cIndex] != null && matchesParameters(s1, clone2[cIndex])) {
                        found = true;
                        clone2[cIndex] = null;
                        break;
                    }
                }

                if (!found) {
                    return false;
                }
            } else {
                boolean found = false;

                for (int cIndex = 0; cIndex != clone2.length; cIndex++) {
                    if (clone2[cIndex] != null && matchesParameters(s1, clone2[cIndex])) {
                        found = true;
                        clone2[cIndex] = null;
                        break;
                    }
                }

                if (!found) {
                    return false;
                }
            }
        }

        return true;
    }




    /**
     * Rethrows only VM errors, ThreadDeath and LinkageError. For any other throwable it returns
     * normally, so the caller can go on to handle it.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Whether the current thread is the UI thread.
     *
     * @return true if current thread is UI thread
     */
    public static boolean isMainThread() {
        // On a thread without a looper, myLooper is null, so this returns false.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public static void postToMainThreadDelayed(@NonNull final Runnable action, final long delayMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(action, delayMillis);
    }

    public static void postToMainThread(@NonNull final Runnable action) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(action);
    }

    /**
     * RDNs match only if they have the same count and, position by position, the same type and the
     * same display string of the value. A pair of identical references, including both null,
     * counts as equal.
     */
    public static boolean matchesParameters(RelativeName s1, RelativeName s2) {
        if (s1.values.elements.length != s2.values.elements.length) {
            return false;
        }

        TypeAndValue[] algorithms1 = s1.getTypesAndValues();
        TypeAndValue[] algorithms2 = s2.getTypesAndValues();

        if (algorithms1.length != algorithms2.length) {
            return false;
        }

        for (int index = 0; index != algorithms1.length; index++) {
            TypeAndValue a1 = algorithms1[index];
            TypeAndValue a2 = algorithms2[index];

            if (a1 == a2) {
                continue;
            }

            if (a1 == null || a2 == null) {
                return false;
            }

            if (!a1.type.matches(a2.type)) {
                return false;
            }

            if (!CodecSupport.getDisplayName(a1.value).equals(CodecSupport.getDisplayName(a2.value))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Run the Runnable on the Main thread if not already running in that thread.
     *
     * @param runnable the task to run.
     */
    public static void runOnMainThread(@NonNull final Runnable runnable) {
        // On the main thread the runnable runs at once, ahead of anything already posted. From any
        // other thread it is queued and the caller does not wait.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
