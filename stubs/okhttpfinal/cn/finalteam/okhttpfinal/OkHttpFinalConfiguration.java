/*
 * Replacement for the okhttpfinal library (no registry serves it), written from this app's callers:
 * the client settings that AppApplication hands to OkHttpFinal.init.
 */
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

/**
 * Only the common params and headers, the timeout, interceptors and debug can be set. The
 * library's own builder also takes certificates, a cookie jar, a proxy and network interceptors,
 * among other settings.
 */
public class OkHttpFinalConfiguration {
    final List<Part> commonParams;
    final Headers commonHeaders;
    final long timeout;
    final List<Interceptor> interceptors;
    final boolean debug;

    private OkHttpFinalConfiguration(Builder builder) {
        commonParams = builder.commonParams;
        commonHeaders = builder.commonHeaders;
        timeout = builder.timeout;
        interceptors = builder.interceptors;
        debug = builder.debug;
    }

    public static class Builder {
        private List<Part> commonParams = new ArrayList<>();
        private Headers commonHeaders = new Headers.Builder().build();
        private long timeout = 30000;
        private List<Interceptor> interceptors = new ArrayList<>();
        private boolean debug;

        public Builder setCommenParams(List<Part> params) {
            commonParams = params;
            return this;
        }

        public Builder setCommenHeaders(Headers headers) {
            commonHeaders = headers;
            return this;
        }

        /** The connect, read and write timeout, in milliseconds. */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setInterceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
