/*
 * Builds a square QR code bitmap for a text. It encodes with UTF-8 and a one-module margin, then
 * copies the module matrix into an ARGB pixel array.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Black-on-white QR code bitmaps (ZXing encoder).
 */
public final class QrCodeGenerator {

    private QrCodeGenerator() {
    }

    /** A size x size QR code of the text, or null for empty text or text too long to encode. */
    public static Bitmap createQrCode(int size, String content) {
        // Returns null at once for empty text or a size of zero or less.
        if (TextUtils.isEmpty(content) || size <= 0) return null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The encoder scales the code to fill size by size pixels, including the margin.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: with size 200, the module at x=3, y=1 goes to
                    // index 203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
