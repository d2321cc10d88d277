/*
 * Converts a response into its whole body text and leaves onSuccess to subclasses.
 */
package callback;

import converter.DefaultConverter;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends DefaultCallback<String> {

    private DefaultConverter convert = new DefaultConverter();

    public StringCallback() {
        super();
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body yields null rather than an empty string.
        String content = body == null ? null : body.string();
        // The response is closed after reading so its connection is released.
        response.close();
        return content;
    }

}
