/*
 * Carries a picker dialog's state across a Parcel: a selected position, an optional option list
 * and start and end calendars. writeToParcel and Creator.createFromParcel must write and read the
 * fields in the same order, or every later field is misread.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

data class DialogPickEntity(
    var position: Int = 0,

    var dataList: MutableList<SelectModel>? = null,

    var startData: Calendar,
    var endData: Calendar): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        // A 0/1 flag records whether the list exists, so a null list and an empty list come back
        // distinct.
        if (dataList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dataList!!.size)

            for (select in dataList!!) {
                select.writeToParcel(out, flags)
            }
        }
        // The calendars are written as Serializable values and cast back to Calendar on read.
        out.writeSerializable(startData)
        out.writeSerializable(endData)

    }

    /**
     * JvmField exposes CREATOR as a static field, which is where the Android Parcelable mechanism
     * looks for it.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogPickEntity> = Creator()
    }

    class Creator : Parcelable.Creator<DialogPickEntity> {
        override fun createFromParcel(parcel: Parcel): DialogPickEntity {
            val position = parcel.readInt()
            val hasList = parcel.readInt()
            var dataList: MutableList<SelectModel>? = null
            // Any nonzero flag means a size and that many SelectModel entries follow.
            if (hasList != 0) {
                val size = parcel.readInt()
                dataList = ArrayList<SelectModel>(size)
                for (i in 0 until size) {
                    dataList.add(SelectModel.CREATOR.createFromParcel(parcel))
                }
            }
            val startData = parcel.readSerializable() as Calendar
            val endData = parcel.readSerializable() as Calendar
            return DialogPickEntity(position, dataList, startData, endData)
        }

        override fun newArray(newSize: Int): Array<DialogPickEntity?> {
            return arrayOfNulls(newSize)
        }

    }
}
