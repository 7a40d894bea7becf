/*
 * Binds one game list item: it copies a GameData's name and icon, plus its observable download
 * state (label, progress number and text, progress state), into nine views, and forwards taps on
 * the game image to an item click listener. Setters and observable-change handlers only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and reruns only the view updates whose inputs the bits cover. The three nested
 * observable fields are registered again on each pass, so their later changes come back through
 * onFieldChange.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.generated.callback.OnClickListener;
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData;
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel;

public class ItemGameBindingImpl extends ItemGameBinding implements OnClickListener.Listener {

    /**
     * Both are left null in the static block, so mapBindings has no included layouts and no
     * id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener object for the item's whole lifetime; it is built once in the constructor and
     * attached to sivItemGame only on a full invalidate (bit 0x20).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the view count; mapBindings returns them in an array indexed 0 to 8, which the
        // private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable local ids, 0 to 2, handled by onFieldChange; index 0
        // is the root MotionLayout itself.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the plain tag on each of the nine views, root included; setRootTag then records
        // this binding on the root.
        this.ivLoadingImg.setTag(null);
        this.motionLayout.setTag(null);
        this.motionLayoutLoading.setTag(null);
        this.pbLoading.setTag(null);
        this.sivForegroundLoading.setTag(null);
        this.sivItemGame.setTag(null);
        this.textView2.setTag(null);
        this.tvProgress.setTag(null);
        this.tvProgressState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Schedules the first pass with the full-invalidate bit, which is also the only bit that
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20 alone; every mask in executeBindings contains 0x20, so
     * the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits to be cleared by executeBindings, including bit 0x10, which drives
     * no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter; unknown ids return false and change nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData) variable);
        } else if (BR.itemClick == variableId) {
            setItemClick((com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel.GameListItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in the masks for name, icon and the whole download state, so setting data rereads
     * the full nested chain on the next pass.
     */
    @Override
    public void setData(@Nullable GameData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 0x10, so this rebinds no view; the new listener still
     * takes effect because _internalCallbackOnClick reads mItemClick at tap time.
     */
    @Override
    public void setItemClick(@Nullable GameCenterViewModel.GameListItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    /**
     * Receives changes from the observables registered in executeBindings under local ids 0 to 2;
     * returning true asks the base class to schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataDownloadStateModel((androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.gamecenter.data.DownloadStateModel>) object, fieldId);
            case 1:
                return onChangeDataDownloadStateModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDataDownloadStateModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id BR._all sets bit 0x1, which reruns the progress, progress-state and label
     * updates; any other id returns false.
     */
    private boolean onChangeDataDownloadStateModel(androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.gamecenter.data.DownloadStateModel> DataDownloadStateModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls only under masks 0x2f and 0x2b, so a name change rewrites just the
     * tvProgressState text.
     */
    private boolean onChangeDataDownloadStateModelName(androidx.databinding.ObservableField<java.lang.String> DataDownloadStateModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls under mask 0x2d, so a progress change redoes the bar, the loading motion
     * progress and every visibility, but not the tvProgress text.
     */
    private boolean onChangeDataDownloadStateModelProgress(androidx.databinding.ObservableField<java.lang.Integer> DataDownloadStateModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 download state field, 0x2 its name, 0x4 its progress, 0x8 data, 0x10 item
     * listener, 0x20 full invalidate. Each block runs when its mask shares a bit with the
     * snapshot; for example, 0x2d = 0x20|0x8|0x4|0x1 for progress. Bits 0x40 and above are only
     * added to the local copy to record comparison branches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that lands during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDownloadStateModelProgressString = null;
        androidx.databinding.ObservableField<com.fenrivel.android.avatalk.mvvm.gamecenter.data.DownloadStateModel> dataDownloadStateModel = null;
        com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData data = mData;
        java.lang.Integer dataDownloadStateModelProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataDownloadStateModelProgress = null;
        boolean dataDownloadStateModelProgressGetIntLe100 = false;
        boolean dataDownloadStateModelProgressGetIntLt100 = false;
        java.lang.String dataDownloadStateModelNameGet = null;
        int dataDownloadStateModelProgressStateInt = 0;
        java.lang.String dataName = null;
        boolean dataDownloadStateModelProgressGetIntGt0 = false;
        androidx.databinding.ObservableField<java.lang.String> dataDownloadStateModelName = null;
        int progressStateVisibility = 0;
        java.lang.String dataIcon = null;
        int loadingVisibility = 0;
        com.fenrivel.android.avatalk.mvvm.gamecenter.data.DownloadStateModel dataDownloadStateModelGet = null;
        int dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet = 0;

        // 0x2f is every input bit except 0x10; the nested model is read once here and shared by
        // the narrower blocks below.
        if ((dirtyFlags & 0x2fL) != 0) {


            if (data != null) {
                // read data.downloadStateModel
                dataDownloadStateModel = data.getDownloadStateModel();
            }
            // Registers under local id 0 on each pass, so if data now holds a different download
            // state field, that field's changes arrive in onFieldChange case 0.
            updateRegistration(0, dataDownloadStateModel);


            if (dataDownloadStateModel != null) {
                // read data.downloadStateModel.get()
                dataDownloadStateModelGet = dataDownloadStateModel.get();
            }
            // The name chain is registered under id 1; a null at any step leaves the label text
            // null.
            if ((dirtyFlags & 0x2bL) != 0) {


                if (dataDownloadStateModelGet != null) {
                    // read data.downloadStateModel.get().name
                    dataDownloadStateModelName = dataDownloadStateModelGet.getName();
                }
                updateRegistration(1, dataDownloadStateModelName);


                if (dataDownloadStateModelName != null) {
                    // read data.downloadStateModel.get().name.get()
                    dataDownloadStateModelNameGet = dataDownloadStateModelName.get();
                }
            }
            // progressState and progressString are plain getters, not observables, so they refresh
            // only through bits 0x1, 0x8 or 0x20.
            if ((dirtyFlags & 0x29L) != 0) {


                if (dataDownloadStateModelGet != null) {
                    // read data.downloadStateModel.get().progressState
                    dataDownloadStateModelProgressStateInt = dataDownloadStateModelGet.getProgressState();
                    // read data.downloadStateModel.get().progressString
                    dataDownloadStateModelProgressString = dataDownloadStateModelGet.getProgressString();
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {


                if (dataDownloadStateModelGet != null) {
                    // read data.downloadStateModel.get().progress
                    dataDownloadStateModelProgress = dataDownloadStateModelGet.getProgress();
                }
                // The progress field is registered under id 2, so changes to its value arrive as
                // bit 0x4.
                updateRegistration(2, dataDownloadStateModelProgress);


                // A missing field or a null value unboxes to 0 just below, which hides both the
                // loading views and tvProgressState.
                if (dataDownloadStateModelProgress != null) {
                    // read data.downloadStateModel.get().progress.get()
                    dataDownloadStateModelProgressGet = dataDownloadStateModelProgress.get();
                }
                // read ViewDataBinding.safeUnbox(data.downloadStateModel.get().progress.get())
                dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet = ViewDataBinding.safeUnbox(dataDownloadStateModelProgressGet);


                // read ViewDataBinding.safeUnbox(data.downloadStateModel.get().progress.get()) > 0
                dataDownloadStateModelProgressGetIntGt0 = (dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet) > (0);
                // Records the > 0 outcome as branch bits, so the < 100 and <= 100 checks below run
                // only when progress is positive.
                if ((dirtyFlags & 0x2dL) != 0) {
                    if (dataDownloadStateModelProgressGetIntGt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {


                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
            }
        }
        // Example: progress 100 gives Lt100 false and Le100 true, so the loading views hide while
        // tvProgressState stays visible.
        if ((dirtyFlags & 0x2000L) != 0) {


            if ((dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet) < (100)) {
                dataDownloadStateModelProgressGetIntLt100 = true;
            } else {
                dataDownloadStateModelProgressGetIntLt100 = false;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {


            if ((dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet) <= (100)) {
                dataDownloadStateModelProgressGetIntLe100 = true;
            } else {
                dataDownloadStateModelProgressGetIntLe100 = false;
            }
        }


        // Net result: the loading views show for 1 to 99 and tvProgressState for 1 to 100; for
        // example, 0 or 101 hides both. INVISIBLE keeps their layout space.
        if ((dirtyFlags & 0x2dL) != 0) {


            // the upper bounds only count while progress > 0
            if (!dataDownloadStateModelProgressGetIntGt0) {
                dataDownloadStateModelProgressGetIntLe100 = false;
                dataDownloadStateModelProgressGetIntLt100 = false;
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (dataDownloadStateModelProgressGetIntLe100) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x2dL) != 0) {
                if (dataDownloadStateModelProgressGetIntLt100) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            progressStateVisibility = dataDownloadStateModelProgressGetIntLe100 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            loadingVisibility = dataDownloadStateModelProgressGetIntLt100 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }


        // ivLoadingImg, pbLoading, sivForegroundLoading and tvProgress share loadingVisibility, so
        // they appear and hide together.
        if ((dirtyFlags & 0x2dL) != 0) {
            this.ivLoadingImg.setVisibility(loadingVisibility);
            com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter.BindingAdapterKt.setMotionLayoutProgress(this.motionLayoutLoading, dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet);
            this.pbLoading.setProgress(dataDownloadStateModelProgressGetUnboxIntDataDownloadStateModelProgressGet);
            this.pbLoading.setVisibility(loadingVisibility);
            this.sivForegroundLoading.setVisibility(loadingVisibility);
            this.tvProgress.setVisibility(loadingVisibility);
            this.tvProgressState.setVisibility(progressStateVisibility);
        }
        // A progress-only change (bit 0x4) skips this block, so motionLayout and the tvProgress
        // text keep their last values until bit 0x1, 0x8 or 0x20 arrives.
        if ((dirtyFlags & 0x29L) != 0) {
            com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter.BindingAdapterKt.stopMotionLayoutProgress(this.motionLayout, dataDownloadStateModelProgressStateInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, dataDownloadStateModelProgressString);
        }
        // The listener object never changes, so attaching it on full invalidate alone is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.sivItemGame.setOnClickListener(mCallback7);
        }
        // Name and icon are not observed; they refresh only when data is set again or on a full
        // invalidate.
        if ((dirtyFlags & 0x28L) != 0) {
            com.fenrivel.android.avatalk.base.ext.ExtKt.loadImage(this.sivItemGame, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, dataName);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressState, dataDownloadStateModelNameGet);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // data
        com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData data = mData;
        // itemClick
        com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel.GameListItemClickListener itemClick = mItemClick;


        // sourceId is not checked because callback 1 is the only one. Listener and data are read
        // from the fields at tap time, and a tap with no listener does nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            // Passes the current item, which may be null if no data was set.
            itemClick.onItemClick(data);
        }
    }

}
