/*
 * Nullable user fields plus helpers that read the badgeList codes. Every helper treats a null list
 * as no badges, returning false or null.
 */
package com.live.fox.data.entity

data class PKNewUser(
    val avatar: String?,
    val nickname: String?,
    val sex: Int?,
    val isVoice: Int?,
    val pkStatus: Int?,
    val pkAccept: Boolean?,
    val uid: Long?,
    val type: Int,
    val vipLevel: Int?,
    val userLevel: Int?,
    val badgeList: ArrayList<Int>?,
    val vipUid:Int?=0
) {
    fun isRoomManger(): Boolean = badgeList?.contains(5) == true

    fun isVip(): Boolean {
        if (badgeList == null) {
            return false
        }

        // Any one of codes 6 through 10 counts, the same codes getVipLevelType maps to tiers.
        return badgeList.contains(6) || badgeList.contains(7) || badgeList.contains(8) || badgeList.contains(9) || badgeList.contains(10)
    }
    fun isSuperManger(): Boolean = badgeList?.contains(4) == true

    fun getVipLevelType(): Int?{

        //1.白银 2.黄金 3.白金 4.钻石 5.黑金
        if (badgeList?.contains(6) == true){
            return 1
        }else if(badgeList?.contains(7) == true){
            return 2
        }else if(badgeList?.contains(8) == true){
            return 3
        }else if(badgeList?.contains(9) == true){
            return 4
        }else if(badgeList?.contains(10) == true){
            return 5
        }else{
            return null
        }
    }
}
