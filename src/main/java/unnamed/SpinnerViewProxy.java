package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands between a spinner and its adapter: every call goes on to the adapter, except the view
 * the spinner shows while nothing is selected (position -1), which is an item view holding the
 * spinner's prompt.
 */
public final class SpinnerViewProxy implements InvocationHandler {

    public final CustomSpinner spinner;
    public final SpinnerAdapter adapter;

    public SpinnerViewProxy(CustomSpinner spinner, SpinnerAdapter adapter) {
        this.spinner = spinner;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if ("getView".equals(method.getName()) && (Integer) args[0] < 0 && adapter.getCount() > 0) {
            View view = adapter.getView(0, (View) args[1], (ViewGroup) args[2]);
            if (view instanceof TextView) {
                ((TextView) view).setText(spinner.getPrompt());
            }
            return view;
        }
        try {
            return method.invoke(adapter, args);
        } catch (InvocationTargetException x) {
            throw x.getCause();
        }
    }
}
