package contract;

import com.live.fox.common.BasePresenter;

import base.BaseView;
import mvp.BaseModel;

/** Presenter of the bet cart; its model places the bets (see GameCartDialog). */
public abstract class GameCartPresenter extends BasePresenter<BaseModel, BaseView> {
}
