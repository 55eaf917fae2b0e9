package unnamed;

import android.graphics.Bitmap;

import com.instabug.chat.annotation.AnnotationLayout;
import com.instabug.chat.annotation.AnnotationView;
import com.instabug.chat.annotation.ColorPickerPopUpView;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.NativeMapImpl;
import com.mapbox.maps.QueryFeatureStateCallback;
import com.mapbox.maps.interactions.FeatureStateCallback;
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.account.AccountProfileEntity;

/**
 * Serves four unrelated callback interfaces. What action and command hold depends on which
 * callback the instance was built for. Each method casts them to its own pair of types, so a
 * mismatched pair throws ClassCastException when that method fires.
 */
public final class AnnotationCallbackHandler implements ColorPickerPopUpView.c, BitmapCallback2, CameraChangedCallback, QueryFeatureStateCallback {
    public final Object action;
    public final Object command;

    public AnnotationCallbackHandler(Object action, Object command) {
        this.action = action;
        this.command = command;
    }

    @Override
    public void a(int color, int position) {
        AnnotationLayout.c((AnnotationLayout) this.action, (AnnotationView) this.command, color, position);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ProfileFetchTask profileFetchTask = (ProfileFetchTask) this.action;
        PictureKey pictureKey = (PictureKey) this.command;
        AccountProfileEntity accountProfileEntity = profileFetchTask.accountProfile;
        // With no profile nothing is cached or saved, and a null bitmap is dropped without any
        // log.
        if (accountProfileEntity == null) {
            Logger2.logWarning("Profile not available, so avatar will not be updated!");
        } else if (bitmap != null) {
            // The bitmap is cached under the key before the profile is pointed at that key and
            // saved.
            ImageCacheManager.INSTANCE.putBitmap(pictureKey, bitmap);
            accountProfileEntity.setPictureKey(pictureKey);
            GizmoApp.repository.saveAccountProfile(accountProfileEntity);
        }
    }

    @Override
    public void run(Expected expected) {
        MapboxMap.s((FeatureStateCallback) this.action, (TypedFeaturesetDescriptor) this.command, expected);
    }

    @Override
    public void run(CameraChanged cameraChanged) {
        MapController.a((CameraChangeListener) this.action, (NativeMapImpl) this.command, cameraChanged);
    }
}
