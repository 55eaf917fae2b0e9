/*
 * Bundles unrelated services in one class, and the kind number affects only zza. The class builds
 * a View by reflection from a class name, turns a completed Task's Bundle result into
 * NotificationData, and returns values from the imported measurement flag getters. The companion
 * holds one shared instance per kind. It also holds stateless helpers that validate arguments,
 * test HTTP status codes, interleave strings, write a flat JSON object and build GenericMessageBox
 * warning dialogs from a ServerResponse.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzpi
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.norveno.shared.interactBoxes.GenericMessageBox
import com.cybemex.gizmopal.R
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * kind is fixed at construction and is ignored by onCreateView and then, so any instance works as
 * a view factory or Task continuation.
 */
class ResponseHelper(@JvmField val kind: Int) : ViewCreator, Continuation<Any?, Any?>, ValueProvider, FlagSupplier {

    /**
     * Prefers the (Context, AttributeSet) constructor and falls back to (Context) only when the
     * first is missing. A missing class or constructor, an access or instantiation failure, or an
     * exception thrown inside the constructor is printed and gives null. Anything else propagates,
     * such as the ClassCastException that asSubclass throws for a class that is not a View.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        try {
            val clazz = Class.forName(name).asSubclass(View::class.java)
            var constructor: Constructor<out View>
            var args: Array<out Any?>
            try {
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_2)
                // Each args array must line up with its signature array, since newInstance
                // receives the arguments by position.
                args = arrayOf(context, attrs)
            } catch (e: NoSuchMethodException) {
                // Fall back to the constructor that only takes a Context
                constructor = clazz.getConstructor(*CONSTRUCTOR_SIGNATURE_1)
                args = arrayOf(context)
            }
            constructor.isAccessible = true
            return constructor.newInstance(*args)
        } catch (e: Exception) {
            // A NoSuchMethodException from the fallback lookup also lands here, so a class with
            // neither constructor yields null rather than an exception.
            if (e is ClassNotFoundException) {
                e.printStackTrace()
            } else if (e is NoSuchMethodException) {
                e.printStackTrace()
            } else if (e is IllegalAccessException) {
                e.printStackTrace()
            } else if (e is InstantiationException) {
                e.printStackTrace()
            } else {
                if (e !is InvocationTargetException) {
                    throw e
                }
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * getResult throws if the task failed, and a result that is not a Bundle fails the cast, so
     * both cases surface as exceptions. A Bundle with no parcelable under notification_data yields
     * null instead of NotificationData.
     */
    override fun then(task: Task<Any?>): Any? {
        val data = (task.result as Bundle).getParcelable<Intent>("notification_data")
        if (data != null) {
            return NotificationData(data)
        }
        return null
    }

    /**
     * Only this method reads kind. Every branch except 11 first reads FlagRegistry.flags and
     * discards it. Unlisted kinds, including 4 and 18, share the else branch, so
     * defaultFlagSupplier and plFlagSupplier return the same value. Only 16 and 17 convert their
     * result with toInt.
     */
    override fun zza(): Any? {
        return when (kind) {
            11 -> zzpi.zza()
            13 -> {
                FlagRegistry.flags
                zzpc.zzU()
            }
            14 -> {
                FlagRegistry.flags
                zzpc.zzy()
            }
            15 -> {
                FlagRegistry.flags
                zzqm.zza()
            }
            16 -> {
                FlagRegistry.flags
                zzpc.zzX().toInt()
            }
            17 -> {
                FlagRegistry.flags
                zzpf.zza().toInt()
            }
            else -> {
                FlagRegistry.flags
                zzpl.zzb()
            }
        }
    }

    companion object {
        @JvmField
        var instance: ResponseHelper? = null

        /**
         * Parameter type lists for getConstructor, kept in the same order as the args arrays built
         * in onCreateView.
         */
        @JvmField
        val CONSTRUCTOR_SIGNATURE_1 = arrayOf<Class<*>>(Context::class.java)

        @JvmField
        val CONSTRUCTOR_SIGNATURE_2 = arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java)

        @JvmField
        val defaultFlagSupplier = ResponseHelper(4)

        @JvmField
        val booleanFlagSupplier = ResponseHelper(11)

        @JvmField
        val pcFlagSupplier = ResponseHelper(13)

        @JvmField
        val pcSecondFlagSupplier = ResponseHelper(14)

        @JvmField
        val qmFlagSupplier = ResponseHelper(15)

        @JvmField
        val pcIntFlagSupplier = ResponseHelper(16)

        @JvmField
        val pfIntFlagSupplier = ResponseHelper(17)

        @JvmField
        val plFlagSupplier = ResponseHelper(18)

        /**
         * A null response and a null or empty errorMessage both fall back to the generic text
         * without styling. Otherwise the message plus a trailing newline is bold over its whole
         * length, since StyleSpan(1) is Typeface.BOLD.
         */
        @JvmStatic
        fun withErrorMessage(context: Context, response: ServerResponse?): GenericMessageBox {
            val message: String? = if (response == null) null else response.errorMessage
            val text: SpannableString
            if (TextUtils.isEmpty(message)) {
                text = SpannableString("An unexpected error occurred!")
            } else {
                val line = message + "\n"
                text = SpannableString(line)
                text.setSpan(StyleSpan(1), 0, line.length, 0)
            }
            val box = GenericMessageBox(context)
            box.setTitle("Warning")
            box.spannedMessage = text
            return box
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Both overloads throw NullPointerException, not IllegalArgumentException; this one
         * supplies a default message.
         */
        @JvmStatic
        fun assertNotNull(value: Any?) {
            assertNotNull(value, "Argument must not be null")
        }

        @JvmStatic
        fun assertNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Accepts 1 and above; 0 or a negative level throws with the value in the message.
         */
        @JvmStatic
        fun checkParallelism(level: Int) {
            if (level < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $level")
            }
        }

        /**
         * Identity is tested first, so two nulls count as equal. A null and a non-null are never
         * equal, and equals is only called on a non-null first.
         */
        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        /**
         * Covers exactly the 2xx range: 200 and 299 pass, while 199 and 300 do not.
         */
        @JvmStatic
        fun isSuccessful(code: Int): Boolean {
            return code >= 200 && code < 300
        }

        /**
         * Alternates characters, starting with first, which must be as long as second or exactly
         * one longer. For example, first ace and second bd give abcde, while a longer second
         * throws.
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        /**
         * Checks, in order, for a null response, an UnknownHostException, a TimeoutException and a
         * SocketTimeoutException. Each returns a preset non-cancelable box built from string
         * resources, and only the socket timeout box sets an OK button. Every other case builds
         * text under a fixed warning title.
         */
        @JvmStatic
        fun withUnmanagedResponse(context: Context, response: ServerResponse?): GenericMessageBox {
            if (response == null) {
                val box = GenericMessageBox(context)
                box.isCancelable = false
                box.titleResId = R.string.warm_server_failure_title
                box.titleText = null
                box.messageResId = R.string.warm_server_failure_message
                box.messageText = null
                box.buttonResId = 0
                box.buttonListener = null
                return box
            }
            if (DebugConfig.enabled) {
                AppLog.debug("withUnmanagedResponse", "response:$response")
            }
            val systemException = response.systemException
            if (systemException is UnknownHostException) {
                val box = GenericMessageBox(context)
                box.isCancelable = false
                box.titleResId = R.string.warm_server_failure_title
                box.titleText = null
                box.messageResId = R.string.warm_server_failure_message
                box.messageText = null
                box.buttonResId = 0
                box.buttonListener = null
                return box
            }
            // java.util.concurrent.TimeoutException and java.net.SocketTimeoutException are
            // unrelated types, so at most one of these two checks can match.
            if (systemException is TimeoutException) {
                val box = GenericMessageBox(context)
                box.isCancelable = false
                box.titleResId = R.string.we_cant_reach_your_gizmo_title
                box.titleText = null
                box.messageResId = R.string.warm_server_failure_message
                box.messageText = null
                box.buttonResId = 0
                box.buttonListener = null
                return box
            }
            if (systemException is SocketTimeoutException) {
                val box = GenericMessageBox(context)
                box.isCancelable = false
                box.titleResId = R.string.msgBox_timeout_title
                box.titleText = null
                box.messageResId = R.string.msgBox_timeout_msg
                box.messageText = null
                box.buttonResId = SharedStrings.btn_ok
                box.buttonListener = null
                return box
            }
            val errorReason = response.errorReason
            val errorMessage = response.errorMessage
            val text: SpannableString
            // A non-null exception takes precedence over both error fields and is logged as a
            // warning. The generic text is used if the exception has no message.
            if (systemException != null) {
                text = SpannableString(systemException.message ?: "An unexpected error occurred!")
                AppLog.warn(systemException, "WARNING! Unmanaged Exception: ")
            } else if (TextUtils.isEmpty(errorReason) && TextUtils.isEmpty(errorMessage)) {
                if (TextUtils.isEmpty(response.errorPayload)) {
                    text = SpannableString("An unexpected error occurred!")
                } else {
                    text = SpannableString(response.errorPayload)
                }
            } else {
                // For errorMessage Denied and errorReason Expired, the first newline is at index
                // 6, so bold starts at 8 on Expired and runs to length 16. A null field becomes an
                // empty string.
                val combined = (errorMessage ?: "") + "\n\n" + (errorReason ?: "") + "\n"
                text = SpannableString(combined)
                // The reason after the blank line is shown in bold
                text.setSpan(StyleSpan(1), combined.indexOf("\n") + 2, combined.length, 0)
            }
            val box = GenericMessageBox(context)
            box.isCancelable = false
            box.setTitle("WARNING\nUnmanaged response:")
            box.spannedMessage = text
            return box
        }

        /**
         * Writes map as a flat JSON object of string values in HashMap iteration order, which is
         * unspecified. An empty map gives {}, and a null value becomes the literal null.
         */
        @JvmStatic
        fun appendJson(builder: StringBuilder, map: HashMap<String, String?>) {
            builder.append("{")
            var first = true
            for (key in map.keys) {
                if (!first) {
                    builder.append(",")
                }
                val value = map[key]
                // Backslashes are doubled before quotes are escaped, so the backslash added before
                // each quote is not doubled again.
                builder.append("\"").append(key.replace("\\", "\\\\").replace("\"", "\\\"")).append("\":")
                if (value == null) {
                    builder.append("null")
                } else {
                    builder.append("\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"")
                }
                first = false
            }
            builder.append("}")
        }
    }
}
