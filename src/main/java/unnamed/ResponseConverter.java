package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Reads an empty reply body (such as a 204) as null and hands any other body to the next
 * converter.
 */
public final class ResponseConverter implements Converter<ResponseBody, Object> {
    public final Converter<ResponseBody, ?> next;
    public final int kind;

    public ResponseConverter(Converter<ResponseBody, ?> next, int kind) {
        this.next = next;
        this.kind = kind;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        if (body.contentLength() == 0) {
            body.close();
            return null;
        }
        return next.convert(body);
    }
}
