package unnamed;

import android.widget.SpinnerAdapter;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stands between a spinner and its adapter: every call goes on to the adapter. */
public final class SpinnerViewProxy implements InvocationHandler {

    public final CustomSpinner spinner;
    public final SpinnerAdapter adapter;

    public SpinnerViewProxy(CustomSpinner spinner, SpinnerAdapter adapter) {
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(adapter, args);
        } catch (InvocationTargetException x) {
            throw x.getCause();
        }
    }
}
