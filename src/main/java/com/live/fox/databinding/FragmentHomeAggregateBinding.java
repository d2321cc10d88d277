/*
 * Declares the binding for the fragment_home_aggregate layout, exposing the home screen's views as
 * final fields set once by the constructor: an app bar inside a coordinator layout, a refresh
 * layout, a banner, a marquee, a tab layout, several lists with their titles, and Groups around
 * sections. It declares no binding variables and no @Bindable fields, so callers use it only for
 * typed access to views. The static factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_home_aggregate, and the overloads without a
 * component pass null.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeAggregateBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final View bottomLine;
    /**
     * gameListBox, liveRecommendBox and marqueeBox are ConstraintLayout Groups: a visibility set
     * on a Group is applied to every view it references, so one call shows or hides a whole
     * section.
     */
    @NonNull
    public final Group gameListBox;
    @NonNull
    public final TextView gameListMoreGame;
    @NonNull
    public final RecyclerView gameListRecyclerView;
    @NonNull
    public final TextView gameListTitle;
    @NonNull
    public final View gameListTitleLine;
    /**
     * Banner view from the BGABanner library.
     */
    @NonNull
    public final BGABanner homeConvenientBanner;
    @NonNull
    public final CoordinatorLayout homeCoordinatorLayout;
    @NonNull
    public final RecyclerView homeLiveRoomContainer;
    @NonNull
    public final TabLayout homeLiveRoomTable;
    @NonNull
    public final SmartRefreshLayout homeRefreshLayout;
    @NonNull
    public final TextView liveAllTitle;
    @NonNull
    public final Group liveRecommendBox;
    @NonNull
    public final TextView liveRecommendDetail;
    @NonNull
    public final RecyclerView liveRecommendList;
    @NonNull
    public final TextView liveRecommendTitle;
    @NonNull
    public final TextView liveTitleSearch;
    @NonNull
    public final Group marqueeBox;
    @NonNull
    public final TextView marqueeTitle;
    /**
     * Scrolling text view from the marquee library, titled by marqueeTitle.
     */
    @NonNull
    public final MarqueeView marqueeViewContent;

    /**
     * A subclass supplies each view reference from its mapped bindings array, and each is stored
     * without checks; _localFieldCount goes to ViewDataBinding to size its observer slots.
     */
    public FragmentHomeAggregateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, View bottomLine, Group gameListBox, TextView gameListMoreGame,
            RecyclerView gameListRecyclerView, TextView gameListTitle, View gameListTitleLine,
            BGABanner homeConvenientBanner, CoordinatorLayout homeCoordinatorLayout,
            RecyclerView homeLiveRoomContainer, TabLayout homeLiveRoomTable,
            SmartRefreshLayout homeRefreshLayout, TextView liveAllTitle, Group liveRecommendBox,
            TextView liveRecommendDetail, RecyclerView liveRecommendList,
            TextView liveRecommendTitle, TextView liveTitleSearch, Group marqueeBox,
            TextView marqueeTitle, MarqueeView marqueeViewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.bottomLine = bottomLine;
        this.gameListBox = gameListBox;
        this.gameListMoreGame = gameListMoreGame;
        this.gameListRecyclerView = gameListRecyclerView;
        this.gameListTitle = gameListTitle;
        this.gameListTitleLine = gameListTitleLine;
        this.homeConvenientBanner = homeConvenientBanner;
        this.homeCoordinatorLayout = homeCoordinatorLayout;
        this.homeLiveRoomContainer = homeLiveRoomContainer;
        this.homeLiveRoomTable = homeLiveRoomTable;
        this.homeRefreshLayout = homeRefreshLayout;
        this.liveAllTitle = liveAllTitle;
        this.liveRecommendBox = liveRecommendBox;
        this.liveRecommendDetail = liveRecommendDetail;
        this.liveRecommendList = liveRecommendList;
        this.liveRecommendTitle = liveRecommendTitle;
        this.liveTitleSearch = liveTitleSearch;
        this.marqueeBox = marqueeBox;
        this.marqueeTitle = marqueeTitle;
        this.marqueeViewContent = marqueeViewContent;
    }

    @NonNull
    public static FragmentHomeAggregateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component by passing null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentHomeAggregateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentHomeAggregateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, again with a null component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeAggregateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The overloads that take a component are deprecated; the non-deprecated ones above route
        // here with null.
        return ViewDataBinding.<FragmentHomeAggregateBinding>inflateInternal(inflater, R.layout.fragment_home_aggregate, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeAggregateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeAggregateBinding>inflateInternal(inflater, R.layout.fragment_home_aggregate, null, false, component);
    }

    @Deprecated
    public static FragmentHomeAggregateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout to this binding type.
        return (FragmentHomeAggregateBinding)bind(component, view, R.layout.fragment_home_aggregate);
    }
}
