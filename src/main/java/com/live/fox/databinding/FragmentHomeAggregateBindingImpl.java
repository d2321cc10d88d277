/*
 * Binds the home aggregate fragment layout to typed view fields without binding any data. A static
 * table maps view ids to slots in a 21-entry array, and the public constructor fills that array
 * from the root view through mapBindings. The private constructor then casts each slot to its view
 * type and hands it to the superclass. There are no layout variables or observed fields, so
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

public class FragmentHomeAggregateBindingImpl extends FragmentHomeAggregateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 has no entry here, yet the constructor reads bindings[0] as the
        // SmartRefreshLayout, so it is the only slot not located by id.
        sViewsWithIds.put(R.id.home_coordinator_layout, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.homeConvenientBanner, 3);
        sViewsWithIds.put(R.id.marquee_box, 4);
        sViewsWithIds.put(R.id.marquee_view_content, 5);
        sViewsWithIds.put(R.id.marquee_title, 6);
        sViewsWithIds.put(R.id.game_list_box, 7);
        sViewsWithIds.put(R.id.game_list_title, 8);
        sViewsWithIds.put(R.id.game_list_title_line, 9);
        sViewsWithIds.put(R.id.game_list_more_game, 10);
        sViewsWithIds.put(R.id.game_list_recycler_view, 11);
        sViewsWithIds.put(R.id.live_recommend_box, 12);
        sViewsWithIds.put(R.id.live_recommend_title, 13);
        sViewsWithIds.put(R.id.live_recommend_detail, 14);
        sViewsWithIds.put(R.id.live_recommend_list, 15);
        sViewsWithIds.put(R.id.live_all_title, 16);
        sViewsWithIds.put(R.id.bottom_line, 17);
        sViewsWithIds.put(R.id.live_title_search, 18);
        sViewsWithIds.put(R.id.home_live_room_table, 19);
        sViewsWithIds.put(R.id.home_live_room_container, 20);
    }

    public FragmentHomeAggregateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: entries 1 to 20 above plus slot 0, so adding an id with a higher
        // slot means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAggregateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Arguments follow the superclass parameter
        // order, not slot order; bindings[2] (the appbar) comes first. Each cast must match the
        // view's real class or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.marquee.dingrui.marqueeviewlib.MarqueeView) bindings[5]
            );
        // After mapping, the refresh layout's tag is cleared. setRootTag then attaches this
        // binding to the root, so a later bind on the same view can retrieve it.
        this.homeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only meaningful bit, and it means rebind
                // everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a concurrent
            // clear or set is not seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so nothing is stored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views; resetting the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
