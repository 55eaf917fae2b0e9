/*
 * Runs one of three jobs chosen by kind, with target, first and second cast to the types that job
 * needs. Kind 1 hands its three values to LifecycleUtils.a. Kind 2 stores a message and device
 * data through the app repository. Any other kind builds and shows a warning dialog about the
 * notification permission.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Looper;

import com.mapbox.common.LifecycleUtils;
import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.device.DeviceDataEntity;
import com.cybemex.gizmoguard.db.entity.device.MessageEntity;

import java.util.List;

public final class DispatchRunnable11 implements Runnable {
	public final Object second;
	public final int kind;
	public final Object first;
	public final Object target;
	public DispatchRunnable11(Object target, int kind, Object first, Object second) {
		super();
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}
	@Override
	public final void run() {
		switch (this.kind) {
		case 1:
			LifecycleUtils.a((Context) target, (Looper) this.first, (Function1) this.second);
			break;
		case 2:
			SendMessageTask self = (SendMessageTask) target;
			ModelMessage message = (ModelMessage) this.first;
			DeviceDataEntity deviceData = (DeviceDataEntity) this.second;
			// The message entity is tied to the id of the device shown by the sending fragment,
			// and the message is saved before the device data.
			MessageEntity messageEntity = new MessageEntity(message, self.fragment.device.getDevice().getId());
			GizmoApp.getRepository().saveMessage(messageEntity);
			GizmoApp.getRepository().saveDeviceData(deviceData);
			break;
		// Any kind other than 1 or 2 shows the notification permission warning box.
		default:
			Context context = (Context) target;
			PermissionRequester rq = (PermissionRequester) this.first;
			ResultDispatcher result = (ResultDispatcher) this.second;
			GenericMessageBox messageBox = new GenericMessageBox(context);
			messageBox.titleTextRes = StringIds.warning_about_notification_permission__title;
			messageBox.titleArgs = null;
			messageBox.messageTextRes = StringIds.warning_about_notification_permission__msg;
			messageBox.messageArgs = null;
			// The primary button gets no action. The secondary button goes through
			// ActionClickListener with the permission requester, and failures are routed to the
			// result dispatcher through CallbackDispatcher2.
			messageBox.setPrimaryButton(StringIds.btn_got_it, null);
			messageBox.secondaryButtonTextRes = StringIds.btn_notification_panel;
			messageBox.secondaryAction = new ActionClickListener(rq, 2);
			messageBox.failureListener = new CallbackDispatcher2(result, 10);
			messageBox.show2();
		}
	}
}
