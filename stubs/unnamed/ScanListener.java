/*
 * STAND-IN, not part of the app: the listener of the barcode reader fragment (ScanSoundPlayer),
 * with the callbacks the device registration's QR step implements.
 */
package unnamed;

public interface ScanListener {
    void onScanned(ContactModel result);

    void onScannedMultiple();

    void onCameraPermissionDenied();
}
