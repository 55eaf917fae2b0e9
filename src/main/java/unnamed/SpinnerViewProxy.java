package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveno.shared.widget.custom_spinner.CustomSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Proxy handler for SpinnerAdapter. Results of getView and getDropDownView are restyled, and every
 * other call goes to the wrapped adapter unchanged.
 */
public final class SpinnerViewProxy implements InvocationHandler {

   public final SpinnerAdapter adapter;
   public final Method getDropDownViewMethod;
   public final Method getViewMethod;
   public final CustomSpinner spinner;

   public SpinnerViewProxy(CustomSpinner spinner, SpinnerAdapter adapter) {
      this.spinner = spinner;
      this.adapter = adapter;

      // The lookups are done once here so invoke can match by Method equality. A failure surfaces
      // as a RuntimeException at construction.
      try {
         getViewMethod = SpinnerAdapter.class.getMethod(
               "getView", new Class<?>[]{int.class, View.class, ViewGroup.class});
         getDropDownViewMethod = SpinnerAdapter.class.getMethod(
               "getDropDownView", new Class<?>[]{int.class, View.class, ViewGroup.class});
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Expects the adapter to return a TextView that already has LayoutParams; otherwise the cast or
    * lp.height throws.
    */
   public View styleDropDownView(int position, View convertView, ViewGroup parent) {
      View dropDownView = adapter.getDropDownView(position, convertView, parent);
      Context ctx = spinner.getContext();
      dropDownView.setBackground(ContextCompat.getDrawable(ctx, SpinnerResources.dropdownItemBackground));
      ViewGroup.LayoutParams lp = dropDownView.getLayoutParams();
      lp.height = (int) spinner.getContext().getResources().getDimension(SpinnerResources.textInputHeight);
      dropDownView.setLayoutParams(lp);
      TextView text = (TextView) dropDownView;
      // The style is applied before the padding so the 16dp left padding is the one that stays.
      // Top, right and bottom keep the styled values.
      new ViewStyleApplier(text).applyStyle(StyleResource.spinnerListItemStyle);
      text.setPadding((int) DimensionUtils.dpToPx(16.0F), text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
      return dropDownView;
   }

   public View getStyledChoiceView(int position, View convertView, ViewGroup parent) {
      // A negative position shows the spinner's prompt as a hint
      if (position < 0) {
         LayoutInflater inflater = (LayoutInflater) spinner.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         if (inflater != null) {
            TextView view = (TextView) inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            view.setText(spinner.getPrompt());
            new ViewStyleApplier(view).applyStyle(StyleResource.spinnerChoiceStyle);
            // The prompt is drawn in the hint colour, the way an empty field shows its hint.
            view.setTextColor(view.getCurrentHintTextColor());
            return view;
         }
      }

      View dropDownView = adapter.getView(position, convertView, parent);
      TextView text = (TextView) dropDownView;
      new ViewStyleApplier(text).applyStyle(StyleResource.spinnerChoiceStyle);
      text.setPadding((int) DimensionUtils.dpToPx(16.0F), text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
      return dropDownView;
   }

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      try {
         if (method.equals(getViewMethod)) {
            return getStyledChoiceView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
         } else if (method.equals(getDropDownViewMethod)) {
            return styleDropDownView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
         } else {
            // args is null for no-argument methods, which Method.invoke treats as no arguments.
            return method.invoke(adapter, args);
         }
      } catch (InvocationTargetException e) {
         // Rethrows the adapter's own exception, so callers see it instead of the reflection
         // wrapper.
         throw e.getTargetException();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }
}
