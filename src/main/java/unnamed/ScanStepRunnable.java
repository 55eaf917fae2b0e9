package unnamed;

/**
 * Posted when the QR code page shows (kind 2): asks for the camera permission, whose answer goes
 * to the page through ActivityResultDispatcher3 kind 3.
 */
public final class ScanStepRunnable implements Runnable {
    public final BarcodeScanStep step;
    public final int kind;

    public ScanStepRunnable(BarcodeScanStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                this.step.cameraPermission.request(new ActivityResultDispatcher3(this.step, 3));
                return;
            default:
                return;
        }
    }
}
