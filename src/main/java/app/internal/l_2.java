package app.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.exceptions.Exceptions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import permission.PermissionResultCallback;

/**
 * Shared helpers of the app: request signing, coroutine and Rx helpers, runtime permission
 * requests, key-encoding array conversions. An instance is the "ignore the answer" OkHttp callback.
 */
public final class l_2 implements Callback {

    /** File provider authority used to hand a downloaded APK to the installer. */
    public static String m;

    // ---- OkHttp callback that ignores the answer ----

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
    }

    /**
     * The response is closed, even though it is not read, so its connection and body are released.
     */
    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        response.close();
    }

    // ---- signing ----

    /** Lower-case hex MD5 of the UTF-8 bytes of {@code text} (request signatures). */
    public static String y(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 keeps the 16 bytes positive. toString(16) drops leading zeros, so a digest
            // starting with byte 0x0a gives 31 hex characters.
            String hex = new BigInteger(1, digest).toString(16);
            StringBuilder sb = new StringBuilder();
            // Left pad to 32 characters. In the example above one '0' is added.
            for (int i = hex.length(); i < 32; i++) {
                sb.append('0');
            }
            return sb.append(hex).toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    // ---- logging / errors ----

    /** Logs an error with its cause. */
    public static void x(String message, Throwable e) {
        Log.e("CropImage", message, e);
    }

    /** Rethrows errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void z0(Throwable e) {
        // Other throwables return normally and are left to the caller.
        Exceptions.throwIfFatal(e);
    }

    /** Class-load hook of the parameter specs; it has no effect of its own. */
    public static void L(int id) {
    }

    // ---- coroutines ----

    /** A new SupervisorJob: a failing child does not cancel its siblings. */
    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Throws CancellationException when the job of {@code context} is no longer active. */
    public static void z(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Starts {@code block} as a coroutine that completes into {@code completion}. */
    public static <T> void t0(Function1<? super Continuation<? super T>, ?> block, Continuation<? super T> completion) {
        ContinuationKt.startCoroutine(block, completion);
    }

    // ---- app events ----

    /** The anonymous id of this app install, made once and kept in the app-events preferences. */
    public static synchronized String E(Context context) {
        // The file and key names must stay as they are. Renaming either makes a new id for every
        // existing install.
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String guid = prefs.getString("anonymousAppDeviceGUID", null);
        // Made only on the first call. Later calls return the stored value. The method is
        // synchronized, so two threads cannot store different ids.
        if (guid == null) {
            guid = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", guid).apply();
        }
        return guid;
    }

    // ---- X.500 names ----

    /** Canonical text of an attribute value (lower case, single spaces), used for name hashes. */
    public static String i(ASN1Encodable value) {
        return IETFUtils.canonicalString(value);
    }

    // ---- key encodings: short arrays of GF(2^8) elements <-> byte arrays ----

    public static byte[] o(short[] in) {
        // Each element must be in 0..255. The cast keeps the low 8 bits, so 200 is stored as byte
        // -56.
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) in[i];
        }
        return out;
    }

    public static byte[][] q(short[][] in) {
        byte[][] out = new byte[in.length][];
        for (int i = 0; i < in.length; i++) {
            out[i] = o(in[i]);
        }
        return out;
    }

    public static byte[][][] s(short[][][] in) {
        byte[][][] out = new byte[in.length][][];
        for (int i = 0; i < in.length; i++) {
            out[i] = q(in[i]);
        }
        return out;
    }

    public static short[] p(byte[] in) {
        short[] out = new short[in.length];
        for (int i = 0; i < in.length; i++) {
            // The 0xFF mask undoes the sign from o(), so byte -56 comes back as 200. Values in
            // 0..255 survive the round trip.
            out[i] = (short) (in[i] & 0xFF);
        }
        return out;
    }

    public static short[][] r(byte[][] in) {
        short[][] out = new short[in.length][];
        for (int i = 0; i < in.length; i++) {
            out[i] = p(in[i]);
        }
        return out;
    }

    public static short[][][] t(byte[][][] in) {
        short[][][] out = new short[in.length][][];
        for (int i = 0; i < in.length; i++) {
            out[i] = r(in[i]);
        }
        return out;
    }

    // ---- runtime permissions ----

    /** Starts a permission request from a Fragment or a FragmentActivity. */
    public static PermissionRequest X(Object host) {
        return new PermissionRequest(host);
    }

    /** Permissions to ask for; {@link #e(PermissionResultCallback)} asks and reports the answer. */
    public static final class PermissionRequest {
        private final Object host;
        private final ArrayList<String> permissions = new ArrayList<>();

        PermissionRequest(Object host) {
            this.host = host;
        }

        public PermissionRequest d(List<String> list) {
            permissions.addAll(list);
            return this;
        }

        public PermissionRequest e(String... list) {
            Collections.addAll(permissions, list);
            return this;
        }

        /** Asks for the missing permissions (if any) and then calls {@code callback}. */
        public void e(PermissionResultCallback callback) {
            // host must be a Fragment or a FragmentActivity. Anything else throws
            // ClassCastException.
            FragmentManager manager;
            Context context;
            if (host instanceof Fragment) {
                manager = ((Fragment) host).getChildFragmentManager();
                context = ((Fragment) host).requireContext();
            } else {
                manager = ((FragmentActivity) host).getSupportFragmentManager();
                context = (Context) host;
            }
            ArrayList<String> missing = new ArrayList<>();
            // Only permissions not yet granted are asked for, but the answer later covers the
            // whole list.
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            // With nothing missing no dialog is shown, and the callback runs at once, in this
            // call, with everything granted.
            if (missing.isEmpty()) {
                callback.onResult(true, new ArrayList<>(permissions), new ArrayList<String>());
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.all = new ArrayList<>(permissions);
            fragment.callback = callback;
            // Committed now so the fragment is attached before requestPermissions. An unattached
            // fragment cannot ask. Losing state is allowed so the call also works after
            // onSaveInstanceState.
            manager.beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
            // Request code 1. The answer handler does not check it.
            fragment.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    /** Invisible fragment that receives the system's answer to a permission request. */
    public static final class PermissionFragment extends Fragment {
        ArrayList<String> all;
        PermissionResultCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // The fields are not saved, so after the fragment is recreated they are null. It then
            // removes itself without any answer.
            if (all == null || callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            // The state of every permission is checked again rather than read from results.
            // Permissions granted earlier count as granted.
            for (String p : all) {
                if (ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(p);
                } else {
                    denied.add(p);
                }
            }
            // The fragment is removed before the callback, so a new request made from the callback
            // does not find it still attached.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(denied.isEmpty(), granted, denied);
        }
    }
}
