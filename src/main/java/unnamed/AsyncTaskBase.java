package unnamed;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks: the platform AsyncTask, with doInBackground off the main
 * thread and onPostExecute back on it.
 */
@SuppressWarnings("deprecation")
public abstract class AsyncTaskBase<P, G, R> extends AsyncTask<P, G, R> {
}
