/*
 * Carries a draw number, a lottery code and a bet list across a Parcel. Writing and reading must
 * follow one order: the int, the string, the list size, then each bet.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class BetConfirmData(
    /** 期号 */
    val expect: Int,
    /** 彩种代码 */
    val lotteryType: String,
    /** 下注详情 */
    val betList: List<ThaiBetModel>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For two bets, the parcel holds expect, lotteryType, 2, bet0, bet1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(expect)
        out.writeString(lotteryType)
        out.writeInt(betList.size)
        betList.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BetConfirmData> {
        override fun createFromParcel(parcel: Parcel): BetConfirmData {
            val expect = parcel.readInt()
            // The non-null assertion relies on writeToParcel always writing a non-null string at
            // this position.
            val lotteryType = parcel.readString()!!
            val betListSize = parcel.readInt()
            val betList = ArrayList<ThaiBetModel?>(betListSize)
            repeat(betListSize) {
                // Reads exactly as many bets as the stored count, using this class's loader.
                betList.add(parcel.readParcelable(BetConfirmData::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return BetConfirmData(expect, lotteryType, betList as List<ThaiBetModel>)
        }

        override fun newArray(size: Int): Array<BetConfirmData?> {
            return arrayOfNulls(size)
        }
    }
}
