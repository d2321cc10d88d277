package contract;

import com.live.fox.common.BasePresenter;

import base.BaseView;
import mvp.BaseModel;

/** Presenter over any model and view; the subclass sets the model. */
public class BasePresenterImpl extends BasePresenter<BaseModel, BaseView> {
}
