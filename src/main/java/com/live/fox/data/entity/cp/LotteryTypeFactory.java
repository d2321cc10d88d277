package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;

/** Builds the bet tabs of one lottery game; type is the game key, used as the prefix of the option ids. */
public abstract class LotteryTypeFactory {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final String type;

    /**
     * type is stored as given; a null type is not rejected here.
     */
    public LotteryTypeFactory(String type) {
        this.type = type;
    }

    /** The game's bet tabs. */
    public abstract LotteryCpVO getCpVoByType(Context context);
}
