/*
 * Retrofit converter factory that looks up the next response-body converter for the requested type
 * and wraps it in a ResponseConverter built with the value 8.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseBodyConverterFactory extends Converter.Factory {
    @Override // retrofit2.Converter.Factory
    public final Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, Retrofit retrofit) {
        // Passing this factory as the skip point makes Retrofit search only the factories
        // registered after it, so the wrapper never wraps itself.
        final Converter nextResponseBodyConverter = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new ResponseConverter(nextResponseBodyConverter, 8);
    }
}
