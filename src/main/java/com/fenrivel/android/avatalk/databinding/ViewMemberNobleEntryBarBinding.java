/*
 * Declares the typed fields and factory methods for the view_member_noble_entry_bar layout, built
 * on the data binding library rather than plain view binding. Every inflate and bind overload
 * leads into ViewDataBinding.inflateInternal or bind with this layout. Each passes either an
 * explicit component or the default one from DataBindingUtil. The library creates the concrete
 * subclass, whose constructor passes the five views to the protected constructor here.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView;

/**
 * A view binding for {@code view_member_noble_entry_bar.xml}.
 */
public abstract class ViewMemberNobleEntryBarBinding extends ViewDataBinding {
    /**
     * A constraint guideline exposed as a field alongside the four content views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView layoutBg;

    @NonNull
    public final KotlinAvatarFrameView userIcon;

    @NonNull
    public final AppCompatTextView userName;

    @NonNull
    public final AppCompatTextView welcome;

    /**
     * Takes the binding component, the root view and the count of observed local fields, which go
     * to the library before the five views are assigned.
     */
    protected ViewMemberNobleEntryBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, AppCompatImageView layoutBg, KotlinAvatarFrameView userIcon,
            AppCompatTextView userName, AppCompatTextView welcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.layoutBg = layoutBg;
        this.userIcon = userIcon;
        this.userName = userName;
        this.welcome = welcome;
    }

    @NonNull
    public static ViewMemberNobleEntryBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMemberNobleEntryBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates this layout, attaches it if asked, and returns the binding instance
        // it creates for the layout.
        return ViewDataBinding.<ViewMemberNobleEntryBarBinding>inflateInternal(inflater, R.layout.view_member_noble_entry_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMemberNobleEntryBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMemberNobleEntryBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ViewMemberNobleEntryBarBinding>inflateInternal(inflater, R.layout.view_member_noble_entry_bar, null, false, component);
    }

    public static ViewMemberNobleEntryBarBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMemberNobleEntryBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding, which is cast to this type.
        return (ViewMemberNobleEntryBarBinding)bind(component, view, R.layout.view_member_noble_entry_bar);
    }
}
