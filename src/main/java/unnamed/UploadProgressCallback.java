/*
 * Callback contract reporting how many bytes of an upload are done out of the expected total.
 */
package unnamed;

public interface UploadProgressCallback {

    void onProgress(int totalBytesUploaded, int totalBytesExpected);

}
