/*
 * Presenter that installs a DefaultModel in its constructor, so model is set as soon as the object
 * exists.
 */
package com.live.fox.common;

import contract.BasePresenterImpl;
import lottery.DefaultModel;

public final class ModelPresenter extends BasePresenterImpl {
    public ModelPresenter()
    {
        model = new DefaultModel();
    }
}
