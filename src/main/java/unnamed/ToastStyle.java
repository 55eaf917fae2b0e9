/*
 * Three toast styles, each tied to the layout resource id that getLayout returns.
 */
package unnamed;

public enum ToastStyle {

    Yellow(LayoutResources.layout_toast_in_yellow),
    Red(LayoutResources.layout_toast_in_red),
    Blue(LayoutResources.layout_toast_in_blue);

    final int _layoutResId;

    ToastStyle(int layoutResId) {
        _layoutResId = layoutResId;
    }

    public int getLayout() {
        return _layoutResId;
    }

}
