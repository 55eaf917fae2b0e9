package unnamed;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiResult3<T> {

  public final Call<T> call;

  /**
   * Ответ сервера на {@link #call}. 'null', если запрос завершился исключением.
   */
  public final Response<T> response;

  /**
   * Исключение запроса; 'null', если ответ получен.
   */
  public /* nullable */ final Exception error;

  public ApiResult3(Call<T> call, Response<T> response) {
    this.call = call;
    this.response = response;

    // This dereferences response, so a null response fails at construction with a
    // NullPointerException.
    response.headers();
    this.error = null;
  }

  public ApiResult3(Call call, Exception error) {
    this.call = call;
    this.response = null;

    this.error = error;
  }

  /**
   * @return HTTP код ответа, или -1, если ответа нет.
   */
  public final int getStatusCode() {
    // For example, a 404 response gives 404, and an error result gives -1.
    return (response == null) ? -1 : response.code();
  }
}
