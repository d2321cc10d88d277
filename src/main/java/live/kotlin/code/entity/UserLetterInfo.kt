/*
 * Holds one mailbox letter as a serializable list entry whose itemType picks one of two layouts,
 * with helpers that turn nullable time and unread fields into display values.
 */
package live.kotlin.code.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class UserLetterInfo (
    val avatar: String? = null,
    var content: String? = null,
    var nickname: String? = null,
    var sendTime: Long? = null,
    var uid: Long? = null,
    val selfFlag: Int? = null, // {description:自己发送标识，0是对方，1是自己,type:number},
    var status: Int? = null,
    var otherUnreadNum: Int? = null,
    val letterId: Long? = null
) : Serializable, MultiItemEntity {
    var fromNotification : Boolean = false
    var updateTimeUi : String? = null

    /**
     * Yields 1 only when selfFlag is 1; null, 0 or any other value gives 0.
     */
    override val itemType: Int get() {
        if (selfFlag != null) {
            if (selfFlag == 1) return 1
        }
        return 0
    }

    fun getTimeUi() : String{
        return if (TextUtils.isEmpty(updateTimeUi)) {
            // Used only when updateTimeUi is null or empty; a null sendTime formats as the epoch
            // instant.
            SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(sendTime ?: 0L))
        } else
            updateTimeUi?:""
    }

    fun getUnReadNoNull():Int{
        return otherUnreadNum ?: 0
    }

    fun getUnReadNumUi():String{
        // A null count shows as an empty string, not 0.
        return (otherUnreadNum ?: "").toString()
    }

    // {description:信箱信息状态，0未读，1已读,type:number,required:false}
    fun getUnReadShow() :Boolean{
        return status == 0 && getUnReadNoNull() > 0
    }
}
