package unnamed;

/**
 * Work handed to CommonUtils.runAsyncTask in its two steps: call runs off the main thread, and its
 * result goes to onResult on the main thread.
 */
@SuppressWarnings("rawtypes")
public interface BackgroundWork extends AsyncWork {
    Object call();

    void onResult(Object result);

    @Override
    default Object doInBackground() {
        return call();
    }

    @Override
    default void onPostExecute(Object result) {
        onResult(result);
    }
}
