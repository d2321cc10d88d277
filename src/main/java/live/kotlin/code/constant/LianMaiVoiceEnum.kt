/*
 * Lists voice-changer options, each with an integer type, a string resource title and a Chinese
 * description. It converts an integer type code into one of these constants or into the Tencent
 * TXAudioEffectManager voice-changer type.
 */
package live.kotlin.code.constant

import com.live.bw.R
import com.tencent.liteav.audio.TXAudioEffectManager

enum class LianMaiVoiceEnum(var type: Int, var title: Int, var des: String) {

    CLOSE(0, R.string.lianmai_close, "关闭"),
    XIONGHAIZI(1, R.string.lianmai_xionghaizi, "熊孩子"),
    LUOLI(2, R.string.lianmai_luoli, "萝莉"),
    DASHU(3, R.string.lianmai_dashu, "大叔"),
    ZHONGJINSHU(4, R.string.lianmai_zhongjinshu, "重金属"),
    GANMAO(5, R.string.lianmai_ganmao, "感冒"),
    WAIYUQIANG(6, R.string.lianmai_waiyuqiang, "外语腔"),
    KUNSHOU(7, R.string.lianmai_kunshou, "困兽"),
    FEIZHAI(8, R.string.lianmai_feizhai, "肥宅"),
    QIANGDIANLIU(9, R.string.lianmai_qiangdianliu, "强电流"),
    ZHONGJIXIE(10, R.string.lianmai_zhongjixie, "重机械"),
    KONGLING(11, R.string.lianmai_kongling, "空灵");


    companion object {

        @JvmStatic
        fun parseType(type: Int): LianMaiVoiceEnum {
            return findByType(type)
        }

        private fun findByType(type: Int): LianMaiVoiceEnum {
            // Scans every constant in declaration order; an unknown type such as 99 falls back to
            // CLOSE (type 0).
            return values().firstOrNull { it.type == type } ?: CLOSE
        }

        @JvmStatic
        fun parseTXVoiceChangerType(type: Int): TXAudioEffectManager.TXVoiceChangerType {
            // Matches the SDK enum by nativeValue; when nothing matches it returns
            // TXLiveVoiceChangerType_0, never null.
            return TXAudioEffectManager.TXVoiceChangerType.values().firstOrNull { it.nativeValue == type } ?: TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0
        }

    }
}
