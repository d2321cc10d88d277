/*
 * Holds a popup's title, notice content, show flag and service link, and flattens them to a Parcel
 * so the object can be passed between Android components.
 */
package live.kotlin.code.entity

import android.os.Parcel
import android.os.Parcelable

data class PreserveNote(
    val content: String, // 注意事项内容
    val isShow: String, // 是否展示
    val service_link: String, // 客服地址链接
    val title: String // 弹框标题
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order; createFromParcel reads them back in that same
     * order, so both lists must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeString(isShow)
        out.writeString(service_link)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreserveNote> = object : Parcelable.Creator<PreserveNote> {
            override fun createFromParcel(parcel: Parcel): PreserveNote {
                // Each read is forced non-null, so a parcel holding a null string throws here.
                return PreserveNote(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PreserveNote?> {
                return arrayOfNulls(size)
            }
        }
    }

}
