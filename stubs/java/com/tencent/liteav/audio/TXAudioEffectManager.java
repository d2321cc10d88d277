// Stand-in for the Tencent LiteAV audio effect API: only the members this app calls.
package com.tencent.liteav.audio;

/** Audio effects of the LiteAV SDK. */
public interface TXAudioEffectManager {

    /** Voice changer presets; {@link #nativeValue} is the SDK's number for the preset. */
    enum TXVoiceChangerType {
        TXLiveVoiceChangerType_0(0),
        TXLiveVoiceChangerType_1(1),
        TXLiveVoiceChangerType_2(2),
        TXLiveVoiceChangerType_3(3),
        TXLiveVoiceChangerType_4(4),
        TXLiveVoiceChangerType_5(5),
        TXLiveVoiceChangerType_6(6),
        TXLiveVoiceChangerType_7(7),
        TXLiveVoiceChangerType_8(8),
        TXLiveVoiceChangerType_9(9),
        TXLiveVoiceChangerType_10(10),
        TXLiveVoiceChangerType_11(11);

        public final int nativeValue;

        TXVoiceChangerType(int nativeValue) {
            this.nativeValue = nativeValue;
        }
    }
}
