/*
 * Declares the data-binding class for one backpack card item, holding two views and a bindable
 * BackpackCardItemModel. setData is abstract, so a concrete subclass decides how the model reaches
 * the views, while getData only reads mData. Every inflate and bind overload routes through
 * ViewDataBinding with this layout's ID. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel;
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.BagCardView;

public abstract class MallBagItemViewBinding extends ViewDataBinding {
    @NonNull
    public final BagCardView goodsCardView;

    @NonNull
    public final ConstraintLayout goodsContent;

    @Bindable
    protected BackpackCardItemModel mData;

    protected MallBagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BagCardView goodsCardView, ConstraintLayout goodsContent) {
        // The binding component, root view and local field count pass unchanged to
        // ViewDataBinding, which uses the count to size its tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsCardView = goodsCardView;
        this.goodsContent = goodsContent;
    }

    public abstract void setData(@Nullable BackpackCardItemModel data);

    @Nullable
    public BackpackCardItemModel getData() {
        return mData;
    }

    @NonNull
    public static MallBagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the view-binding classes, attachToRoot goes straight to the inflater through
        // inflateInternal, with no separate addView step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallBagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, typed by the explicit type
        // argument rather than a cast.
        return ViewDataBinding.<MallBagItemViewBinding>inflateInternal(inflater, R.layout.mall_bag_item_view, root,
                attachToRoot, component);
    }

    @NonNull
    public static MallBagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MallBagItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates unattached with no parent, matching the one-argument overload that
        // delegates here.
        return ViewDataBinding.<MallBagItemViewBinding>inflateInternal(inflater, R.layout.mall_bag_item_view, null,
                false, component);
    }

    public static MallBagItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallBagItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind returns the base type, so the result is cast to this class
        // for the caller.
        return (MallBagItemViewBinding) bind(component, view, R.layout.mall_bag_item_view);
    }
}
