package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

/**
 * Binds the task centre page to its DailyTaskDialogViewModel: the days strip lists
 * vm.signList and the task list vm.taskList, each with the view model's click listener.
 */
public class ActivityAllTaskPageLayoutBindingImpl extends ActivityAllTaskPageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awardPreView, 1);
        sViewsWithIds.put(R.id.btnSign, 2);
        sViewsWithIds.put(R.id.dailyTaskList, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.iconBack, 5);
        sViewsWithIds.put(R.id.pageTitle, 6);
        sViewsWithIds.put(R.id.pageTitleLayout, 7);
        sViewsWithIds.put(R.id.preView, 8);
        sViewsWithIds.put(R.id.signLayout, 9);
        sViewsWithIds.put(R.id.signTipTxt, 10);
        sViewsWithIds.put(R.id.smartRefreshLayout, 11);
        sViewsWithIds.put(R.id.daysRewardList, 12);
        sViewsWithIds.put(R.id.taskTopBg, 13);
        sViewsWithIds.put(R.id.tvDailyTask, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllTaskPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAllTaskPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.view.dailytask.AwardPreView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.fenrivel.android.avatalk.base.widget.EmptyView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel vm = mVm;

        // Both adapters observe their lists, so they are set again only when vm changes.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter.BindingAdapterKt.setSignAdapter(this.daysRewardList, vm.getSignList(), vm.getSignItemClickListener(), false);
            com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter.BindingAdapterKt.setTaskAdapter(this.dailyTaskList, vm.getTaskList(), vm.getTaskItemClickListener());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
