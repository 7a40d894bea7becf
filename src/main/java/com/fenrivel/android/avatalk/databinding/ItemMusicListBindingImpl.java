/*
 * Data-binding implementation for the music list item: it shows a MusicModel's singer and song in
 * two text views. The constructor maps the inflated tree into a five-slot array, passes four slots
 * to the superclass as view fields and schedules a first bind through invalidateAll. setMusic or
 * setVariable stores the model, sets dirty bit 0x1 and requests a rebind. Later, executeBindings
 * takes and clears the dirty bits under the lock and copies the two strings into the views. Every
 * read or write of mDirtyFlags sits inside synchronized(this).
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemMusicListBindingImpl extends ItemMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots: select goes to 3 and view to
        // 4. Slot 0 is the root, and slots 1 and 2 are the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout boundView0;

    public ItemMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only for mapBindings to locate these bound views; clearing them
        // leaves the tags free.
        this.boundView0.setTag(null);
        this.singer.setTag(null);
        this.song.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both text views even if
        // setMusic is never called; with no model both texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so this bit
                // alone triggers a full bind.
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
        // Only the music variable is recognised; any other id returns false and changes nothing.
        if (BR.music == variableId) {
            setMusic((com.fenrivel.android.avatalk.ui.music.MusicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusic(@Nullable com.fenrivel.android.avatalk.ui.music.MusicModel Music) {
        // The model is stored first; the dirty bit set next is what makes the next executeBindings
        // read it.
        this.mMusic = Music;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told music changed; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.music);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the superclass was given a
        // count of 0), so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a bit set by a setter after this point
            // leads to another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicSinger = null;
        java.lang.String musicSong = null;
        com.fenrivel.android.avatalk.ui.music.MusicModel music = mMusic;

        // Either bit, model change (0x1) or invalidate-all (0x2), refreshes both texts. Example:
        // after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero, so both text views
        // are set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which clears the text views.
                if (music != null) {
                    // read music.singer
                    musicSinger = music.getSinger();
                    // read music.song
                    musicSong = music.getSong();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singer, musicSinger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.song, musicSong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): null
    flag mapping end*/
}
