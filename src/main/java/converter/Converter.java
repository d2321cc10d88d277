package converter;

/** Turns the raw OkHttp response into the callback's result type. */
public interface Converter<T> {

    /**
     * This may throw anything; the caller treats a throw as a failed request.
     */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
