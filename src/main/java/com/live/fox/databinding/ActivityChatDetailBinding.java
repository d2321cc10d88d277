/*
 * Abstract binding for the chat detail layout. It exposes the refresh layout, message input, chat
 * list and send button, plus a MessageViewModel that subclasses store through setViewModel. The
 * static inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.activity_chat_detail. The overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class ActivityChatDetailBinding extends ViewDataBinding {

    public final SmartRefreshLayout chatRefreshLayout;

    public final EditText etMsgContent;


    public final RecyclerView rvChat;

    public final TextView tvSendMsg;

    protected MessageViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks; it is
     * passed straight to ViewDataBinding.
     */
    public ActivityChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        SmartRefreshLayout chatRefreshLayout, EditText  etMsgContent,
                                        RecyclerView rvChat, TextView tvSendMsg) {
        super(_bindingComponent, _root, _localFieldCount);

        this.chatRefreshLayout = chatRefreshLayout;
        this.etMsgContent = etMsgContent;
        this.rvChat = rvChat;
        this.tvSendMsg = tvSendMsg;
    }

    /**
     * Implementations are expected to store the value in mViewModel, which is what getViewModel
     * returns.
     */
    public abstract void setViewModel(MessageViewModel viewModel);

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityChatDetailBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatDetailBinding inflate(
           LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityChatDetailBinding)ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_chat_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static ActivityChatDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityChatDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_detail, null, false, component);
    }

    /**
     * For a view tree that is already inflated, using the default component.
     */
    public static ActivityChatDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatDetailBinding bind(View view, Object component) {
        return (ActivityChatDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_chat_detail);
    }
}
