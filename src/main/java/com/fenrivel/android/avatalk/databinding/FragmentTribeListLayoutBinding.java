/*
 * Declares the binding type for fragment_tribe_list_layout. It holds final references to thirteen
 * views of that layout, a bindable TribeListViewModel slot, and static inflate and bind factories
 * that all go through ViewDataBinding with this layout's resource id. A subclass fills the view
 * fields through the constructor and implements setVm.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeListViewModel;

public abstract class FragmentTribeListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final IconfontTextView back;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collspan;

    @NonNull
    public final AppCompatTextView createTribe;

    @NonNull
    public final AppCompatImageView hotIcon;

    @NonNull
    public final AppCompatTextView hotTip;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout nestScrollView;

    @NonNull
    public final AppCompatTextView rank;

    @NonNull
    public final IconfontTextView search;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final IconfontTextView tip;

    @NonNull
    public final AppCompatImageView topBg;

    @NonNull
    public final RecyclerView tribeList;

    /**
     * Protected so the implementing subclass can store the model here for getVm to return; it
     * stays null until setVm is called.
     */
    @Bindable
    protected TribeListViewModel mVm;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable listener slots the
     * subclass will use; the views are stored in the order the subclass passes them.
     */
    protected FragmentTribeListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, com.fenrivel.android.avatalk.base.widget.IconfontTextView back
        , com.google.android.material.appbar.CollapsingToolbarLayout collspan, androidx.appcompat.widget.AppCompatTextView createTribe
        , androidx.appcompat.widget.AppCompatImageView hotIcon, androidx.appcompat.widget.AppCompatTextView hotTip
        , androidx.coordinatorlayout.widget.CoordinatorLayout nestScrollView, androidx.appcompat.widget.AppCompatTextView rank
        , com.fenrivel.android.avatalk.base.widget.IconfontTextView search, com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.fenrivel.android.avatalk.base.widget.IconfontTextView tip, androidx.appcompat.widget.AppCompatImageView topBg
        , androidx.recyclerview.widget.RecyclerView tribeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.back = back;
        this.collspan = collspan;
        this.createTribe = createTribe;
        this.hotIcon = hotIcon;
        this.hotTip = hotTip;
        this.nestScrollView = nestScrollView;
        this.rank = rank;
        this.search = search;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tip = tip;
        this.topBg = topBg;
        this.tribeList = tribeList;
    }

    /**
     * The subclass decides whether setting the model marks anything for rebinding.
     */
    public abstract void setVm(@Nullable TribeListViewModel Vm);
    @Nullable
    public TribeListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTribeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTribeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_tribe_list_layout against root; with attachToRoot false, root only
        // supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<FragmentTribeListLayoutBinding>inflateInternal(inflater, com.fenrivel.android.avatalk.R.layout.fragment_tribe_list_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTribeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTribeListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view gets no parent layout
        // parameters and is not attached anywhere.
        return ViewDataBinding.<FragmentTribeListLayoutBinding>inflateInternal(inflater, com.fenrivel.android.avatalk.R.layout.fragment_tribe_list_layout, null, false, component);
    }
    @NonNull
    public static FragmentTribeListLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_tribe_list_layout; it maps the existing views
        // instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTribeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout; the layout id tells ViewDataBinding
        // which binding class to create.
        return (FragmentTribeListLayoutBinding)bind(component, view, com.fenrivel.android.avatalk.R.layout.fragment_tribe_list_layout);
    }
}
