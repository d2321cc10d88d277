/*
 * Holds one play's name, text, note count and line value, and carries them between Android
 * components through a Parcel.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class ThaiLotteryDetailOdds(
    val playName: String,
    val text: String,
    var notes: Int,
    var lines: Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ThaiLotteryDetailOdds> {
        /**
         * Reads the fields back in the same order writeToParcel writes them. A null string in the
         * parcel would make !! throw, but the write side never writes one because both properties
         * are non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel): ThaiLotteryDetailOdds =
            ThaiLotteryDetailOdds(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble()
            )

        override fun newArray(size: Int): Array<ThaiLotteryDetailOdds?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playName)
        parcel.writeString(text)
        parcel.writeInt(notes)
        parcel.writeDouble(lines)
    }
}
