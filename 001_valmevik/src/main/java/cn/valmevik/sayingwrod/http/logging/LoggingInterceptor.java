/*
 * OkHttp interceptor that writes one log line before it sends a request and one after the reply
 * arrives, configured through a fluent Builder. The interceptor keeps the Builder object itself
 * and reads its fields on every call, so later changes to that builder still affect logging.
 */
package cn.valmevik.sayingwrod.http.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and reply status (level BASIC) with the given tags and log priority when loggable.
 */
public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // When logging is off, the request goes through untouched and nothing is logged.
        if (!builder.loggable) {
            return chain.proceed(request);
        }
        // Log.println takes a priority, a tag and a message; the request line is the method and
        // the full URL, such as GET followed by the URL.
        Log.println(builder.type, builder.requestTag, request.method() + " " + request.url());
        // If proceed throws, the response line is never logged and the exception propagates.
        Response response = chain.proceed(request);
        // The response line is the status code followed by the request URL, for example 200 and
        // the URL; the body is never read.
        Log.println(builder.type, builder.responseTag, response.code() + " " + request.url());
        return response;
    }

    public static class Builder {
        /**
         * Defaults to false, so nothing is logged unless loggable(true) is called.
         */
        private boolean loggable;
        private Level level = Level.BASIC;
        /**
         * An android.util.Log priority that is passed straight to Log.println; it stays DEBUG
         * unless log() sets another.
         */
        private int type = Log.DEBUG;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
