/*
 * Generic holder with public model and view fields that subclasses fill in; it adds no behaviour
 * of its own.
 */
package com.live.fox.common;

import base.BaseView;
import mvp.BaseModel;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView>
{
    public M model;

    public V view;
}
