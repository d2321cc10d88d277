/*
 * Parcelable pair of nullable strings; createFromParcel reads lottery then nick, the order
 * writeToParcel writes them, and swapping either side would exchange the two values.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of a lottery result dialog: the lottery key (e.g. "tgcp_live") and its display name.
 */
data class LotteryResultParams(
    val lottery: String?,
    val nick: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lottery)
        dest.writeString(nick)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Static CREATOR field Android needs to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryResultParams> = object : Parcelable.Creator<LotteryResultParams> {
            override fun createFromParcel(parcel: Parcel): LotteryResultParams =
                LotteryResultParams(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<LotteryResultParams?> = arrayOfNulls(size)
        }
    }
}
