/*
 * Declares the binding for the agent withdrawal layout. It holds eighteen non-null view
 * references, fixed at construction, and one bindable view-model variable whose setter is left
 * abstract. Static factories either inflate R.layout.activity_agent_withdrawal_new, optionally
 * attaching it to a parent, or bind views already inflated from it. In both cases the
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, which
 * call into ViewDataBinding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.ui.view.EditTextMoney;

import live.kotlin.code.viewmodel.AgentWithdrawViewModel;

/**
 * Holds only the view references and the variable; how setViewModel stores the value and whether
 * it updates any view is left to the subclass.
 */
public abstract class ActivityAgentWithdrawalNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCard;

  @NonNull
  public final ImageView addCardArrow;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View addCardBackground;

  @NonNull
  public final TextView addCardTips;

  @NonNull
  public final ImageView cardArrow;

  @NonNull
  public final ShapeableImageView cardAvatar;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ConstraintLayout clBankInfo;

  @NonNull
  public final TextView classification;

  @NonNull
  public final TextView itemWithdrawCurrencySymbol;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvWithdrawPwdSet;

  @NonNull
  public final TextView withdrawAmountAvailable;

  @NonNull
  public final TextView withdrawAmountAvailableAllin;

  @NonNull
  public final View withdrawCardBackground;

  /**
   * Declared with the app's EditTextMoney type, so callers reach its own methods without casting.
   */
  @NonNull
  public final EditTextMoney withdrawMoneyInput;

  /**
   * AppCompatEditText still extends EditText, so text reads and listeners work as on a plain
   * EditText.
   */
  @NonNull
  public final AppCompatEditText withdrawPassword;

  /**
   * Null until setViewModel stores a value; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected AgentWithdrawViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its cast views; swapping
   * two parameters of the same type, such as two TextViews, still compiles but puts the wrong view
   * in a field.
   */
  public ActivityAgentWithdrawalNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCard, ImageView addCardArrow, View addCardBackground, TextView addCardTips,
      ImageView cardArrow, ShapeableImageView cardAvatar, TextView cardName, TextView cardNumber,
      ConstraintLayout clBankInfo, TextView classification, TextView itemWithdrawCurrencySymbol,
      TextView submit, TextView tvWithdrawPwdSet, TextView withdrawAmountAvailable,
      TextView withdrawAmountAvailableAllin, View withdrawCardBackground,
      EditTextMoney withdrawMoneyInput, AppCompatEditText withdrawPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCard = addCard;
    this.addCardArrow = addCardArrow;
    this.addCardBackground = addCardBackground;
    this.addCardTips = addCardTips;
    this.cardArrow = cardArrow;
    this.cardAvatar = cardAvatar;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.clBankInfo = clBankInfo;
    this.classification = classification;
    this.itemWithdrawCurrencySymbol = itemWithdrawCurrencySymbol;
    this.submit = submit;
    this.tvWithdrawPwdSet = tvWithdrawPwdSet;
    this.withdrawAmountAvailable = withdrawAmountAvailable;
    this.withdrawAmountAvailableAllin = withdrawAmountAvailableAllin;
    this.withdrawCardBackground = withdrawCardBackground;
    this.withdrawMoneyInput = withdrawMoneyInput;
    this.withdrawPassword = withdrawPassword;
  }

  public abstract void setViewModel(@Nullable AgentWithdrawViewModel viewModel);

  @Nullable
  public AgentWithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root at once; with false, root only supplies
    // layout parameters and the caller attaches the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentWithdrawalNewBinding>inflateInternal(inflater, R.layout.activity_agent_withdrawal_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so no parent layout parameters apply and
    // the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgentWithdrawalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgentWithdrawalNewBinding>inflateInternal(inflater, R.layout.activity_agent_withdrawal_new, null, false, component);
  }

  /**
   * For views already inflated from this layout elsewhere, such as by an activity's own content
   * view setup.
   */
  public static ActivityAgentWithdrawalNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgentWithdrawalNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to activity_agent_withdrawal_new, and the cast assumes the
    // binding returned is of this type.
    return (ActivityAgentWithdrawalNewBinding)bind(component, view, R.layout.activity_agent_withdrawal_new);
  }
}
