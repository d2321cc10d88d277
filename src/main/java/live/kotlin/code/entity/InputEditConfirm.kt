/*
 * Holds a titled numeric input prompt with a mutable hint and two bounds, and flattens it into a
 * Parcel.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class InputEditConfirm(
        val title: String,
        var hint: String,
        val less: Double,
        val max: Double

) : Parcelable {
    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(hint)
        dest.writeDouble(less)
        dest.writeDouble(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InputEditConfirm> {
        /**
         * The non-null assertions throw if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): InputEditConfirm {
            return InputEditConfirm(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<InputEditConfirm?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputEditConfirm> = Creator()
    }
}
