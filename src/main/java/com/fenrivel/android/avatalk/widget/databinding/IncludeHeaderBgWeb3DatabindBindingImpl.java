/*
 * Pushes eight header values into the views of a RelativeLayout title bar: a left click listener,
 * the title text, right-side text, a right icon, a right click listener and three Boolean
 * switches. Each setter stores its value, sets its own bit in mDirtyFlags under this object's
 * lock, notifies property listeners and requests a rebind. executeBindings later copies and clears
 * the flags and writes only the views whose bits are set. setVariable routes a BR id to the
 * matching setter. The constructor locates six view slots, clears their tags and calls
 * invalidateAll, so the first pass writes every bound view.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.widget.BR;
import com.fenrivel.android.avatalk.widget.R;

/**
 * Keeps the right icon view, which the base class does not hold, and owns the dirty-bit state that
 * the setters and executeBindings share.
 */
public class IncludeHeaderBgWeb3DatabindBindingImpl extends IncludeHeaderBgWeb3DatabindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The middle title has an id but no expression; mapping it to slot 5 places it at
        // bindings[5], which the constructor hands to the base class.
        sViewsWithIds.put(R.id.header_middle_title, 5);
    }
    /**
     * Slot 4 image view that receives the right icon, the right click listener and the
     * showRightIcon visibility.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public IncludeHeaderBgWeb3DatabindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5, matching the indices cast in the constructor below;
        // mapBindings fills an array of that length from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderBgWeb3DatabindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange returns false; the casts
        // must follow the base constructor's parameter order, with slot 0, the root, as titleBar.
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so no bound
        // view keeps one.
        this.headerLeft.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        this.titleRightText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // No values are set yet, so this pass shows defaults: right icon and right text GONE,
        // right text disabled with web3_text_normal_color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit: every mask tested in executeBindings contains it
                // (0x101 & 0x100 is nonzero, for example), so assigning it alone makes each branch
                // run.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than writing views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only setter bits and 0x100 ever reach the field; the higher bits executeBindings
            // sets stay in its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves variableSet false, telling the caller this layout has no such
        // variable; a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.showRightIcon == variableId) {
            setShowRightIcon((java.lang.Boolean) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((java.lang.String) variable);
        }
        else if (BR.rightEnable == variableId) {
            setRightEnable((java.lang.Boolean) variable);
        }
        else if (BR.titleBarText == variableId) {
            setTitleBarText((java.lang.String) variable);
        }
        else if (BR.showRight == variableId) {
            setShowRight((java.lang.Boolean) variable);
        }
        else if (BR.onBackPress == variableId) {
            setOnBackPress((android.view.View.OnClickListener) variable);
        }
        else if (BR.rightIcon == variableId) {
            setRightIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.rightClick == variableId) {
            setRightClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: showRightIcon 0x1, rightText 0x2, rightEnable 0x4, titleBarText 0x8, showRight
     * 0x10, onBackPress 0x20, rightIcon 0x40, rightClick 0x80. Each setter writes its field before
     * setting the bit, so the next pass reads the new value.
     */
    @Override
    public void setShowRightIcon(@Nullable java.lang.Boolean ShowRightIcon) {
        this.mShowRightIcon = ShowRightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for this BR id hear of the change; the view update itself waits for
        // the rebind.
        notifyPropertyChanged(BR.showRightIcon);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable java.lang.String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    @Override
    public void setRightEnable(@Nullable java.lang.Boolean RightEnable) {
        this.mRightEnable = RightEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightEnable);
        super.requestRebind();
    }
    @Override
    public void setTitleBarText(@Nullable java.lang.String TitleBarText) {
        this.mTitleBarText = TitleBarText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleBarText);
        super.requestRebind();
    }
    @Override
    public void setShowRight(@Nullable java.lang.Boolean ShowRight) {
        this.mShowRight = ShowRight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showRight);
        super.requestRebind();
    }
    @Override
    public void setOnBackPress(@Nullable android.view.View.OnClickListener OnBackPress) {
        this.mOnBackPress = OnBackPress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onBackPress);
        super.requestRebind();
    }
    @Override
    public void setRightIcon(@Nullable android.graphics.drawable.Drawable RightIcon) {
        this.mRightIcon = RightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rightIcon);
        super.requestRebind();
    }
    @Override
    public void setRightClick(@Nullable android.view.View.OnClickListener RightClick) {
        this.mRightClick = RightClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.rightClick);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so no field change needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called while views are being
        // written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the computations and the view writes below use the
        // same values.
        java.lang.Boolean showRightIcon = mShowRightIcon;
        java.lang.String rightText = mRightText;
        java.lang.Boolean rightEnable = mRightEnable;
        java.lang.String titleBarText = mTitleBarText;
        java.lang.Boolean showRight = mShowRight;
        android.view.View.OnClickListener onBackPress = mOnBackPress;
        int showRightIconVisibility = 0;
        boolean showRightIconBoolean = false;
        int titleRightTextColor = 0;
        boolean showRightBoolean = false;
        android.graphics.drawable.Drawable rightIcon = mRightIcon;
        android.view.View.OnClickListener rightClick = mRightClick;
        boolean safeUnboxRightEnable = false;

        // Runs when showRightIcon changed or on a full refresh; a null Boolean stays false, so
        // null or false gives GONE and only true gives VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {



                if (showRightIcon != null) {
                    // read showRightIcon
                    showRightIconBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showRightIcon);
                }
            if((dirtyFlags & 0x101L) != 0) {
                if(showRightIconBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read safeUnbox(showRightIcon)
                showRightIconVisibility = ((safeUnbox(showRightIcon)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The enable flag drives both colour and enabled state: true picks web3_text_main_color,
        // while false or null picks web3_text_normal_color, resolved through the right text view's
        // resources.
        if ((dirtyFlags & 0x104L) != 0) {

                // read safeUnbox(rightEnable)
                safeUnboxRightEnable = androidx.databinding.ViewDataBinding.safeUnbox(rightEnable);
            if((dirtyFlags & 0x104L) != 0) {
                if(safeUnboxRightEnable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read safeUnbox(rightEnable) ? @color/web3_text_main_color : @color/web3_text_normal_color
                titleRightTextColor = ((safeUnboxRightEnable) ? (getColorFromResource(titleRightText, R.color.web3_text_main_color)) : (getColorFromResource(titleRightText, R.color.web3_text_normal_color)));
        }
        // Only unboxes showRight; the visibility it drives is chosen inline where the right text
        // is written.
        if ((dirtyFlags & 0x110L) != 0) {



                if (showRight != null) {
                    // read showRight
                    showRightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showRight);
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(showRightBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // A new left listener (onBackPress) reaches only the left view, through bindClick.
        if ((dirtyFlags & 0x120L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.headerLeft, onBackPress);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, titleBarText);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, rightIcon);
        }
        // The same right listener goes to both the icon and the right text, so both views share
        // one handler.
        if ((dirtyFlags & 0x180L) != 0) {

            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.mboundView4, rightClick);
            com.fenrivel.android.avatalk.base.ext.ExtKt.bindClick(this.titleRightText, rightClick);
        }
        // View writes come after all computations and reuse the same masks, so a view is touched
        // only when its input bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView4.setVisibility(showRightIconVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.titleRightText.setTextColor(titleRightTextColor);
            // Both calls use one unboxed value, keeping the text colour and the enabled state in
            // step.
            this.titleRightText.setEnabled(safeUnboxRightEnable);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.titleRightText.setVisibility(((showRightBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The right text changes only on bit 0x2 or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleRightText, rightText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
