/*
 * Parcelable rows for the bet record list: the sealed parent shares describeContents, while each
 * subclass writes its own fields and carries its own CREATOR. Every createFromParcel reads values
 * in exactly the order the matching writeToParcel writes them, and turns a null string into "" for
 * fields declared non-null.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the Thai lottery bet records: an empty-list placeholder or one bet
 * (thai getDraveNorByUid). awardStatus 0 = not drawn, 1 = lost, 2 = won; betType indexes
 * thai_full_tab; times in ms.
 */
sealed class ThaiLotteryBetRecord : Parcelable {

    override fun describeContents(): Int = 0

    /** Placeholder row showing [text] when there are no records. */
    data class Empty(val text: String) : ThaiLotteryBetRecord() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Empty> = object : Parcelable.Creator<Empty> {
                // A null string read back becomes an empty text instead of failing the non-null
                // property.
                override fun createFromParcel(parcel: Parcel): Empty = Empty(parcel.readString() ?: "")
                override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
            }
        }
    }

    /** One bet with its draw result. */
    data class BetRecordData(
        var lotteryType: String? = null,
        val expect: Long = 0L,
        val betType: Int = 0,
        val playType: String? = null,
        val method: String? = null,
        val betNumber: String = "",
        val betAmount: String = "",
        val amount: String = "",
        val awardStatus: Int = 0,
        val resultNumber: String? = null,
        val realProfitAmount: Double = 0.0,
        val createTime: Long = 0L,
        val updateTime: Long = 0L,
        val trn: String = ""
    ) : ThaiLotteryBetRecord() {
        /**
         * Fourteen values: strings for text and amounts, longs for the issue and both times, ints
         * for the two codes, a double for the profit; the reader below must mirror this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(lotteryType)
            dest.writeLong(expect)
            dest.writeInt(betType)
            dest.writeString(playType)
            dest.writeString(method)
            dest.writeString(betNumber)
            dest.writeString(betAmount)
            dest.writeString(amount)
            dest.writeInt(awardStatus)
            dest.writeString(resultNumber)
            dest.writeDouble(realProfitAmount)
            dest.writeLong(createTime)
            dest.writeLong(updateTime)
            dest.writeString(trn)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BetRecordData> = object : Parcelable.Creator<BetRecordData> {
                // Arguments follow the constructor's positional order, which matches the write
                // order; e.g. the sixth read is betNumber. Nullable fields keep null, while
                // betNumber, betAmount, amount and trn fall back to "".
                override fun createFromParcel(parcel: Parcel): BetRecordData = BetRecordData(
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString() ?: ""
                )

                // Used when unparcelling arrays of records; every slot starts null.
                override fun newArray(size: Int): Array<BetRecordData?> = arrayOfNulls(size)
            }
        }
    }
}
