/*
 * Immutable result of one HTTP call. It holds the status code, the body text, an optional
 * throwable, and optional retry-after and retry-limit values. isSuccess reduces the status code to
 * a yes/no answer.
 */
package app.http;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse {

    private final int statusCode;
    private final String payload;
    private final Throwable throwable;
    private final Integer retryAfterSeconds;
    private final Integer retryLimit;

    // Bits of defaultsMask select which optional arguments fall back to null.
    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, Integer retryLimit, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked values: a mask of 4 drops only the throwable, and 28 (4 + 8 + 16) makes all three
        // optional fields null. The marker argument is never read.
        this(statusCode, payload, (defaultsMask & 4) != 0 ? null : throwable, (defaultsMask & 8) != 0 ? null : retryAfterSeconds, (defaultsMask & 16) != 0 ? null : retryLimit);
    }

    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, Integer retryLimit) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.throwable = throwable;
        this.retryAfterSeconds = retryAfterSeconds;
        this.retryLimit = retryLimit;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    public final Integer getRetryLimit() {
        return this.retryLimit;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final boolean isSuccess() {
        int code = this.statusCode;
        // Only 200, 201, 202 and 304 count as success, so a cached 304 passes; every other code,
        // 204 included, gives false.
        return code == 200 || code == 202 || code == 304 || code == 201;
    }
}
