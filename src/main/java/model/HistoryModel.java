package model;

import com.live.fox.common.ListResultCallback;

import java.util.HashMap;

import mvp.BaseModel;

/** Model that loads a lottery's draw history. */
public abstract class HistoryModel extends BaseModel {
    /**
     * This overloads rather than overrides BaseModel.request, because the callback type differs.
     */
    public abstract void request(ListResultCallback result, HashMap params);
}
