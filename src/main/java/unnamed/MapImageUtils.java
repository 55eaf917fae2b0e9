package unnamed;

import android.graphics.Bitmap;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.kid.KidData;

import java.util.List;

/**
 * The kids' map marker bitmaps, kept in MarkerIcons: the kid's circled avatar, larger when the kid
 * is selected.
 */
public final class MapImageUtils {

    /** Makes the marker icons of every kid of the family that has none yet. */
    public static void prepare() {
        List<KidData> kids = (List<KidData>) GizmoApp.getRepository().getKidsLiveData().getValue();
        if (kids == null) {
            return;
        }
        for (KidData kid : kids) {
            markerIcon(kid.getKidProfile().getId(), false);
            markerIcon(kid.getKidProfile().getId(), true);
        }
    }

    public static Bitmap markerIcon(String kidId, boolean selected) {
        synchronized (MarkerIcons.LOCK) {
            Bitmap icon = (selected ? MarkerIcons.selectedIcons : MarkerIcons.icons).get(kidId);
            if (icon == null) {
                KidData kid = GizmoApp.getRepository().getKidByUid(kidId);
                Bitmap avatar = AvatarLoader.createCircledLetterAvatar(kid == null ? kidId : kid.getKidProfile().getName());
                int size = (int) MessageUtils.dpToPx(selected ? 48F : 36F);
                icon = Bitmap.createScaledBitmap(avatar, size, size, true);
                (selected ? MarkerIcons.selectedIcons : MarkerIcons.icons).put(kidId, icon);
            }
            return icon;
        }
    }
}
