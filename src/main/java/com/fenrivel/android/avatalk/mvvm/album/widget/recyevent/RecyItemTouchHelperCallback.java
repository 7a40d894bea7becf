package com.fenrivel.android.avatalk.mvvm.album.widget.recyevent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.mvvm.album.adapter.AlbumReleaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the picked photos of a post. Drags start from a long press (the caller calls
 * startDrag), so long-press dragging is off here; the first item keeps its place.
 */
public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final AlbumReleaseAdapter adapter;

    public RecyItemTouchHelperCallback(AlbumReleaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from <= 0 || to <= 0) return false;
        List<?> data = adapter.getDataList();
        if (from < to) {
            Collections.rotate(data.subList(from, to + 1), -1);
        } else {
            Collections.rotate(data.subList(to, from + 1), 1);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
