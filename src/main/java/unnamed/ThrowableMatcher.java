package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.function.Predicate;

import org.awaitility.Awaitility;

public final class ThrowableMatcher implements Predicate {
    public final int kind;
    public final Serializable payload;

    public ThrowableMatcher(Serializable serializable, int i) {
        this.kind = i;
        this.payload = serializable;
    }

    /**
     * Kind 0 tests a Throwable against a Class payload. Any other kind compares a Long payload
     * with an item's mediaId.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Object num;
        switch (this.kind) {
            case 0:
                return Awaitility.d((Class) this.payload, (Throwable) obj);
            default:
                Long l = (Long) this.payload;
                BaseMediaItem baseMediaItem = (BaseMediaItem) obj;
                if (baseMediaItem instanceof MediaGalleryItem) {
                    num = ((MediaGalleryItem) baseMediaItem).mediaId;
                } else {
                    // Non-gallery items use Integer 0, which never equals a Long, so they never
                    // match.
                    num = 0;
                }
                return Objects.equals(l, num);
        }
    }
}
