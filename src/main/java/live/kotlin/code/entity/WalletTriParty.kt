/*
 * Carries a wallet entry's logo, icon, optional name and check flag, and flattens it to a Parcel
 * and back by hand. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because the Parcel holds values without keys.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 三方钱包
 */
data class WalletTriParty(var logo: String,
                          var icon: String,
                          var name: String? = null,
                          var isCheck: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(icon)
        parcel.writeString(name)
        // isCheck is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WalletTriParty> {
        override fun createFromParcel(parcel: Parcel): WalletTriParty {
            return WalletTriParty(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletTriParty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WalletTriParty> = Creator()
    }
}
