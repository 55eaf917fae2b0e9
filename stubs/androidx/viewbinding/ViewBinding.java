// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle Plugin's view binding runtime,
// not served by Maven Central): the interface the generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
