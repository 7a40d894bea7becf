package com.fenrivel.android.albumlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrivel.android.avatalk.databinding.AlbumSelectGridItemBinding;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's picture grid. Tapping the check mark selects or unselects a picture; tapping an
 * unselected picture selects it and tapping a selected one shows it again. Selected pictures are
 * numbered in the order they were picked (LocalMedia.num). In single-select mode a new pick
 * replaces the old one; otherwise picking stops at the configured maximum.
 */
public class AlbumImageGridAdapter extends RecyclerView.Adapter<AlbumImageGridAdapter.ViewHolder> {

    private final Context context;
    private final PictureSelectionConfig config;
    private final boolean singleSelect;
    private final List<LocalMedia> data = new ArrayList<>();
    private final List<LocalMedia> selectedData = new ArrayList<>();
    private OnPhotoSelectChangedListener<LocalMedia> listener;

    public AlbumImageGridAdapter(Context context, PictureSelectionConfig config, boolean isSingleSelectedModel) {
        this.context = context;
        this.config = config;
        this.singleSelect = isSingleSelectedModel || config.selectionMode == PictureConfig.SINGLE;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener<LocalMedia> listener) {
        this.listener = listener;
    }

    public void bindData(List<LocalMedia> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        selectedData.retainAll(data);
        renumber();
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return data;
    }

    public List<LocalMedia> getSelectedData() {
        return selectedData;
    }

    public int getSize() {
        return data.size();
    }

    public boolean isDataEmpty() {
        return data.isEmpty();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AlbumSelectGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = data.get(position);
        Glide.with(holder.binding.ivPicture).load(media.getPath()).centerCrop().into(holder.binding.ivPicture);
        boolean selected = selectedData.contains(media);
        holder.binding.tvCheck.setSelected(selected);
        holder.binding.tvCheck.setText(selected && config.checkNumMode ? String.valueOf(media.getNum()) : "");
        holder.binding.tvCheck.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
        holder.binding.ivPicture.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            LocalMedia tapped = data.get(pos);
            if (selectedData.contains(tapped)) {
                if (listener != null) {
                    listener.onPhotoPerview(tapped);
                }
            } else {
                toggle(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        LocalMedia media = data.get(position);
        boolean select = !selectedData.contains(media);
        if (select) {
            if (singleSelect) {
                selectedData.clear();
            } else if (config.maxSelectNum > 0 && selectedData.size() >= config.maxSelectNum) {
                return;
            }
            selectedData.add(media);
        } else {
            selectedData.remove(media);
        }
        renumber();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPhotoChange(new ArrayList<>(selectedData), media, select);
        }
    }

    private void renumber() {
        for (int i = 0; i < selectedData.size(); i++) {
            selectedData.get(i).setNum(i + 1);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AlbumSelectGridItemBinding binding;

        ViewHolder(AlbumSelectGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
