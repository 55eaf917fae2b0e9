package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {

  /**
   * @return A task representing the result value.
   */
  @NonNull
  Task getTask();
}
