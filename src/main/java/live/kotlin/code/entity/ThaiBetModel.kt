/*
 * A sealed Parcelable hierarchy of list items: either a number entry with odds, a position, an
 * identifier and detail odds, or an empty entry with text and an icon flag. Each subclass writes
 * its fields and reads them back in one fixed order through its own CREATOR.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

sealed class ThaiBetModel : Parcelable {
    data class ThaiBetNumberData(
        val text: String,
        val odds: ThaiLotteryOdds,
        var hotNumberPosition: Int = -1,
        val identifier: Long,
        val detailOdds: ArrayList<ThaiLotteryDetailOdds> = arrayListOf()
    ) : ThaiBetModel() {
        /**
         * The nested odds are read inline through their CREATOR. detailOdds starts empty from its
         * default, and the body below then fills it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ThaiLotteryOdds.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readLong(),
        ) {
            // This is the count that writeToParcel stores first. For example, 2 means two
            // detail-odds records follow in the parcel.
            val size = parcel.readInt()
            repeat(size) {
                detailOdds.add(ThaiLotteryDetailOdds.CREATOR.createFromParcel(parcel))
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            // The odds are written inline with no type marker, so the reader must call
            // ThaiLotteryOdds.CREATOR directly at this exact position.
            odds.writeToParcel(parcel, flags)
            parcel.writeInt(hotNumberPosition)
            parcel.writeLong(identifier)
            // The size goes before the elements so the reader knows how many to read back. An
            // empty list writes only 0.
            parcel.writeInt(detailOdds.size)
            detailOdds.forEach { detailOdds ->
                detailOdds.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ThaiBetNumberData> {
            override fun createFromParcel(parcel: Parcel): ThaiBetNumberData {
                return ThaiBetNumberData(parcel)
            }

            override fun newArray(size: Int): Array<ThaiBetNumberData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ThaiBetEmpty(val text: String, val isShowIcon: Boolean = false) : ThaiBetModel() {
        /**
         * Reads the text and then the flag, matching writeToParcel. A null string throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeInt(if (isShowIcon) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ThaiBetEmpty> {
            override fun createFromParcel(parcel: Parcel): ThaiBetEmpty {
                return ThaiBetEmpty(parcel)
            }

            override fun newArray(size: Int): Array<ThaiBetEmpty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
