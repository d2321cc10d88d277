/*
 * Maps each lottery enum constant to a short string code, held in its mutable code property.
 */
package live.kotlin.code.config

enum class LotteryCodeEnum constructor(
                                       var code: String
) {


    SdLottery(
        "sd"
    ),
    TxsscLottery(
        "txssc"
    ),
    YuxxLottery(
        "yuxx"
    ),
    JsksLottery(
        "jsks"
    ),
    Pk10Lottery(
        "pk10"
    ),
    YflhcdLottery("yflhc");





}
