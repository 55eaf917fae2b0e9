/*
 * STAND-IN, not part of the app: a barcode found by the barcode reader (ScanSoundPlayer), with
 * the raw text the device registration's QR step parses.
 */
package unnamed;

public class ContactModel {
    public String value;

    public ContactModel(String value) {
        this.value = value;
    }
}
