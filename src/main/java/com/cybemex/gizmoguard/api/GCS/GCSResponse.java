package com.cybemex.gizmoguard.api.GCS;

import okhttp3.ResponseBody;

import unnamed.ApiResult2;

/**
 * The result of a GCS call: an exception when no reply came, otherwise the HTTP code, the body and
 * the error body. Success is a 2xx code.
 */
public class GCSResponse<RESP> extends ApiResult2<RESP> {

    public GCSResponse(Throwable throwable) {
        super(throwable);
    }

    public GCSResponse(int code, RESP body, ResponseBody errorBody) {
        super(code, body, errorBody);
    }
}
