/*
 * Holds a text label, a selected flag and a text colour that defaults to white, and makes them
 * Parcelable. The parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package live.kotlin.code.entity

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class SelectModel(
    val text: String,
    var isSelect: Boolean,
    var textColor: Int = Color.WHITE
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(textColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectModel> {
        override fun createFromParcel(parcel: Parcel): SelectModel {
            return SelectModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectModel?> {
            return arrayOfNulls(size)
        }
    }
}
