/*
 * Ties five nullable variables (value, label, showBottomLine, needCut, linkType) to a row layout
 * made of a label text view, two alternative value text views and a bottom divider view. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and writes only the views whose bits are set.
 * Bit 0x20 is the full-refresh bit set by invalidateAll, and every mask in executeBindings
 * includes it, so the first pass writes every view even if no setter was called.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class WidgetCertItemViewBindingImpl extends WidgetCertItemViewBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views collected by id alone,
     * so every entry of the bindings array comes from a tagged view in the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 5-slot array by tag index: slot 0 is the root ConstraintLayout, slots 1
     * to 3 are the text views handed to the superclass, and slot 4 is the divider view.
     */
    public WidgetCertItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetCertItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag once the view is held in a field leaves the view's tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        this.tvValueCut.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all views from the
        // current, possibly null, variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here because 0x20 alone matches every mask
                // checked in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves all state untouched. A known id with a value of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.value == variableId) {
            setValue((String) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.showBottomLine == variableId) {
            // The Boolean casts accept null; executeBindings later unboxes null to false through
            // safeUnbox.
            setShowBottomLine((Boolean) variable);
        }
        else if (BR.needCut == variableId) {
            setNeedCut((Boolean) variable);
        }
        else if (BR.linkType == variableId) {
            setLinkType((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setters called in a row are folded into one pass.
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setShowBottomLine(@Nullable Boolean ShowBottomLine) {
        this.mShowBottomLine = ShowBottomLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showBottomLine);
        super.requestRebind();
    }
    @Override
    public void setNeedCut(@Nullable Boolean NeedCut) {
        this.mNeedCut = NeedCut;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.needCut);
        super.requestRebind();
    }
    @Override
    public void setLinkType(@Nullable Boolean LinkType) {
        this.mLinkType = LinkType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.linkType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String label = mLabel;
        java.lang.Boolean showBottomLine = mShowBottomLine;
        java.lang.Boolean needCut = mNeedCut;
        java.lang.Boolean linkType = mLinkType;
        int mboundView4Androidn27Int0 = 0;
        int needCutAndroidnViewViewGONEVIEWVISIBLE = 0;
        int tvValueAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColor = 0;
        int needCutViewGONEViewVISIBLE = 0;

        // 0x24 is showBottomLine's bit 0x4 plus the full-refresh bit 0x20; null or false hides the
        // divider with GONE.
        if ((dirtyFlags & 0x24L) != 0) {
                    // read showBottomLine
                    boolean showBottomLineAndroidnViewViewGONEVIEWVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(showBottomLine);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(showBottomLineAndroidnViewViewGONEVIEWVISIBLE) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read showBottomLine ? View.VISIBLE : View.GONE
                    mboundView4Androidn27Int0 = ((showBottomLineAndroidnViewViewGONEVIEWVISIBLE) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
        }
        // 0x28 is needCut's bit 0x8 plus 0x20. One unboxed flag yields two opposite visibilities:
        // true gives VISIBLE for the cut view and GONE for the plain view, and false or null gives
        // the reverse.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read needCut
                    boolean needCutAndroidnViewViewGONEVIEWVISIBLE1 = androidx.databinding.ViewDataBinding.safeUnbox(needCut);
                    if((dirtyFlags & 0x28L) != 0) {
                        if(needCutAndroidnViewViewGONEVIEWVISIBLE1) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read needCut ? View.VISIBLE : View.GONE
                    needCutAndroidnViewViewGONEVIEWVISIBLE = ((needCutAndroidnViewViewGONEVIEWVISIBLE1) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
                    // read needCut ? View.GONE : View.VISIBLE
                    needCutViewGONEViewVISIBLE = ((needCutAndroidnViewViewGONEVIEWVISIBLE1) ? ((int)(android.view.View.GONE)) : ((int)(android.view.View.VISIBLE)));
        }
        // 0x30 is linkType's bit 0x10 plus 0x20; true picks web3_color_light and false or null
        // picks web3_text_main_color, both resolved through tvValue.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read linkType
                    boolean linkTypeAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColorTvValueAndroidnColorWeb3ColorLight = androidx.databinding.ViewDataBinding.safeUnbox(linkType);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(linkTypeAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColorTvValueAndroidnColorWeb3ColorLight) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read linkType ? @color/web3_color_light : @color/web3_text_main_color
                    tvValueAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColor = ((linkTypeAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColorTvValueAndroidnColorWeb3ColorLight) ? (getColorFromResource(tvValue, R.color.web3_color_light)) : (getColorFromResource(tvValue, R.color.web3_text_main_color)));
        }
        // All values are computed before any view is touched; the writes below use the same masks
        // as the computations above.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView4.setVisibility(mboundView4Androidn27Int0);
        }
        // 0x22 is label's bit 0x2 plus 0x20.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.tvValue.setTextColor(tvValueAndroidnColorWeb3ColorLightTvValueAndroidnColorWeb3TextMainColor);
        }
        // Both value views always receive the same text, so a needCut change only has to swap
        // their visibility.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueCut, value);
        }
        // Example: after setNeedCut(true) alone, dirtyFlags is 0x8, so 0x8 & 0x28 is non-zero and
        // the visibilities are swapped, while 0x8 & 0x21 is zero and neither text is rewritten.
        if ((dirtyFlags & 0x28L) != 0) {

            this.tvValue.setVisibility(needCutViewGONEViewVISIBLE);
            this.tvValueCut.setVisibility(needCutAndroidnViewViewGONEVIEWVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): value
        flag 1 (0x2L): label
        flag 2 (0x4L): showBottomLine
        flag 3 (0x8L): needCut
        flag 4 (0x10L): linkType
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 10 (0x400L): needCut false
        flag 7 (0x80L), flag 11 (0x800L): needCut true
        flag 8 (0x100L): linkType false
        flag 9 (0x200L): linkType true
        flag 12 (0x1000L): showBottomLine false
        flag 13 (0x2000L): showBottomLine true
    flag mapping end*/
}
