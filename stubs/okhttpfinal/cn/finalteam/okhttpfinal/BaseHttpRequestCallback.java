/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * the reply's body is parsed with fastjson into the callback's type argument (a JSONObject when there is
 * none), and both onSuccess forms are called; HTTP and parse failures come to onFailure.
 */
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;

public class BaseHttpRequestCallback<T> {
    public static final int ERROR_RESPONSE_NULL = 1001;
    public static final int ERROR_RESPONSE_JSON_EXCEPTION = 1002;

    protected void onSuccess(T t) {
    }

    protected void onSuccess(Headers headers, T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /** Parses the body into T; called off the main thread. */
    @SuppressWarnings("unchecked")
    T parse(String body) {
        Type type = JSONObject.class;
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        if (type == String.class) {
            return (T) body;
        }
        T t = JSON.parseObject(body, type);
        if (t == null) {
            throw new IllegalArgumentException("empty body");
        }
        return t;
    }

    void deliverSuccess(Headers headers, T t) {
        onSuccess(headers, t);
        onSuccess(t);
    }
}
