/*
 * Carries one betting option between Android components through a Parcel: its odds, amount limits,
 * display text and selection state. writeToParcel writes the fields in declaration order, with
 * each boolean as 1 or 0 and each of the two nested odds objects behind a presence flag.
 * createFromParcel rebuilds the object from the values in that same order. Any field that is
 * added, removed or reordered must be changed the same way in both methods.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class ThaiLotteryOdds(
    val betType: Int,
    val id: Int,
    var lines: Double,
    val lotteryType: String,
    val method: String,
    val playName: String,
    val playType: String,
    var showName: String,
    var showType: String,
    var minAmount: Double,
    var maxAmount: Double,
    var showTypeName: String,
    var showRule: String,
    val status: Int,
    var betNumber: String,
    var isSelect: Boolean,
    var isSpecial: Boolean = false,
    var specialPosition: Int,
    var notes: Int,
    var isGray: Boolean = false,
    var isRemovePrefix: Boolean = true,
    var shyzOdds: ThaiLotteryOdds? = null,
    var hmxtOdds: ThaiLotteryOdds? = null,

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ThaiLotteryOdds> {
        /**
         * The arguments are positional, so each read must match the write order. Any nonzero int
         * decodes as true. Each nested odds object is read only when the flag before it is
         * nonzero, and the read recurses through CREATOR, so all of shyzOdds's data comes before
         * hmxtOdds's flag.
         */
        override fun createFromParcel(parcel: Parcel): ThaiLotteryOdds =
            ThaiLotteryOdds(
                parcel.readInt(),//betType
                parcel.readInt(),//id
                parcel.readDouble(),//lines
                parcel.readString()!!,//lotteryType
                parcel.readString()!!,//method
                parcel.readString()!!,//playName
                parcel.readString()!!,//playType
                parcel.readString()!!,//showName
                parcel.readString()!!,//showType
                parcel.readDouble(),//minAmount
                parcel.readDouble(),//maxAmount
                parcel.readString()!!,//showTypeName
                parcel.readString()!!,//showRule
                parcel.readInt(),//status
                parcel.readString()!!,//betNumber
                parcel.readInt() != 0,  //isSelect
                parcel.readInt() != 0,//isSpecial
                parcel.readInt(),//specialPosition
                parcel.readInt(),//notes
                parcel.readInt() != 0,//isGray
                parcel.readInt() != 0,//isRemovePrefix

                if (parcel.readInt() == 0)null else  CREATOR.createFromParcel(parcel),//shyzOdds
                if (parcel.readInt() == 0)null else  CREATOR.createFromParcel(parcel)//hmxtOdds

            )

        override fun newArray(size: Int): Array<ThaiLotteryOdds?> =
            arrayOfNulls(size)
    }

    /**
     * Zero declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0



    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeInt(betType)
        writeInt(id)
        writeDouble(lines)
        writeString(lotteryType)
        writeString(method)
        writeString(playName)
        writeString(playType)
        writeString(showName)
        writeString(showType)
        writeDouble(minAmount)
        writeDouble(maxAmount)
        writeString(showTypeName)
        writeString(showRule)
        writeInt(status)
        writeString(betNumber)
        writeInt(if (isSelect) 1 else 0)
        writeInt(if (isSpecial) 1 else 0)
        writeInt(specialPosition)
        writeInt(notes)
        writeInt(if (isGray) 1 else 0)
        writeInt(if (isRemovePrefix) 1 else 0)
        // The flag lets the reader tell null from a present object. For example, flags 0 then 1
        // mean shyzOdds is null and hmxtOdds's fields follow.
        if (shyzOdds == null){
            writeInt(0)
        }else{
            writeInt(1)
            // The nested object writes its full field list, including its own two presence flags,
            // and receives the same flags value.
            shyzOdds!!.writeToParcel(parcel,flags)
        }
        if (hmxtOdds == null){
            writeInt(0)
        }else{
            writeInt(1)
            hmxtOdds!!.writeToParcel(parcel,flags)
        }

    }


}
