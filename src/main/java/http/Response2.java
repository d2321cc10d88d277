package http;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Result of one OkGo request: the converted body on success, the exception on failure, plus the
 * raw OkHttp call and response.
 */
public final class Response2<T> {

    public T body;
    /** Readable text of the result: the HTTP status message, or the failure's message. */
    public String message;
    public Throwable exception;
    public boolean isFromCache;
    public Call rawCall;
    public okhttp3.Response rawResponse;

    public static <T> Response2<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        Response2<T> response = new Response2<>();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        // Without a raw response the message stays null.
        response.message = rawResponse == null ? null : rawResponse.message();
        return response;
    }

    public static <T> Response2<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        Response2<T> response = new Response2<>();
        response.isFromCache = isFromCache;
        response.rawCall = rawCall;
        response.rawResponse = rawResponse;
        response.exception = exception;
        // exception must not be null; with no message, toString gives at least its class name.
        response.message = exception.getMessage() != null ? exception.getMessage() : exception.toString();
        return response;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return message;
    }

    public Headers headers() {
        // null without a response, matching the -1 of code().
        return rawResponse == null ? null : rawResponse.headers();
    }

    public boolean isSuccessful() {
        // Depends only on exception: success() never checks the HTTP status, so a 404 passed to it
        // counts as successful.
        return exception == null;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public Throwable getException() {
        return exception;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
