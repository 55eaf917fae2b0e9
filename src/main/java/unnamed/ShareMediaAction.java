package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * The share choice of the save/share dialog: hands the chosen media to another app through the
 * system chooser, launched by the host's result helper, then tells the bottom bar that sharing is
 * done. Nothing happens once the host is gone.
 */
public final class ShareMediaAction {
    public final Reference<ActivityResultHelper> host;
    public final int kind;
    public final MediaRemovalRequest request;
    public final DelegatingCallback2 callback;

    public ShareMediaAction(Reference host, int kind, MediaRemovalRequest request, DelegatingCallback2 callback) {
        this.host = (Reference<ActivityResultHelper>) host;
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    public final void onAction() {
        ActivityResultHelper helper = this.host.get();
        if (helper == null) {
            Logger2.log("sharing aborted as no longer strong reference on Activity!");
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaGalleryItem item : this.request.items) {
            if (item.payload != null) {
                uris.add(item.payload);
            }
        }
        Intent send;
        if (uris.size() == 1) {
            send = new Intent(Intent.ACTION_SEND);
            send.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            send = new Intent(Intent.ACTION_SEND_MULTIPLE);
            send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        send.setType("*/*");
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        helper.launch(Intent.createChooser(send, null));
        if (this.callback != null) {
            this.callback.onBitmap(null);
        }
    }
}
