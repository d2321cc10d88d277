package com.live.fox.utils;

import com.live.fox.data.entity.Advert;

import java.util.List;

/**
 * In-memory holder of the home banner adverts last loaded from the server.
 */
public final class AdStore {

    /**
     * Null until something stores the adverts.
     */
    public List<Advert> adverts;

    public static final class Holder {
        /**
         * Built on first access to Holder.
         */
        public static final AdStore INSTANCE = new AdStore();
    }
}
