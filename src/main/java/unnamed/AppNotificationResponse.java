/*
 * Declares a final subclass of NotificationResponse that adds no members of its own.
 */
package unnamed;

import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

public final class AppNotificationResponse extends NotificationResponse {
}
