/*
 * Shows one survey result passed in as a parcelable model under "KEY_MODEL". initView loads the
 * result image and builds a list of up to four text sections: describe, personality, advantage and
 * disadvantage. Sections with empty text are skipped. initListener styles the navigation bar, the
 * title bar and the status bar. Tapping share downloads the model's share image and opens a
 * ShareDialog with the downloaded file. The progress dialog is dismissed whether the download
 * succeeds or fails.
 */
package com.fenrivel.android.avatalk.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.adapter.SurveyAnwserItemAdapter;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.databinding.ActivitySurveyAnwserBinding;
import com.fenrivel.android.avatalk.dialog.ShareDialog;
import com.fenrivel.android.avatalk.http.ProgressResponseListener;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.model.SubjectAnswerResponse;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SurveyAnwserActivity extends BaseActivity implements View.OnClickListener {
    private SubjectAnswerResponse.SubjectAnswerModel mModel;
    private ActivitySurveyAnwserBinding binding;

    public static void start(Context context, SubjectAnswerResponse.SubjectAnswerModel model) {
        Intent intent = new Intent(context, SurveyAnwserActivity.class);
        intent.putExtra("KEY_MODEL", model);
        context.startActivity(intent);
    }

    ImageView imageAnimal;
    RecyclerView recyclerView;
    TextView share;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySurveyAnwserBinding.inflate(getLayoutInflater());
        // The view fields and the share click listener are taken from the binding before
        // setContentView.
        initBindView();
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        // leftImageView, titleTv and topView are base-class fields.
        leftImageView.setImageResource(R.mipmap.back);
        titleTv.setText(R.string.survey_result);
        // With a null model, no image is loaded and the list gets no adapter.
        mModel = (SubjectAnswerResponse.SubjectAnswerModel) getIntent().getParcelableExtra("KEY_MODEL");
        if(mModel != null) {
            GlideUtil.Companion.loadBigImage(this,
                    mModel.getDesc().getImages().getShow_img(), null, null, null, null, imageAnimal, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The sections keep a fixed order and any empty one is dropped. For example, if only
            // personality is empty, the list holds describe, advantage and disadvantage, which is
            // three rows.
            List<SimpleListModel> list = new ArrayList<>();
            if(!TextUtils.isEmpty(mModel.getDesc().getDescribe())) {
                list.add(new SimpleListModel(R.string.describe, mModel.getDesc().getDescribe()).setImageResId(R.mipmap.icon_question));
            }
            if(!TextUtils.isEmpty(mModel.getDesc().getPersonality())) {
                list.add(new SimpleListModel(R.string.personality, mModel.getDesc().getPersonality()).setImageResId(R.mipmap.icon_question_personality));
            }
            if(!TextUtils.isEmpty(mModel.getDesc().getAdvantage())) {
                list.add(new SimpleListModel(R.string.advantage, mModel.getDesc().getAdvantage()).setImageResId(R.mipmap.icon_question_advantage));
            }
            if(!TextUtils.isEmpty(mModel.getDesc().getDisadvantage())) {
                list.add(
                        new SimpleListModel(R.string.disadvantage, mModel.getDesc().getDisadvantage()).setImageResId(R.mipmap.icon_question_disadvantage));
            }
            recyclerView.setAdapter(new SurveyAnwserItemAdapter(list));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // ImmersionBar pads topView as the title bar and sets a white navigation bar, and
        // StatusBarUtil then switches the status bar to light mode.
        ImmersionBar.with(this).navigationBarColor(R.color.white).titleBar(topView).init();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.share) {
            onEvent("usertest_share_event");
            // The share image is fetched by the base-class download helper, and the result arrives
            // through the callbacks below.
            sendRequestDownloadImage(mModel.getDesc().getImages().getShare_img(), new ProgressResponseListener() {
                @Override
                public void onDownloadComplete(String filePath) {
                    try {
                        dismissProgressDialog();
                        File imageFile = new File(filePath);
                        // The dialog is shown only if the file exists and the activity is neither
                        // finishing nor destroyed, because the download can finish after the user
                        // has left the screen.
                        if(imageFile.exists() && !isFinishing() && !isDestroyed()) {
                            ShareDialog dialog =
                                    new ShareDialog(SurveyAnwserActivity.this, imageFile, true, "usertest_share_statistics");
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(long bytesDownloaded, long totalBytes) {

                }

                @Override
                public void onError(ANError error) {
                    // A failed download only dismisses the progress dialog. No error message is
                    // shown.
                    dismissProgressDialog();
                }
            });
        }
    }

    private void initBindView() {
        imageAnimal = binding.imageAnimal;
        recyclerView = binding.recyclerView;
        share = binding.share;
        // The share view is registered with this activity through the base-class helper, and
        // onClick handles it by its R.id.share id.
        setOnclickListener(share, this);
    }
}
