/*
 * Holds one apply entry, where from, voiceRecordId and badgeList must be passed and the other
 * fields have defaults. The getters derive role and VIP flags from the codes in badgeList.
 */
package com.live.fox.data.entity

data class LianMaiApplyData(
    val from: Int,
    val voiceRecordId: Int,
    val type: Int? = 0,
    val sendUid: Long? = 0L,
    val avatar: String? = "",
    val nickName: String? = "",
    val sex: Int? = 0,
    val userLevel: Int? = 0,
    val vipLevel: Int? = 0,
    val price: Int? = 0,
    val roomHide: Int? = 0,
    val vipUid: Int? = 0,
    val userPushSource: String? = "",
    var badgeList: ArrayList<Int>?
) {
    /**
     * A null badgeList gives false, because null == true is false; for example, [5] gives true.
     */
    val isRoomManger: Boolean
        get() = badgeList?.contains(5) == true
    val isSuperManger: Boolean
        get() = badgeList?.contains(4) == true
    /**
     * True if badgeList holds any code from 6 to 10; a null list gives false.
     */
    val isVip: Boolean
        get() = badgeList?.contains(6) == true || badgeList?.contains(7) == true || badgeList?.contains(8) == true || badgeList?.contains(9) == true || badgeList?.contains(10) == true
    val vipLevelType: Int?
        get() {
            // A null list yields null; otherwise codes are checked in order from 6 up, so [9, 7]
            // maps to 2.
            return badgeList?.let {
                when {
                    badgeList?.contains(6) == true -> {
                        1
                    }
                    badgeList?.contains(7) == true -> {
                        2
                    }
                    badgeList?.contains(8) == true -> {
                        3
                    }
                    badgeList?.contains(9) == true -> {
                        4
                    }
                    badgeList?.contains(10) == true -> {
                        5
                    }
                    else -> {
                        // A list with no code from 6 to 10, including an empty one, also yields
                        // null.
                        null
                    }
                }
            }
        }
}
