/*
 * Callbacks for the three states of a request: loading, success with a value, or error.
 */
package unnamed;

public interface ResultListener<S> {
   void onError(ApiResult2<?> result);

   void onLoading();

   void onSuccess(S value);

   public interface Marker {
   }
}
