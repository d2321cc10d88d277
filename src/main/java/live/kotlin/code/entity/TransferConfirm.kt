/*
 * Four nullable strings carried to the transfer confirm dialog through a Parcel, in the order
 * left, right, amount, rate on both write and read.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What the transfer confirm dialog shows: source wallet, target wallet, amount and the exchange
 * rate description.
 */
data class TransferConfirm(
    val leftText: String?,
    val rightText: String?,
    val amount: String?,
    val exchangeRates: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leftText)
        dest.writeString(rightText)
        dest.writeString(amount)
        dest.writeString(exchangeRates)
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferConfirm> = object : Parcelable.Creator<TransferConfirm> {
            // Reads must match the write order above; the positional arguments map them straight
            // onto leftText, rightText, amount and exchangeRates.
            override fun createFromParcel(parcel: Parcel): TransferConfirm = TransferConfirm(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<TransferConfirm?> = arrayOfNulls(size)
        }
    }
}
