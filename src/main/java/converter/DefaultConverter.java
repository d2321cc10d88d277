/*
 * Converts a response to its body text, or null when there is no body; the response is closed
 * before returning.
 */
package converter;

import okhttp3.ResponseBody;

/** Reads the whole response body as text. */
public class DefaultConverter implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String content = body == null ? null : body.string();
        response.close();
        return content;
    }
}
