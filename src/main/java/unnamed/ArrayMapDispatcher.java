/*
 * Puts three unrelated calls behind one Function1: the kind given at construction picks which
 * static helper invoke hands the stored target and the argument to, and that helper's result is
 * returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.graphics.Insets;

import com.cybemex.gizmoguard.db.dao.DeviceDao_Impl;
import com.cybemex.gizmoguard.db.dao.NotificationDao_Impl;

public final class ArrayMapDispatcher implements Function1
{
	public final Object target;
	/**
	 * 0 and 1 pick the two DAO helpers; any other value picks the View and Insets helper.
	 */
	public final int kind;

	public ArrayMapDispatcher(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg)
	{
		switch (this.kind)
		{
			case 0:
				return DeviceDao_Impl.invokeLocationsFetch((DeviceDao_Impl)this.target, (ArrayMap)arg);
			case 1:
				return NotificationDao_Impl.devicesTasksCallback((NotificationDao_Impl) this.target, (ArrayMap)arg);
			default:
				return com.instabug.chat.ui.base.a.g((View)this.target, (Insets)arg);
		}
	}
}
