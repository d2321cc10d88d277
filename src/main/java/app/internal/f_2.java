package app.internal;

import android.text.TextUtils;

import com.drake.net.interceptor.RequestInterceptor;
import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.AppVersionUtils;
import com.live.fox.utils.DeviceUtils;
import com.live.fox.utils.SpUtils;

import org.bouncycastle.math.raw.Interleave;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.net.request.BaseRequest;
import app.state.AppState;
import appconfig.BuildConfig;

/**
 * Shared helpers: shell commands, bit interleaving for binary-field math. An instance is the Net
 * request interceptor that adds the app's common, signed headers to every Net request.
 */
public final class f_2 implements RequestInterceptor {

    /** Same header set as the OkGo requests (app.net2.BaseRequest.buildHeaders). */
    @Override
    public void interceptor(BaseRequest request) {
        // One timestamp feeds both X-Timestamp and the signature, so the two always match.
        String time = String.valueOf(System.currentTimeMillis());
        String udid = DeviceUtils.getUdid(CommonApp.appContext);
        request.addHeader("appId", "YOUR_APP_ID");
        request.addHeader("os", "" + AppState.channelId);
        request.addHeader("X-UDID", udid);
        request.addHeader("X-Timestamp", time);
        request.addHeader("versionTag", "Y");
        request.addHeader("N-L", "Y");
        request.addHeader("X-Language", "YN");
        // The signature is the MD5 hex of udid, salt and time joined in that order; changing the
        // order, the salt or the timestamp changes every signature.
        request.addHeader("X-Sign", l_2.y(udid + "YOUR_SIGN_SALT" + time));
        request.addHeader("X-AppVersion", AppVersionUtils.getVersionName());
        User user = UserManager.getUser();
        // Requests without a user, or with a uid of 0 or less, send no X-U header.
        if (user != null && user.getUid() > 0) {
            request.addHeader("X-U", String.valueOf(user.getUid()));
        }
        String token = SpUtils.getInstance("userinfo").getString("token", "");
        // An empty stored token sends no Authorization header.
        if (!TextUtils.isEmpty(token)) {
            request.addHeader("Authorization", "HSBox " + token);
        }
        request.addHeader("P-G", BuildConfig.IS_GAME ? "G" : "N");
        request.addHeader("P-AE", "1");
        request.addHeader("NEW-PK", "1");
        request.addHeader("TEST-FLAG", String.valueOf(BuildConfig.IS_OFFICIAL));
    }

    /** Runs {@code command} and returns what it printed, or null when it cannot be run. */
    public static String k(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // waitFor runs only after stdout is drained, so a full output pipe cannot stall the
            // command.
            process.waitFor();
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | InterruptedException e) {
            // A command that cannot start and an interrupted wait both return null.
            return null;
        }
    }

    /** Spreads the bits of {@code len} longs of {@code x} over 2*len longs of {@code zz} (squaring in GF(2^m)). */
    public static void m(int len, long[] x, long[] zz) {
        // zz must hold at least 2*len longs from index 0.
        Interleave.expand64To128(x, 0, len, zz, 0);
    }

    /** Spreads the 32 bits of {@code x} over a long. */
    public static long l(int x) {
        // Bit i of x moves to bit 2i; for example, 0b11 becomes 0b101.
        return Interleave.expand32to64(x);
    }
}
