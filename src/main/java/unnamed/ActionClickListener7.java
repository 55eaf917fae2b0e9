/*
 * Click listener whose onClick picks one of four actions by the fundamental code given at
 * construction. Each case casts receiver and support to the types it needs, so the two objects
 * must match the chosen code. Code 0 dispatches a FOTA event with support as its string. Code 1
 * forwards a marker's geometry to a map click handler. Code 2 plays a message sound. Any other
 * code goes to the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.mapbox.geojson.Point;

public final class ActionClickListener7 implements View.OnClickListener {
    /**
     * Codes 0, 1 and 2 have their own branches; every other value, negative ones included, takes
     * the default branch.
     */
    public final int fundamental; // selects the action performed by onClick
    public final Object receiver;
    public final Object support;

    public ActionClickListener7(int fundamental, Object receiver, Object support) {
        this.fundamental = fundamental;
        this.receiver = receiver;
        this.support = support;
    }


    @Override
    public final void onClick(View view) {
        switch(fundamental) {

            case 0: ((FotaManager) receiver).dispatchFotaEvent(10, null, (String) support);return;
            case 1: {
                MapAnnotations annotations = (MapAnnotations) receiver;
                MarkerAnnotation marker = (MarkerAnnotation) support;
                // The handler may be null, and then the click does nothing.
                MapClickListener listener = annotations.clickHandler;
                if (listener != null) {
                    listener.onNavigate(marker.geometry);
                }
                return;
            }
            case 2: ((MessageAdapter.MessageViewHolder) receiver).playSound(view, (Context) support); return;

            default:
            // Reached for every code outside 0 to 2; a mismatched receiver or support type fails
            // here with ClassCastException.
            com.instabug.chat.ui.chat.g.b((com.instabug.chat.ui.chat.g) receiver, (com.instabug.chat.model.e) support, view);return;


        }//end_switch
    }//end_method

}//end_class
