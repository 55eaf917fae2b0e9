package unnamed;

/**
 * Work handed to CommonUtils.runAsyncTask: doInBackground runs off the main thread, then its
 * result goes to onPostExecute on the main thread.
 */
public interface AsyncWork<S> {
    S doInBackground();

    void onPostExecute(S result);
}
