/*
 * Concrete binding for item_music_play that maps the layout's views from an index array and tracks
 * pending work in a dirty-flag bitmask. setMusic and invalidateAll set a bit and request a rebind.
 * executeBindings then takes a snapshot of the flags, clears them under the lock, and copies the
 * MusicModel's singer and song into the text views. It shows the play animation only when the
 * model reports it is the current play.
 */
package com.fenrivel.android.avatalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.android.avatalk.BR;
import com.fenrivel.android.avatalk.R;

public class ItemMusicPlayBindingImpl extends ItemMusicPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only del is mapped by plain id, into slot 4; mapBindings places the other views in slots
        // 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.del, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 is the root layout, 1 song, 2 singer, 3 playAnim
        // and 4 del, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fenrivel.android.avatalk.base.widget.IconfontTextView) bindings[4]
            , (com.fenrivel.android.avatalk.base.widget.MusicAnimLineView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views that have binding expressions get their tags cleared after capture; del is
        // left as it is.
        this.mboundView0.setTag(null);
        this.playAnim.setTag(null);
        this.singer.setTag(null);
        this.song.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill the views even if setMusic
        // is never called; a null mMusic then leaves both texts null and the animation hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all flag; it replaces the whole mask instead of ORing
                // into it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the music variable belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (BR.music == variableId) {
            setMusic((com.fenrivel.android.avatalk.ui.music.MusicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusic(@Nullable com.fenrivel.android.avatalk.ui.music.MusicModel Music) {
        this.mMusic = Music;
        synchronized(this) {
            // ORing bit 0x1 marks the music variable changed without clearing a pending full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.music);
        // Listeners are notified first; the views themselves are updated later, when
        // executeBindings runs.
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
            // Copying and zeroing the flags in one synchronized block means a setMusic arriving
            // mid-binding sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicSinger = null;
        int playAnimVISIBLEGONE = 0;
        com.fenrivel.android.avatalk.ui.music.MusicModel music = mMusic;
        java.lang.String musicSong = null;
        boolean musicIsCurPlay = false;

        // Mask 0x3 covers both the music bit and the invalidate-all bit, so either one refreshes
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (music != null) {
                    // read music.singer
                    musicSinger = music.getSinger();
                    // read music.song
                    musicSong = music.getSong();
                    // read music.isCurPlay()
                    musicIsCurPlay = music.isCurPlay();
                }
            // Bits 0x8 and 0x4 record which branch of the visibility choice was taken; they live
            // only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(musicIsCurPlay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read music.isCurPlay() ? View.VISIBLE : View.GONE
                playAnimVISIBLEGONE = ((musicIsCurPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // If isCurPlay is true, playAnim is VISIBLE; if it is false or the model is null, it
            // is GONE and takes no space.
            this.playAnim.setVisibility(playAnimVISIBLEGONE);
            // TextViewBindingAdapter.setText compares with the current text and skips the update
            // when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singer, musicSinger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.song, musicSong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): null
        flag 2 (0x4L): music.isCurPlay() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): music.isCurPlay() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
