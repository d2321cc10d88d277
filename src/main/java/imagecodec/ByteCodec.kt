/*
 * Decodes a byte array into a bitmap, and multiplies a point by a scalar with a comb. After
 * checking the scalar's length, multiplyFixedPoint gets a table and width from curve.m. It then
 * builds one table index per row from the scalar's bits and adds that entry into p.
 */
package imagecodec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import g.e_2
import java.math.BigInteger
import sf.f_2
import sf.g_2
import sf.h_2

object ByteCodec: Codec() {
    override fun decode(data: Any, options: BitmapFactory.Options?): Bitmap? {
        return data.run {
            // Any input that is not a ByteArray throws ClassCastException here; the cast also
            // smart-casts data so the whole array can be decoded.
            data as ByteArray
            BitmapFactory.decodeByteArray(data, 0, data.size, options)
        }
    }

    override fun multiplyFixedPoint(point: f_2, scalarOriginal: BigInteger): f_2 {
        val scalar = scalarOriginal
        val curve = point.a

        var n = curve.d
        val hasLongForm = n == null
        val maxBits =
            if (hasLongForm) curve.i() + 1 else n.bitLength()
        // maxBits is curve.d's bit length, or curve.i() + 1 when curve.d is null; a longer scalar
        // fails with IllegalStateException.
        check(scalar.bitLength() <= maxBits) {
            "fixed-point comb doesn't support scalars larger than the curve order"
        }
        val config = curve.m(
            point,
            "bc_fixed_point",
            h_2(curve, point)
        ) as g_2
        val lut: e_2 = config.b
        val minWidth = config.c
        // b is the ceiling of maxBits / minWidth; e.g. maxBits 256 and minWidth 5 give b = 52 and
        // m = 260.
        val b = (maxBits + minWidth - 1) / minWidth
        var p = curve.j()

        val m = minWidth * b
        val scalarBits = Codec.toBitWords(m, scalar)

        var top = m - 1
        for (bit in 0..<b) {
            val fromIndex = top - bit
            var index = 0
            // i starts at m - 1 - bit and steps down by b; with m = 260, b = 52 and bit 0 it
            // visits 259, 207, 155, 103 and 51.
            var i = fromIndex
            // collects one scalar bit from every column of the comb into the table index
            while (i >= 0) {
                val sliceIndex = i ushr 5
                val slice = scalarBits[sliceIndex]
                val shift = slice ushr (i and 31)
                // Equals (index shl 1) xor (shift and 1): the higher bits of shift cancel, so only
                // the selected bit is appended.
                index = (index xor (shift ushr 1)) shl 1 xor shift
                i -= b
            }
            val addend = lut.k(index)
            p = p.u(addend)
        }
        return p.a(config.a)
    }
}
