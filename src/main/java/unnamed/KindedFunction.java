package unnamed;

import com.cybemex.gizmoguard.legacy.model.Geofence;

import java.util.function.Function;

/**
 * One Function type standing in for key extractors of the legacy model; the kind picks the
 * branch. Kind 1: a Geofence's start time (KizonBand sorts its fences by it).
 */
public final class KindedFunction implements Function {
    public final int kind;

    public KindedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
            default:
                return ((Geofence) obj).getStartTime();
        }
    }
}
