/*
 * Inflates R.layout.view_empty and sets it as the BaseQuickAdapter's empty view; showEmpty,
 * showEmptyView and show are plain aliases of setEmptyView.
 */
package com.live.fox.utils;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.fox.R;

/**
 * Gives a list adapter the shared "no data" view (R.layout.view_empty).
 */
public final class EmptyViewUtils {

    private EmptyViewUtils() {
    }

    public static void setEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        // A null list or a null adapter makes the call a no-op.
        if (recyclerView == null || adapter == null) return;
        // Inflating against the RecyclerView without attaching gives the view layout params from
        // that parent; the adapter, not this call, adds it.
        View empty = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_empty, recyclerView, false);
        adapter.setEmptyView(empty);
    }

    public static void showEmpty(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        setEmptyView(recyclerView, adapter);
    }

    public static void showEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        setEmptyView(recyclerView, adapter);
    }

    public static void show(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        setEmptyView(recyclerView, adapter);
    }
}
