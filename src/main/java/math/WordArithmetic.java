package math;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

/**
 * Arithmetic on little-endian arrays of 32-bit words (192-bit values are six words), on
 * BouncyCastle's raw Nat routines.
 */
public final class WordArithmetic {

    private WordArithmetic() {
    }

    /** zz (12 words) = x * y. */
    public static void multiply192(int[] x, int[] y, int[] zz) {
        // x and y are six words each, zz holds twelve, and all of them are read as unsigned.
        Nat192.mul(x, y, zz);
    }

    /** zz (12 words) = x * x. */
    public static void square192(int[] x, int[] zz) {
        Nat192.square(x, zz);
    }

    /** z = x - y; returns -1 on borrow, else 0. */
    public static int subtract192(int[] x, int[] y, int[] z) {
        // On borrow the result wraps modulo 2^192, so 0 - 1 gives six words of 0xFFFFFFFF and
        // returns -1.
        return Nat192.sub(x, y, z);
    }

    /** x &gt;= y as unsigned 192-bit values. */
    public static boolean isGreaterOrEqual192(int[] x, int[] y) {
        return Nat192.gte(x, y);
    }

    /** Adds one at word pos of the len-word z; returns the carry out. */
    public static int incrementAt(int len, int pos, int[] z) {
        // Nat.incAt takes z before pos, the reverse of this method's order.
        return Nat.incAt(len, z, pos);
    }

    /** Adds 2^32 + x to the len-word z; returns the carry out. */
    public static int addSmallTo(int len, int x, int[] z) {
        // With x = 5 this adds 5 to word 0 and 1 to word 1, carrying on from there.
        return Nat.add33To(len, x, z);
    }

    /** Subtracts 2^32 + x from the len-word z; returns -1 on borrow, else 0. */
    public static int subtractSmallFrom(int len, int x, int[] z) {
        return Nat.sub33From(len, x, z);
    }
}
