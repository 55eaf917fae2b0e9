/*
 * Tracks one command sent to a device and lets a thread block until the command is answered,
 * cancelled or timed out. The wait methods poll the responseReceived and cancelled flags once a
 * second, so another thread must set those flags for a wait to end before its timeout.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.norveno.shared.legacy.enums.KizonCommandType;
import com.norveno.shared.legacy.enums.KizonState;
import com.cybemex.gizmoguard.firebase.notifications.NotificationResponse;

import java.util.ArrayList;

public final class KizonCommand<NOTIF_RESPONSE extends NotificationResponse> {
    /**
     * attempt and commandType are set only by the four-argument constructor; the two-argument
     * constructor leaves them at 0 and null.
     */
    public int attempt;
    public final String commandName;
    public KizonCommandType commandType;
    public final NotificationType owner;
    public boolean cancelled;
    public boolean responseReceived;

    public KizonState state = KizonState.WAITING_FOR_NOTIFICATION;

    public NOTIF_RESPONSE response;

    public KizonCommand(NotificationType kizonDevice, String commandName) {
        this.commandName = commandName;
        this.owner = kizonDevice;
        this.response = null;
    }

    public KizonCommand(NotificationType kizonDevice, String str, int attempt, KizonCommandType commandType) {
        this(kizonDevice, str);
        this.attempt = attempt;
        this.commandType = commandType;
    }

    /**
     * Returns the first command in list order whose response arrived, or null after a timeout or
     * any cancellation. With timeoutMs 3000 started at time 0, rounds begin near 0, 1000, 2000 and
     * 3000. A round begun at 3000 still counts because waitUntil >= now; a round begun later
     * returns null. An empty list simply waits out the timeout.
     */
    public static KizonCommand waitForAny(ArrayList list, long timeoutMs) {
        long currentTimeMillis = System.currentTimeMillis();
        long waitUntil = currentTimeMillis + timeoutMs;

        while (true) {
            // now is read before the sleep, so each deadline check uses the time at which this
            // round began.
            long now = System.currentTimeMillis();
            try {
                // The sleep's InterruptedException clears the interrupt flag and is swallowed, so
                // an interrupt does not end the wait early.
                Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
            }

            // Check if any command already received response
            for (KizonCommand<?> command : (ArrayList<KizonCommand<?>>) list) {
                if (command.responseReceived) {
                    if (waitUntil >= now) {
                        // find the matching response
                        for (KizonCommand<?> check : (ArrayList<KizonCommand<?>>) list) {
                            if (check.responseReceived) return check;
                        }
                    }
                    return null;
                }
            }

            // While the timeout is still valid, keep looping unless a command was cancelled
            if (waitUntil > now) {
                boolean anyCancelled = false;
                for (KizonCommand<?> command : (ArrayList<KizonCommand<?>>) list) {
                    if (command.cancelled) {
                        anyCancelled = true;
                        break;
                    }
                }
                if (!anyCancelled) {
                    continue;
                }
            }

            // Stopped waiting: a response may still have arrived in the meantime
            if (waitUntil >= now) {
                for (KizonCommand<?> check : (ArrayList<KizonCommand<?>>) list) {
                    if (check.responseReceived) return check;
                }
            }
            return null;
        }
    }


    /**
     * Blocks in one-second steps until a response arrives, the command is cancelled or timeout ms
     * pass, rounded up to whole seconds. It sleeps at least once even if the command was already
     * answered, and it returns nothing, so the caller must check responseReceived or cancelled
     * afterwards.
     */
    public static void waitFor(KizonCommand<?> command, long timeout) {
        long waitUntil = System.currentTimeMillis() + timeout;
        do {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException interruptedException) {
                // empty catch block
            }
        } while (!command.responseReceived && waitUntil > System.currentTimeMillis() && !command.cancelled);
    }

    public final boolean hasResponse() {
        return this.response != null && this.response.isAckRequired();
    }

    public final void waitDefault() {
        // 120000 ms is two minutes.
        KizonCommand.waitFor(this, 120000L);
    }

    @Override
    @NonNull
    public final String toString() {
        String string = this.responseReceived ? "true" : "false";
        return StringUtils.builderOf(" Received =".concat(string), " State = ").append(this.state.toString()).toString();
    }
}
