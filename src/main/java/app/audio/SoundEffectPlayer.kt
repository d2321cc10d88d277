/*
 * Holds one SoundPool plus a volume and a stream id that callers set, both starting at zero.
 */
package app.audio

import android.media.SoundPool

class SoundEffectPlayer {
    val soundPool: SoundPool = SoundPool.Builder().build()
    var volume: Float = 0f
    var streamId: Int = 0
}
