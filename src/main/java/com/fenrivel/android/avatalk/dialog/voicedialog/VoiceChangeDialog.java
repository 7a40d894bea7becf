/*
 * Bottom dialog that lists voice effects in a horizontal list, highlights the one
 * VoiceChangeManager last applied, and applies a tapped item through VoiceChangeManager before
 * passing it to the optional listener. The list is first filled from VoiceConfigManager's cached
 * list and may be replaced later when getJsonConfig delivers config. The selection lives in
 * VoiceChangeManager rather than in the dialog, so reopening the dialog highlights the same item.
 */
package com.fenrivel.android.avatalk.dialog.voicedialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseBottomDialog;
import com.fenrivel.android.avatalk.base.BaseConfigManager;
import com.fenrivel.android.avatalk.base.VoiceConfigManager;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.databinding.ViewVoiceDialogLayoutBinding;
import com.fenrivel.android.avatalk.model.config.AgoraVoiceChangeModel;
import com.fenrivel.android.avatalk.model.config.VoiceChangeModel;

import java.util.ArrayList;
import java.util.List;

public class VoiceChangeDialog extends BaseBottomDialog implements View.OnClickListener {
    private final String VOICE_CONFIG_VERSION = "VOICE_CONFIG_VERSION";
    private final String VOICE_CONFIG = "VOICE_CONFIG";
    private ViewVoiceDialogLayoutBinding binding;
    RecyclerView mRecyclerView;
    /**
     * The one-argument constructor leaves this null, and taps then only apply the voice.
     */
    private OnDialogItemClickListener mListener;
    private BaseQuickAdapter<AgoraVoiceChangeModel, BaseViewHolder> adapter;
    /**
     * Shared by the adapter, the click handler and the config callback; adapter positions index
     * into it.
     */
    private List<AgoraVoiceChangeModel> modelList;

    public VoiceChangeDialog(Context context) {
        super(context);
    }

    public VoiceChangeDialog(Context context, OnDialogItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_voice_dialog_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = ViewVoiceDialogLayoutBinding.bind(getRootView());
        initBindView();
        initRecycler();
    }

    private void initRecycler() {
        // Cleared and refilled only when the cached list is non-empty; otherwise an earlier list
        // is shown unchanged, or an empty one the first time.
        if (modelList == null) {
            modelList = new ArrayList<>();
        }
        List<AgoraVoiceChangeModel> tempList = VoiceConfigManager.getInstance().getVoiceChangeList();
        if (tempList != null && !tempList.isEmpty()) {
            modelList.clear();
            modelList.addAll(tempList);
        }
        adapter = new BaseQuickAdapter<AgoraVoiceChangeModel, BaseViewHolder>(R.layout.item_voice_change_layout) {

            @Override
            protected void convert(BaseViewHolder helper, AgoraVoiceChangeModel item) {
                // An item is framed when its value equals the manager's current value, for example
                // only the "CHAT_BEAUTIFIER_FRESH" item after that value was applied; with no
                // value set, every item gets the plain background.
                if (!TextUtils.isEmpty(VoiceChangeManager.getInstance().getVoiceValue()) && VoiceChangeManager.getInstance().getVoiceValue().equals(item.getValue())) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder);
                } else {
                    helper.itemView.setBackgroundResource(R.drawable.bg_entity_gray);
                }
                helper.setText(R.id.name, item.getName());
                ImageView iconView = helper.getView(R.id.icon);
                // Items without an icon URL hide the icon view instead of loading an image.
                if (!TextUtils.isEmpty(item.getIcon())) {
                    setViewVisible(iconView, View.VISIBLE);
                    GlideUtil.Companion.loadSmallImage(mContext, item.getIcon(), null, null, null, iconView, null);
                } else {
                    setViewVisible(iconView, View.GONE);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Items scroll sideways in a single row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(modelList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The checks keep a position from indexing outside modelList, which the config
                // callback clears and refills in place.
                if (modelList != null && !modelList.isEmpty()) {
                    if (position >= 0 && position < modelList.size()) {
                        VoiceChangeManager.getInstance().setVoiceChangeType(modelList.get(position).getType(), modelList.get(position).getValue());
                        // Redraws every row so the old frame clears and the new one appears, since
                        // convert reads the manager's value.
                        adapter.notifyDataSetChanged();
                        if (mListener != null) {
                            // The listener receives the model after the voice has been applied.
                            mListener.onItem(modelList.get(position));
                        }
                    }
                }
                // Logged on every tap, including one whose position fails the checks.
                StatisticsUtil.onEvent("meetu_voice_changer_select_click_event");
            }
        });

        // Remote config may replace the cached items later. The same modelList is refilled in
        // place and handed to the adapter, which keeps its own copy. A null or empty config keeps
        // what is shown.
        VoiceConfigManager.getInstance().getJsonConfig(new BaseConfigManager.ConfigCallback<VoiceChangeModel>() {
            @Override
            public void callback(VoiceChangeModel data) {
                if (data == null) {
                    return;
                }
                if (data.getConfig() == null || data.getConfig().isEmpty()) {
                    return;
                }
                modelList.clear();
                modelList.addAll(data.getConfig());
                adapter.setList(modelList);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the cancel view is registered in initBindView; it logs an event and closes the
        // dialog.
        if (viewId == R.id.cancel) {
            StatisticsUtil.onEvent("meetu_voice_changer_cancel_click_event");
            dismiss();
        }
    }

    private void initBindView() {

        mRecyclerView = binding.recycler;
        setOnclickListener(binding.cancel, this);
    }

    public interface OnDialogItemClickListener {
        void onItem(AgoraVoiceChangeModel typeVal);
    }

}
