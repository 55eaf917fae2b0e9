package unnamed;

import com.cybemex.gizmoguard.GizmoApp;

import android.app.Activity;
import android.os.Looper;

public final class TaskRunnable implements Runnable {

   public final int taskKind;
   public final Object target;
   public final Object first;
   public final Object second;


   public TaskRunnable(Object target, int kind) {
      this(target, kind, null, null);
   }

   public TaskRunnable(Object target, int kind, Object first, Object second) {
      this.taskKind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      // Kind 5 saves a played chat message; any other kind runs the Instabug custom UI trace with
      // an Activity and a Looper.
      switch(this.taskKind){
          case 5:
              // A voice message played from a chat is saved again with what its playback learned.
              MediaDownloadTask task = (MediaDownloadTask) this.target;
              GizmoApp.getRepository().database.devicesDao().update(task.message);
              break;
          default:
              // first and second must be an Activity and a Looper, or the casts throw.
              com.instabug.apm.handler.uitrace.customuitraces.b.d((com.instabug.apm.handler.uitrace.customuitraces.b) this.target,
                      (Activity) this.first, (Looper) this.second);
              break;
      }
   }
}
