/*
 * Shows a list of image URLs as a grid of large and small cells and opens a pager over the whole
 * list when one is tapped. Both refresh methods replace the adapter's own list. refreshData keeps
 * every URL and lets the image count choose which cells are large. refreshDataMaGua keeps at most
 * the first five and makes every cell small. getItemViewType picks the cell kind, and
 * onCreateViewHolder uses that kind to choose the layout to inflate.
 */
package com.fenrivel.android.avatalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ImagePagerActivity;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.ViewHolder> {


    public static final int TYPE_LARGE_ITEM = 0;
    public static final int TYPE_SMALL_ITEM = 1;

    private final Context mContext;
    /**
     * Always an ArrayList that this adapter fills itself, which is what lets onBindViewHolder cast
     * it when starting the pager.
     */
    private List<String> images=new ArrayList<>();
    private boolean inMaGua=false;

    public PhotoGridAdapter(Context context) {
        this.mContext = context;

    }

    public void refreshData(List<String> imageArray) {
        inMaGua=false;
        images.clear();
        if (imageArray!=null){
            images.addAll(imageArray);
        }
        // A full refresh also asks again for the view types, so a change in image count can change
        // which cells are large.
        notifyDataSetChanged();
    }

    public void refreshDataMaGua(List<String> imageArray) {
        inMaGua=true;
        images.clear();
        if (imageArray!=null){
            // For example, eight images keep indices 0 to 4, while three images are all kept.
            int min =imageArray.size()<=5?imageArray.size():5;
            images.addAll(imageArray.subList(0, min));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType == TYPE_LARGE_ITEM ? R.layout.item_photo_grid : R.layout.item_photo_grid_small, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.Companion.loadSmallImage(mContext,images.get(position),null,null,null,holder.imgview,null);
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager gets the adapter's live list, and the position captured when the cell
                // was bound.
                ImagePagerActivity.start(mContext, (ArrayList<String>) images,position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (inMaGua){
            return TYPE_SMALL_ITEM;
        }
        // With 2 or 3 images every cell is large. With 4 or 6 images the first two cells are
        // large. With 5 images, or 7 or more, only the first cell is large.
        int imgSize = getItemCount();

        switch (position) {
            case 0:
                return TYPE_LARGE_ITEM;
            case 1:
                if (imgSize == 2 || imgSize == 3 || imgSize == 4 || imgSize == 6) {
                    return TYPE_LARGE_ITEM;
                }
                return TYPE_SMALL_ITEM;
            case 2:
                if (imgSize == 3) {
                    return TYPE_LARGE_ITEM;
                }
                return TYPE_SMALL_ITEM;
            default:
                return TYPE_SMALL_ITEM;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgview;
        int type;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            imgview = (ImageView) itemView.findViewById(R.id.img_photo);
            this.type = type;
        }
    }

}
