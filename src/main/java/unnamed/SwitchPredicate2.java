/*
 * Predicate with two behaviours chosen by kind. Kind 0 passes the captured Class and the tested
 * Throwable to ConditionFactory.b, and every other kind passes the captured Set and the tested
 * Intent to EmbeddingAdapter.c.
 */
package unnamed;

import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

import org.awaitility.core.ConditionFactory;

public final class SwitchPredicate2 implements Predicate {
    public final int kind;
    public final Object captured;

    @Override
    public final boolean test(Object obj) {
        Object captured = this.captured;
        int kind = this.kind;
        return switch (kind) {
            case 0 -> ConditionFactory.b((Class) captured, (Throwable) obj);
            default -> EmbeddingAdapter.c((Set) captured, (Intent) obj);
        };
    }

    /**
     * The captured value comes first and kind second, the reverse of the field order.
     */
    public SwitchPredicate2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
