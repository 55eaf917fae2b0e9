package unnamed;

import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.function.Predicate;

import org.webrtc.DefaultBlacklistedVideoDecoderFactory;
import org.webrtc.VideoDecoder;

/**
 * Kind 0 tests VideoDecoder inputs; any other kind tests DeviceEntity inputs.
 */
public final class SwitchPredicate implements Predicate {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object input) {
        // An input of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DefaultBlacklistedVideoDecoderFactory.a((VideoDecoder) input);
            default:
                return KidData.isUnpaired((DeviceEntity) input);
        }
    }
}
