/*
 * Holds one live-room message as a mutable Serializable model. Every property has a default, so
 * only badgeList, gift, payList and winContent can be null.
 */
package live.kotlin.code.ui.liveroom

import com.live.fox.data.entity.Gift
import com.live.fox.data.entity.response.LotteryItem

import java.io.Serializable

open class LiveMessageModel : Serializable {
    var anchorId:Long=0
    var avatar: String=""
    var badgeList:ArrayList<Int>?=null
    var carId:Int=0
    var chatHide:Int=0
    var code=""
    var content:String=""
    var count:Int=0
    var gid:Int=0
    var gift: Gift?=null
    var isBlack:Boolean=false
    var isInter:Boolean=false
    var isRoomPreview:Int=0
    var leave:Boolean=false
    var levelType:Int=0
    var liveId:Int=0
    var luck:Int=0
    var msg=""
    var msgPriority=""
    var name=""
    var nickname: String=""
    var nickName=""
    var payList:ArrayList<LotteryItem>?=null
    var price="0"
    var roomHide:Int=0
    var anchorNickname=""
    var sendRoomId=""
    /**
     * Unlike the other numeric fields, protocol and status start at -1, so a value of 0 can be
     * told apart from one that was never set.
     */
    var protocol=-1
    var rq:Long=0
    var type:Int=0
    var showType:Int=0
    var status:Int=-1
    var tipType:Int=0
    var times:Int=0
    var totalCoin=""
    var uid:Long=0
    var userExp: Double=0.0
    var userId:Long=0
    var userLevel:Int=0
    var winContent: String?=null
    var winMoney=0.0
    var zb:Long=0


}
