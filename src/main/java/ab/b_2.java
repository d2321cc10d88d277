package ab;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.math.raw.Nat256;

/** Multi-word (32-bit limb, little-endian) arithmetic for the prime-field helpers of ResponseConverters. */
public final class b_2 {

    private b_2() {
    }

    /** zz = x * y, 5 x 5 words. */
    public static void h1(int[] x, int[] y, int[] zz) {
        // zz needs 10 words, the full product of two 5-word values.
        Nat160.mul(x, y, zz);
    }

    /** zz = x * y, 8 x 8 words. */
    public static void f1(int[] x, int[] y, int[] zz) {
        // zz needs 16 words, the full product of two 8-word values.
        Nat256.mul(x, y, zz);
    }

    /** zz = x^2, 5 words. */
    public static void D1(int[] x, int[] zz) {
        Nat160.square(x, zz);
    }

    /** zz = x^2, 8 words. */
    public static void B1(int[] x, int[] zz) {
        // zz needs 16 words.
        Nat256.square(x, zz);
    }

    /** z = x + y over 10 words; returns the carry. */
    public static int j1(int[] x, int[] y, int[] z) {
        // The carry is 0 or 1.
        return Nat.add(10, x, y, z);
    }

    /** z = x - y over 5 words; returns the borrow (0 or -1). */
    public static int M1(int[] x, int[] y, int[] z) {
        return Nat160.sub(x, y, z);
    }

    /** z = x - y over 8 words; returns the borrow (0 or -1). */
    public static int L1(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    /** x >= y over {@code len} words. */
    public static boolean u0(int[] x, int len, int[] y) {
        // Words compare as unsigned values, from the top word down.
        return Nat.gte(len, x, y);
    }

    /** x >= y over 5 words. */
    public static boolean z0(int[] x, int[] y) {
        return Nat160.gte(x, y);
    }

    /** x >= y over 8 words. */
    public static boolean y0(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    /** z += x over the first {@code len} words; returns the carry. */
    public static int r(int[] x, int len, int[] z) {
        return Nat.addTo(len, x, z);
    }

    /** Adds 1 at word {@code pos} of the {@code len}-word z; returns the carry. */
    public static int C0(int len, int pos, int[] z) {
        // The carry runs on into higher words. The result is 1 only when it passes the top word.
        return Nat.incAt(len, z, pos);
    }

    /** Adds 1 at word {@code pos} of the {@code len}-word z; returns the carry. */
    public static int D0(int len, int pos, int[] z) {
        return Nat.incAt(len, z, pos);
    }

    /** z += x * (2^32 + 1) (x < 2^32) over {@code len} words; returns the carry. */
    public static int j(int len, int x, int[] z) {
        // E.g. x = 3 adds 3 to word 0 and 3 to word 1 of z, then carries upward.
        return Nat.add33To(len, x, z);
    }

    /** z -= x * (2^32 + 1) (x < 2^32) over {@code len} words; returns the borrow. */
    public static int N1(int len, int x, int[] z) {
        return Nat.sub33From(len, x, z);
    }
}
