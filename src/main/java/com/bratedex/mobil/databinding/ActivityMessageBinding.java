package com.bratedex.mobil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.viewmodel.MessageViewModel;

/**
 * Binding of activity_message (the message list screen: the message list). Its fields are the
 * views the screen reads; ActivityMessageBindingImpl fills them from the inflated layout.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView messageRv;

    @Bindable
    protected MessageViewModel mMessageViewModel;

    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView messageRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageRv = messageRv;
    }

    public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);
}
