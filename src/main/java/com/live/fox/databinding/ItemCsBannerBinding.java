/*
 * Declares the typed binding for the item_cs_banner layout: a BGABanner, a ConstraintLayout
 * marquee container, a MarqueeView for content, a title TextView and a bindable CsBannerItemModel.
 * The static inflate and bind helpers pass this layout id to ViewDataBinding's helpers and cast
 * the result to this type. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The views are public final, so outside code can reach
 * them directly once a binding exists.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.live.fox.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;

import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel;

public abstract class ItemCsBannerBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner bannerCs;

  @NonNull
  public final ConstraintLayout marqueeBox;

  @NonNull
  public final MarqueeView marqueeContent;

  @NonNull
  public final TextView marqueeTitle;

  /**
   * Set through the subclass's setItem and read back by getItem; it is null until set.
   */
  @Bindable
  protected CsBannerItemModel mItem;

  /**
   * The subclass passes 0 observable fields and the four views found by their ids in the layout.
   */
  public ItemCsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerCs, ConstraintLayout marqueeBox, MarqueeView marqueeContent,
      TextView marqueeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCs = bannerCs;
    this.marqueeBox = marqueeBox;
    this.marqueeContent = marqueeContent;
    this.marqueeTitle = marqueeTitle;
  }

  /**
   * Implemented by the subclass, which only stores the reference.
   */
  public abstract void setItem(@Nullable CsBannerItemModel item);

  @Nullable
  public CsBannerItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the mapper building this layout's subclass for R.layout.item_cs_banner.
    return (ItemCsBannerBinding)inflateInternal(inflater, R.layout.item_cs_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached to any parent; the caller places it.
    return (ItemCsBannerBinding)inflateInternal(inflater, R.layout.item_cs_banner, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ItemCsBannerBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the mapper return the matching subclass for the view.
    return (ItemCsBannerBinding)bind(component, view, R.layout.item_cs_banner);
  }
}
