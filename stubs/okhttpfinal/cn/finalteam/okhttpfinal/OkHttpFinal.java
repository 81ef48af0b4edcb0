/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * holds the okhttp3 client built from the configuration, and the common headers and params that every
 * request carries.
 */
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();

    private OkHttpClient client = new OkHttpClient();
    private Headers commonHeaders = new Headers.Builder().build();
    private List<Part> commonParams = new ArrayList<>();
    private boolean debug;

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public synchronized void init(OkHttpFinalConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.timeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : configuration.interceptors) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
        commonHeaders = configuration.commonHeaders;
        commonParams = configuration.commonParams;
        debug = configuration.debug;
    }

    /** Sets one common header, replacing any value it had. */
    public synchronized void updateCommonHeader(String key, String value) {
        commonHeaders = commonHeaders.newBuilder().set(key, value).build();
    }

    synchronized OkHttpClient getClient() {
        return client;
    }

    synchronized Headers getCommonHeaders() {
        return commonHeaders;
    }

    synchronized List<Part> getCommonParams() {
        return commonParams;
    }

    synchronized boolean isDebug() {
        return debug;
    }
}
