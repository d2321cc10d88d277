// Stand-in for the drake Engine library (com.drake.engine): the data-binding mapper of its own layouts.
package com.drake.engine;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.databinding.LayoutEngineFullToolbarBindingImpl;
import com.drake.engine.databinding.LayoutEngineToolbarBindingImpl;

/** Binds layout_engine_toolbar and layout_engine_full_toolbar. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TOOLBAR_TAG = "layout/layout_engine_toolbar_0";
    private static final String FULL_TOOLBAR_TAG = "layout/layout_engine_full_toolbar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view with no tag falls through to the IllegalArgumentException below ("Received:
        // null") in this stub, whereas generated data-binding mappers first throw RuntimeException
        // "view must have a tag".
        Object tag = view.getTag();
        if (layoutId == R.layout.layout_engine_toolbar) {
            if (TOOLBAR_TAG.equals(tag)) return new LayoutEngineToolbarBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_engine_full_toolbar) {
            if (FULL_TOOLBAR_TAG.equals(tag)) return new LayoutEngineFullToolbarBindingImpl(component, view);
            throw new IllegalArgumentException("The tag for layout_engine_full_toolbar is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TOOLBAR_TAG.equals(tag)) return R.layout.layout_engine_toolbar;
        if (FULL_TOOLBAR_TAG.equals(tag)) return R.layout.layout_engine_full_toolbar;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
