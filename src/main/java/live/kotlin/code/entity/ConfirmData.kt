/*
 * Parcelable pair of nullable strings, written and read back in the same order (title, then
 * content), so a null stays null.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Title and message of a ConfirmDialogFragment.
 */
data class ConfirmData(
    val title: String?,
    val content: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmData> = object : Parcelable.Creator<ConfirmData> {
            override fun createFromParcel(parcel: Parcel): ConfirmData =
                ConfirmData(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ConfirmData?> = arrayOfNulls(size)
        }
    }
}
