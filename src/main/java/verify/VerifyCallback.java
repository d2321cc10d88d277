package verify;

/** Result of a captcha check started with {@link VerifyManager}. */
public abstract class VerifyCallback {

    /** @param validate the validate token to send with the request; empty when the check failed */
    public abstract void onValidate(String result, String validate, String msg);

    /**
     * Reports a check that could not be run, with a code and a message.
     */
    public abstract void onError(int code, String msg);
}
