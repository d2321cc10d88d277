/*
 * Decodes a bitmap from a file path; non-String data throws ClassCastException at the cast.
 */
package imagecodec

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object FileCodec: Codec() {
    override fun decode(data: Any, options: BitmapFactory.Options?): Bitmap? {
        return data.run {
            data as String
            BitmapFactory.decodeFile(data, options)
        }
    }
}
