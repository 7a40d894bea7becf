/*
 * Bottom settings bar of the music player screen. It inflates its own layout and binds it, then
 * handles the volume, volume-close and play-mode buttons in onClick. The list and power-off
 * buttons are given to outside listeners through setListClick and setPowClick. Play mode and
 * volume are read from, and written back to, the MusicPlayManager singleton. The volume row and
 * the other-settings row are shown one at a time, never together.
 */
package com.fenrivel.android.avatalk.ui.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ViewMusicSetingBarLayoutBinding;
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.MusicPlayManager;
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayMode;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.launchstarter.utils.DispatcherExecutor;

/**
 * 音乐播放界面、底部设置操作栏
 */
public class MusicSettingBarLayout extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    LinearLayout mVolumeSetting;
    LinearLayout mOtherSetting;
    IconfontTextView playModel;
    SeekBar mVolumeSeek;
    private ViewMusicSetingBarLayoutBinding binding;

    /**
     * Can only run once binding has been set in initView, because every view here comes from it.
     */
    private void initBindView() {
        mVolumeSetting = binding.VolumeSetting;
        mOtherSetting = binding.OtherwiseVolume;
        playModel = binding.playModel;
        mVolumeSeek = binding.SeekVolume;
        setOnclickListener(binding.Volume, this);
        setOnclickListener(binding.VolumeClose, this);
        setOnclickListener(binding.playModel, this);
    }

    public MusicSettingBarLayout(Context context) {
        this(context, null);
    }

    public MusicSettingBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = inflate(mContext, R.layout.view_music_seting_bar_layout, this);
        // The local variable hides the field until the next line copies it there.
        ViewMusicSetingBarLayoutBinding binding = ViewMusicSetingBarLayoutBinding.bind(view);
        this.binding = binding;
        // Must come first, because initSeekView and initPlayModelView use mVolumeSeek and
        // playModel, which it assigns.
        initBindView();
        initSeekView();
        initPlayModelView();

    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.Volume) {
            //show volume operate
            setVolumeVisible(mVolumeSetting.getVisibility() == GONE);
        } else if (i == R.id.VolumeClose) {
            //hide volume operate
            setVolumeVisible(false);
        } else if (i == R.id.playModel) {
            //change play model
            changePlayModel();
        }
    }

    private void initPlayModelView() {
        // A mode outside these three leaves the icon text as it is in the layout.
        MusicPlayMode musicPlayMode = MusicPlayManager.Companion.getInstance().getMMusicPlayMode();
        if (musicPlayMode == MusicPlayMode.LIST_LOOP) {
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_list_loop));
        } else if (musicPlayMode == MusicPlayMode.SINGLE_LOOP) {
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_single_loop));

        } else if (musicPlayMode == MusicPlayMode.LIST_RANDOM) {
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_random_play));
        }
    }

    private void initSeekView() {
        // Progress runs from 0 to 100 and is handed to the manager as the volume with no scaling.
        mVolumeSeek.setMax(100);
        // The current volume is read on the CPU executor's thread, and setProgress is called from
        // that thread.
        DispatcherExecutor.getCPUExecutor().execute(() -> {
            mVolumeSeek.setProgress(MusicPlayManager.Companion.getInstance().getAudioVolume());
        });

        mVolumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Because fromUser is ignored, both drags and the setProgress call above write the
                // volume back to the manager.
                MusicPlayManager.Companion.getInstance().setAudioVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * @param isShow 是否显示音量调节条 true to show
     */
    private void setVolumeVisible(boolean isShow) {
        // The two rows are always set opposite to each other, so one of them is always shown.
        mVolumeSetting.setVisibility(isShow ? VISIBLE : GONE);
        mOtherSetting.setVisibility(isShow ? GONE : VISIBLE);
    }

    private void changePlayModel() {
        MusicPlayMode musicPlayMode = MusicPlayManager.Companion.getInstance().getMMusicPlayMode();
        // Cycles list loop, then single loop, then random, then back to list loop; the manager's
        // mode and the icon text change together.
        if (musicPlayMode == MusicPlayMode.LIST_LOOP) {
            MusicPlayManager.Companion.getInstance().setMMusicPlayMode(MusicPlayMode.SINGLE_LOOP);
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_single_loop));
        } else if (musicPlayMode == MusicPlayMode.SINGLE_LOOP) {
            MusicPlayManager.Companion.getInstance().setMMusicPlayMode(MusicPlayMode.LIST_RANDOM);
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_random_play));
        } else if (musicPlayMode == MusicPlayMode.LIST_RANDOM) {
            MusicPlayManager.Companion.getInstance().setMMusicPlayMode(MusicPlayMode.LIST_LOOP);
            playModel.setText(ResourcesUtils.getString(R.string.iconf_music_list_loop));
        }
    }

    /**
     * @param clickListener show music list
     */
    public void setListClick(OnClickListener clickListener) {
        // Uses the null-checked helper, so a missing view in the binding is skipped without an
        // error.
        setOnclickListener(binding.List, clickListener);
    }

    /**
     * @param clickListener close music play
     */
    public void setPowClick(OnClickListener clickListener) {
        setOnclickListener(binding.PowerOff, clickListener);
    }

    /**
     * Null views are ignored, so no listener is set and nothing is thrown.
     */
    private void setOnclickListener(View view, OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
