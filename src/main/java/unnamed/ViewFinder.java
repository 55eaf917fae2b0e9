/*
 * Forwards every static lookup and cast to ButterKnife's Utils or to View.findViewById. Aliases
 * that share a target behave identically, and the who text is used only for the exception
 * messages.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * What the {@code _ViewBinding} classes call to look up and cast their views: ButterKnife's
 * {@link Utils} under the names the bindings use. The required lookups throw when the layout has
 * no view with that id; the optional ones return null.
 */
public final class ViewFinder {

    /**
     * Private, so the class only holds static methods.
     */
    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        // When nothing has that id, this throws IllegalStateException with a message that includes
        // who.
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        // Finds the view and casts it to cls, so a view of another type throws as well, not only a
        // missing one.
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewOfType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T find(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findOptionalView(View source, int id, String who) {
        // Unlike the typed optional lookups, this ignores who and does no cast; a missing view
        // gives null.
        return source.findViewById(id);
    }

    public static <T> T findOptionalView(View source, int id, String who, Class<T> cls) {
        // A missing view comes back as null, but a view that is found and has the wrong type still
        // throws.
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castViewAsType(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castViewOfType(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * Casts a listener argument; on a mismatch it throws with from, fromPos, to and toPos in the
     * message, not a bare ClassCastException.
     */
    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        return Utils.castParam(value, from, fromPos, to, toPos, cls);
    }

    @SafeVarargs
    public static <T> T[] filterNulls(T... views) {
        // The result holds the non-null views in their order; when none is null, it is the array
        // that was passed in.
        return Utils.arrayFilteringNull(views);
    }
}
