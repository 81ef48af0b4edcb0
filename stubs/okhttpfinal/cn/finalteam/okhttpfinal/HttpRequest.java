/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * sends a GET, a form POST or a multipart POST through okhttp3 with the common headers and params, and
 * delivers every callback on the main thread.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Only GET and POST are offered, and a callback hears nothing but onSuccess or onFailure, always
 * on the main thread. okhttpfinal's own HttpRequest also sends PUT, DELETE and other methods, and
 * calls onStart and onFinish hooks on the callback around each request.
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, BaseHttpRequestCallback callback) {
        send(new Request.Builder().url(url).get(), callback);
    }

    public static void post(String url, BaseHttpRequestCallback callback) {
        post(url, new RequestParams(), callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        OkHttpFinal http = OkHttpFinal.getInstance();
        RequestBody body;
        if (params.files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Part part : http.getCommonParams()) {
                form.add(part.getKey(), part.getValue());
            }
            for (Part part : params.fields) {
                form.add(part.getKey(), part.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Part part : http.getCommonParams()) {
                multipart.addFormDataPart(part.getKey(), part.getValue());
            }
            for (Part part : params.fields) {
                multipart.addFormDataPart(part.getKey(), part.getValue());
            }
            for (Map.Entry<String, File> file : params.files.entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            body = multipart.build();
        }
        send(new Request.Builder().url(url).post(body), callback);
    }

    @SuppressWarnings("unchecked")
    private static void send(Request.Builder builder, final BaseHttpRequestCallback callback) {
        final OkHttpFinal http = OkHttpFinal.getInstance();
        final Request request = builder.headers(http.getCommonHeaders()).build();
        http.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, BaseHttpRequestCallback.ERROR_RESPONSE_NULL, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    String body = response.body().string();
                    if (http.isDebug()) {
                        Log.d(TAG, request.url() + " -> " + body);
                    }
                    final Object t;
                    try {
                        t = callback.parse(body);
                    } catch (RuntimeException e) {
                        fail(callback, BaseHttpRequestCallback.ERROR_RESPONSE_JSON_EXCEPTION, "数据解析失败");
                        return;
                    }
                    final okhttp3.Headers headers = response.headers();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.deliverSuccess(headers, t);
                        }
                    });
                } catch (IOException e) {
                    fail(callback, BaseHttpRequestCallback.ERROR_RESPONSE_NULL, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final BaseHttpRequestCallback callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }
}
