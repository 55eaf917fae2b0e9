/*
 * Runnable that passes the stored target and two ints to one of two static calls. Kind 0 selects
 * the map controller call; any other kind selects the surface texture helper call.
 */
package unnamed;

import com.mapbox.maps.MapController;

import org.webrtc.SurfaceTextureHelper;

public final class DispatchRunnable4 implements Runnable {

    public final int kind;
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    /**
     * The kind is the last parameter. x and y are passed through unchanged, in that order.
     */
    public DispatchRunnable4(Object target, int x, int y, int key) {
        this.kind = key;
        this.target = target;
        this.firstArg = x;
        this.secondArg = y;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MapController.b((MapController) target, firstArg, secondArg);
                return;
            default:
                SurfaceTextureHelper.g((SurfaceTextureHelper) target, firstArg, secondArg);
        }
    }
}
