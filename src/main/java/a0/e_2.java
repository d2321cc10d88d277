package a0;

import app.net.request.MultipartRequest;
import kotlinx.coroutines.CoroutineScope;

/** Small shared helpers: interpolation and Net request creation. */
public final class e_2 {

    private e_2() {
    }

    /** Linear interpolation: {@code start + (end - start) * fraction} (the last argument is the start again). */
    public static float a(float end, float start, float fraction, float base) {
        // E.g. end 10, start 2, fraction 0.25 and base 2 give 8 * 0.25 + 2 = 4.
        return (end - start) * fraction + base;
    }

    /** A new body (POST) request for a Net call made in {@code scope}. */
    public static MultipartRequest t(CoroutineScope scope) {
        return new MultipartRequest();
    }
}
