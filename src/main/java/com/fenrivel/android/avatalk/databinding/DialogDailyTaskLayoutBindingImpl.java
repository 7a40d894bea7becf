/*
 * Implements the daily-task dialog binding by feeding the view model's sign-in list and task list
 * into two RecyclerViews through adapter functions in BindingAdapterKt. State lives in
 * mDirtyFlags. setVm, invalidateAll and list-change callbacks set bits in it under the object
 * lock, and executeBindings takes and clears the bits in one synchronized step. It then re-reads
 * only the parts those bits affect. Each list is registered as observed local field 0 or 1 through
 * updateRegistration, so changes that come back through onFieldChange with BR._all mark only that
 * list's adapter for rebinding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class DialogDailyTaskLayoutBindingImpl extends DialogDailyTaskLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0, 1 and 2 are not listed by ID; the constructor reads them as the root, dailyTask
        // and taskListView and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taskContent, 3);
        sViewsWithIds.put(R.id.taskTopBg, 4);
        sViewsWithIds.put(R.id.taskDialogTitle, 5);
        sViewsWithIds.put(R.id.taskView, 6);
        sViewsWithIds.put(R.id.taskDialogTip, 7);
        sViewsWithIds.put(R.id.btnSign, 8);
        sViewsWithIds.put(R.id.moreTask, 9);
        sViewsWithIds.put(R.id.preView, 10);
        sViewsWithIds.put(R.id.SignGroup, 11);
        sViewsWithIds.put(R.id.TaskGroup, 12);
        sViewsWithIds.put(R.id.spaceEnd, 13);
        sViewsWithIds.put(R.id.spaceTop, 14);
        sViewsWithIds.put(R.id.taskDialogClose, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDailyTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest slot assigned above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogDailyTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for vm.taskListInDialog and 1 for
        // vm.signList. In the arguments, dailyTask comes from slot 1 and taskListView from slot 2.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.fenrivel.android.avatalk.view.dailytask.AwardPreView) bindings[10]
            , (androidx.legacy.widget.Space) bindings[13]
            , (androidx.legacy.widget.Space) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.dailyTask.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskListView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It falls inside both masks 0xe and 0xd, so the
                // next pass rebuilds both adapters.
                mDirtyFlags = 0x8L;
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
        // Only BR.vm is accepted; any other variable id returns false, so a caller can tell the
        // variable does not belong to this layout.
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
            // 0x4 marks a new model. It is inside both masks, so both lists, both listeners and
            // the style flag are read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument that executeBindings passes to
        // updateRegistration for each list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTaskListInDialog((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel>) object, fieldId);
            case 1 :
                return onChangeVmSignList((androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTaskListInDialog(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel> VmTaskListInDialog, int fieldId) {
        // Bit 0x1 falls only inside mask 0xd, so a task-list change rebinds just taskListView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSignList(androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel> VmSignList, int fieldId) {
        // Bit 0x2 falls only inside mask 0xe, so a sign-list change rebinds just dailyTask.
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
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel> vmTaskListInDialog = null;
        boolean signIsDialogStyle = false;
        androidx.databinding.ObservableArrayList<com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel> vmSignList = null;
        com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel vm = mVm;
        com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel.TaskItemClickListener vmTaskItemClickListener = null;
        com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel.SignItemClickListener vmSignItemClickListener = null;

        // 0xf covers every defined bit; if none is set, nothing is read or bound.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe is signList 0x2, vm 0x4 and invalidate-all 0x8 combined. For example, dirtyFlags
            // 0x2 passes this mask but gives 0 against 0xd, so only the sign side runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    // When vm is null, the locals keep their null and false defaults, and those
                    // defaults are what the adapter receives.
                    if (vm != null) {
                        // read vm.signItemClickListener
                        vmSignItemClickListener = vm.getSignItemClickListener();
                        // read vm.signIsDialogStyle
                        signIsDialogStyle = vm.getSignIsDialogStyle();
                        // read vm.signList
                        vmSignList = vm.getSignList();
                    }
                    // Points observed field 1 at the current list, or drops the observation when
                    // it is null, so changes to a replaced list no longer mark this binding.
                    updateRegistration(1, vmSignList);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.taskItemClickListener
                        vmTaskItemClickListener = vm.getTaskItemClickListener();
                        // read vm.taskListInDialog
                        vmTaskListInDialog = vm.getTaskListInDialog();
                    }
                    // Same as field 1, for the task list, so list changes arrive through
                    // onFieldChange as local field 0.
                    updateRegistration(0, vmTaskListInDialog);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs only when the sign list, its listener, the dialog-style flag or the model may
            // have changed.
            com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter.BindingAdapterKt.setSignAdapter(this.dailyTask, vmSignList, vmSignItemClickListener, signIsDialogStyle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs only when the task list, its listener or the model may have changed.
            com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter.BindingAdapterKt.setTaskAdapter(this.taskListView, vmTaskListInDialog, vmTaskItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.taskListInDialog
        flag 1 (0x2L): vm.signList
        flag 2 (0x4L): vm
        flag mapping end*/
}
