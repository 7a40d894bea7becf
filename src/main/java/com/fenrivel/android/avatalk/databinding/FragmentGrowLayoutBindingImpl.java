/*
 * Implements the grow layout's binding by pushing GrowSystemViewModel data into two RecyclerViews
 * through the adapters in BindAdapterKt. The constructor maps all 28 indexed views and then calls
 * invalidateAll. Calling setVm, or changing either of the model's two observable lists, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of those bits and clears
 * them, reads only the model properties that the set bits need, and re-registers the list
 * observers under local ids 0 and 1. It then calls bindHowToGetAdapter for the task list and
 * bindAwardAdapter for the reward list.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter.BindAdapterKt;

public class FragmentGrowLayoutBindingImpl extends FragmentGrowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0, 1 and 2 are not listed here,
     * being the root and the two lists that carry binding expressions, each of which has its tag
     * cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroolView, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.level, 5);
        sViewsWithIds.put(R.id.levelTip, 6);
        sViewsWithIds.put(R.id.exp, 7);
        sViewsWithIds.put(R.id.iconListView, 8);
        sViewsWithIds.put(R.id.expProgress, 9);
        sViewsWithIds.put(R.id.currentLevel, 10);
        sViewsWithIds.put(R.id.nextLevel, 11);
        sViewsWithIds.put(R.id.needExp, 12);
        sViewsWithIds.put(R.id.nextExpTip, 13);
        sViewsWithIds.put(R.id.explain, 14);
        sViewsWithIds.put(R.id.rule, 15);
        sViewsWithIds.put(R.id.emblemUpSvga, 16);
        sViewsWithIds.put(R.id.space, 17);
        sViewsWithIds.put(R.id.bottom, 18);
        sViewsWithIds.put(R.id.bottomBg, 19);
        sViewsWithIds.put(R.id.rewardIcon, 20);
        sViewsWithIds.put(R.id.howToGetIcon, 21);
        sViewsWithIds.put(R.id.todayLimitTip, 22);
        sViewsWithIds.put(R.id.todayExpProgress, 23);
        sViewsWithIds.put(R.id.taskLimitTip, 24);
        sViewsWithIds.put(R.id.rewardGroup, 25);
        sViewsWithIds.put(R.id.preView, 26);
        sViewsWithIds.put(R.id.awardPreView, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 28 is the size of the bindings array, one slot for each indexed view from 0 through 27.
     */
    public FragmentGrowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentGrowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can register, matching the two
        // updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 2
            , (com.fenrivel.android.avatalk.view.dailytask.AwardPreView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.youth.banner.Banner) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.legacy.widget.Space) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that were used to locate these bindable views, leaving the tags free
        // once mapping is done.
        this.getList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardList.setTag(null);
        // Stores this binding on the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first binding pass so both lists are bound even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with flag 3, which falls
                // inside both masks: 0x8 & 0xd and 0x8 & 0xe are both 0x8, so the next pass
                // rebinds both lists.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, meaning a rebind has been requested but executeBindings
            // has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout knows; any other id returns false so the caller can
        // tell the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 lies in both masks, so a replaced model rebinds both the reward list and the
            // task list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // The rebind is scheduled after the property-change notice has been sent.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration: 0 for the reward list and 1
        // for the task list; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRewardData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel>) object, fieldId);
            case 1 :
                return onChangeVmTaskData((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRewardData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel> VmRewardData, int fieldId) {
        // Only a notification carrying BR._all sets flag 0; any other fieldId returns false and
        // marks nothing for rebinding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaskData(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel> VmTaskData, int fieldId) {
        // Same rule as for the reward list, but this sets flag 1, which only the 0xe mask
        // includes, so only the task list is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel> vmTaskData = null;
            androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel> vmRewardData = null;
            com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel vm = mVm;
            int vmStyleRes = 0;
            androidx.lifecycle.Lifecycle vmLifeCycle = null;
            com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel.AwardItemClickListener vmAwardItemClick = null;

        // 0xf covers all four flags; the locals keep their null or zero defaults when no bit is
        // set or when vm is null.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is flags 0, 2 and 3: the reward list changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.rewardData
                    vmRewardData = vm.getRewardData();
                    // read vm.lifeCycle
                    vmLifeCycle = vm.getLifeCycle();
                    // read vm.awardItemClick
                    vmAwardItemClick = vm.getAwardItemClick();
                }
                // Moves the observer from the previously registered list to the current one; when
                // vm is null, id 0 is left observing nothing.
                updateRegistration(0, vmRewardData);
            }
            // styleRes is read on every dirty pass because both adapters take it.
            if (vm != null) {
                // read vm.styleRes
                vmStyleRes = vm.getStyleRes();
            }
            // 0xe is flags 1, 2 and 3: the task list changed, the model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.taskData
                    vmTaskData = vm.getTaskData();
                }
                updateRegistration(1, vmTaskData);
            }
        }
        // Example: if only the task list changed, dirty is 0x2; 0x2 & 0xe is non-zero, so the task
        // list is rebound with a fresh styleRes, while 0x2 & 0xd is 0 and the reward list is left
        // alone.
        if ((dirtyFlags & 0xeL) != 0) {
            BindAdapterKt.bindHowToGetAdapter(this.getList, vmTaskData, vmStyleRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null vm this call receives null for the list, the click listener and the
            // lifecycle, and 0 for styleRes.
            BindAdapterKt.bindAwardAdapter(this.rewardList, vmRewardData, vmAwardItemClick, vmStyleRes, vmLifeCycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rewardData
        flag 1 (0x2L): vm.taskData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
