/*
 * Holds pending topic operations as strings in a deque restored from SharedPreferences, where they
 * are stored as one comma-joined value under the key "topic_operation_queue". create builds the
 * instance and loads that value into the deque.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TopicOperationQueue {

    @GuardedBy("internalQueue")
    @VisibleForTesting
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;

    public TopicOperationQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.preferences = sharedPreferences;
        this.queueKey = "topic_operation_queue";
        this.separator = ",";
        this.executor = scheduledThreadPoolExecutor;
    }

    @WorkerThread
    public static TopicOperationQueue create(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        TopicOperationQueue topicOperationQueue = new TopicOperationQueue(sharedPreferences, scheduledThreadPoolExecutor);
        // The deque is cleared and filled while its monitor is held.
        synchronized (topicOperationQueue.queue) {
            topicOperationQueue.queue.clear();
            String string = topicOperationQueue.preferences.getString(topicOperationQueue.queueKey, "");
            // Only a stored value containing the separator is loaded, so a single item with no
            // comma yields an empty queue.
            if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
                // The -1 limit keeps trailing empty strings, which the loop then drops: "a,b,"
                // splits into "a", "b" and "" and loads a then b.
                String[] items = string.split(topicOperationQueue.separator, -1);
                if (items.length == 0) {
                    Log.e("FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        topicOperationQueue.queue.add(item);
                    }
                }
            }
        }
        return topicOperationQueue;
    }
}
