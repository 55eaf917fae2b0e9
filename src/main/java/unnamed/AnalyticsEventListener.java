package unnamed;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

/**
 * <p> Interface for receiving analytics events. </p>
 */
public interface AnalyticsEventListener {

    /**
     * <p> Called when an event occurs. </p>
     */
    @WorkerThread
    void onEvent(String eventId, String customerId, Bundle parameters, long timestamp);
}
