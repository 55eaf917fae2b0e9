/*
 * Function that picks a helper by kind and passes it the stored arg together with each input. Kind
 * 0 goes to BeginCreateCredentialUtil.Companion.a, kind 1 goes to
 * BeginGetCredentialUtil.Companion.d, and any other value goes to DynamicColor.a. The helper's
 * result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;

import java.util.function.Function;

public final class DispatchFunction implements Function {

    /**
     * Fixed at construction; any value other than 0 or 1, for example 2 or -1, takes the default
     * branch.
     */
    public final int kind;
    public final Object arg;

    /**
     * The parameters come in the order arg, then kind, which is the reverse of the field order.
     */
    public DispatchFunction(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object argument) {
        final Object ret;
        // arg must be a Function1 for kinds 0 and 1. Any other kind needs an Hct arg and a
        // DynamicScheme input, or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                ret = BeginCreateCredentialUtil.Companion.a((Function1) this.arg, argument);
                break;
            case 1:
                ret = BeginGetCredentialUtil.Companion.d((Function1) this.arg, argument);
                break;
            default:
                ret = DynamicColor.a((Hct) this.arg, (DynamicScheme) argument);
                break;
        }
        // A single return covers all three branches, so the helper's value passes through as is.
        return ret;
    }
}
