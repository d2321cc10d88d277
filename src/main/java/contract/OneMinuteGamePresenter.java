package contract;

import android.app.Dialog;

import com.live.fox.common.BasePresenter;
import com.live.fox.common.OneMinuteGameDialog;

import base.BaseView;
import mvp.BaseModel;

/** Presenter of the in-room lottery dialogs; its model loads the draw results. */
public abstract class OneMinuteGamePresenter extends BasePresenter<BaseModel, BaseView> {

    /** Makes the dialog a full-width bottom sheet with the lottery layout. */
    public void initDialogWindow(Dialog dialog) {
        // A static helper, so every lottery dialog gets the same window setup.
        OneMinuteGameDialog.setupWindow(dialog);
    }
}
