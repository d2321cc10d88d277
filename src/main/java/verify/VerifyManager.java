package verify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Captcha check before sensitive requests (verification codes, binding, recharge). No captcha
 * service is part of this build: every check passes at once with a fresh validate token, which
 * the request then carries as "captchaValidate" (and the check's id as "verificationNo").
 */
public final class VerifyManager {

    private static final VerifyManager INSTANCE = new VerifyManager();
    /**
     * Answers go through the main looper, so callbacks run on the main thread whichever thread
     * calls verify.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Validate token of the last passed check. */
    public String token;

    /** Id of the last check. */
    private String verification;

    private VerifyManager() {
    }

    public static VerifyManager getInstance() {
        return INSTANCE;
    }

    public static VerifyManager instance() {
        return INSTANCE;
    }

    public static VerifyManager get() {
        return INSTANCE;
    }

    public String getVerify() {
        return token;
    }

    public String getVerification() {
        return verification;
    }

    /** Runs a check and answers {@code callback} on the main thread. */
    public void verify(Context context, boolean showDialog, VerifyCallback callback) {
        // Each call makes a new id and token and overwrites the previous pair.
        verification = UUID.randomUUID().toString();
        token = UUID.randomUUID().toString().replace("-", "");
        // Copied to a local so the posted answer carries this call's token, even if a later call
        // replaces the field first.
        String validate = token;
        // Posted rather than called directly, so the callback always runs after verify returns.
        main.post(() -> callback.onValidate("0", validate, ""));
    }

    public void startVerify(Context context, boolean showDialog, VerifyCallback callback) {
        verify(context, showDialog, callback);
    }

    public void requestCode(Context context, boolean showDialog, VerifyCallback callback) {
        verify(context, showDialog, callback);
    }
}
