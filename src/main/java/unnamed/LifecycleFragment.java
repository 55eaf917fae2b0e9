/*
 * Attaches tagged LifecycleCallback objects to a platform Fragment and forwards the fragment's
 * lifecycle events to them. Callbacks are registered in a LifecycleCallbackManager. Each lifecycle
 * override calls the superclass first, then records a numeric state in the manager, then calls the
 * matching method on every registered callback. Creation and state saving are handed to the
 * manager's performCreate and saveState.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
   /**
    * A WeakHashMap holds its keys weakly, so an entry can vanish once nothing else strongly
    * references its key.
    */
   public static final WeakHashMap activeHolders = new WeakHashMap();
   public final LifecycleCallbackManager lifecycleRegistry = new LifecycleCallbackManager();

   @Nullable
   public final Activity getHostActivity() {
      return this.getActivity();
   }

   @Override
   public final void addCallback(String tag, @NonNull LifecycleCallback callback) {
      this.lifecycleRegistry.addCallback(tag, callback);
   }

   @Nullable
   public final LifecycleCallback getCallback(Class type, String tag) {
      // The lookup uses the tag only. type.cast throws ClassCastException if the stored callback
      // is not of the requested type, and it passes a null lookup result through as null.
      return (LifecycleCallback)type.cast(this.lifecycleRegistry.callbackMap.get(tag));
   }

   /**
    * The fragment's own dump comes first, then each callback appends its dump with the same prefix
    * and arguments.
    */
   public final void dump(String prefix, @Nullable FileDescriptor descriptor, PrintWriter writer, @Nullable String[] args) {
      super.dump(prefix, descriptor, writer, args);
      Iterator iterator = this.lifecycleRegistry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).dump(prefix, descriptor, writer, args);
      }

   }

   /**
    * Every registered callback receives every result. Nothing here filters on requestCode, so each
    * callback must skip codes it did not issue.
    */
   public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Iterator iterator = this.lifecycleRegistry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).onActivityResult(requestCode, resultCode, data);
      }

   }

   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The manager receives the same Bundle, which is null when the fragment is created fresh
      // rather than restored.
      this.lifecycleRegistry.performCreate(savedInstanceState);
   }

   public final void onDestroy() {
      super.onDestroy();
      LifecycleCallbackManager registry = this.lifecycleRegistry;
      // The state is set before the callbacks run: 2 on start, 3 on resume, 4 on stop and 5 on
      // destroy. A callback that reads the manager's state during its own call therefore already
      // sees the new value.
      registry.state = 5;
      Iterator iterator = registry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).onDestroy();
      }

   }

   public final void onResume() {
      super.onResume();
      LifecycleCallbackManager registry = this.lifecycleRegistry;
      registry.state = 3;
      Iterator iterator = registry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).onResume();
      }

   }

   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.lifecycleRegistry.saveState(outState);
   }

   public final void onStart() {
      super.onStart();
      LifecycleCallbackManager registry = this.lifecycleRegistry;
      registry.state = 2;
      Iterator iterator = registry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).onStart();
      }

   }

   public final void onStop() {
      super.onStop();
      LifecycleCallbackManager registry = this.lifecycleRegistry;
      registry.state = 4;
      Iterator iterator = registry.callbackMap.values().iterator();

      while(iterator.hasNext()) {
         ((LifecycleCallback)iterator.next()).onStop();
      }

   }
}
