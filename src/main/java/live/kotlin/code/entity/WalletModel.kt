package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Rows of the wallet screen: the game-centre balance, the transfer row, a tip, the third-party
 * platform wallets and the fold/expand row.
 */
sealed class WalletModel {

    /** The game-centre (gold coin) balance, formatted. */
    data class WalletCenter(var balance: String) : WalletModel()

    /**
     * The transfer row: balance available for "all", whether the amount field must be cleared,
     * and the platform wallet chosen as the other side.
     */
    data class Transfer(
        var balance: String,
        var isNeedClear: Boolean,
        var tripPart: TriPartyWallet
    ) : WalletModel() {
        /** Same flag as [isNeedClear]. */
        @get:JvmName("getNeedClearAlias") @set:JvmName("setNeedClearAlias")
        var needClear: Boolean
            get() = isNeedClear
            set(value) {
                // Writes through to isNeedClear, since needClear has no field of its own. The
                // accessors are renamed so they don't clash with the setNeedClear that isNeedClear
                // already gives Java.
                isNeedClear = value
            }
    }

    /** A hint line. */
    data class Tips(val text: String) : WalletModel()

    /** A third-party platform wallet (center game/gamePlatforms): code name, display name, images, balance, rate. */
    data class TriPartyWallet(
        var name: String? = null,
        var remark: String? = null,
        var logo: String = "",
        var icon: String = "",
        var rate: String = "",
        var balance: Double = 0.0,
        var resultStatus: Boolean? = null,
        var msg: String? = null,
        var transferAmount: String? = null
    ) : WalletModel(), Parcelable {
        /**
         * createFromParcel reads these fields positionally in this exact order. Any change here
         * needs the same change there.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(remark)
            dest.writeString(logo)
            dest.writeString(icon)
            dest.writeString(rate)
            dest.writeDouble(balance)
            // A Parcel has no nullable Boolean, so it is stored as an int: -1 for null, 1 for
            // true, 0 for false.
            dest.writeInt(
                when (resultStatus) {
                    null -> -1
                    true -> 1
                    false -> 0
                }
            )
            dest.writeString(msg)
            dest.writeString(transferAmount)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TriPartyWallet> = object : Parcelable.Creator<TriPartyWallet> {
                // logo, icon and rate are non-null, so a null read becomes "". name, remark, msg
                // and transferAmount keep null.
                override fun createFromParcel(parcel: Parcel): TriPartyWallet = TriPartyWallet(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readDouble(),
                    when (parcel.readInt()) {
                        1 -> true
                        0 -> false
                        else -> null
                    },
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<TriPartyWallet?> = arrayOfNulls(size)
            }
        }
    }

    /** The fold/expand row of the platform list. */
    data class SingleFun(var isFold: Boolean, val text: String) : WalletModel()
}
