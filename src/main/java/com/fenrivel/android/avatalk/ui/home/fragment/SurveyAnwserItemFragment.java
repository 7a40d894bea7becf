/*
 * Shows one personality-test result. newInstance packs the result model into the arguments, and
 * initData unpacks it to fill the score, image and description. The more button opens
 * SurveyAnwserActivity with the same model. After each layout pass it measures its own content and
 * posts the total height on the event bus. These reports stop when a subject event with data
 * retest arrives or the view is destroyed.
 */
package com.fenrivel.android.avatalk.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseSizeFragment;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.databinding.FragmentSurveyAnwserItemBinding;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.event.TextViewEvent;
import com.fenrivel.android.avatalk.model.SubjectAnswerResponse;
import com.fenrivel.android.avatalk.ui.home.SurveyAnwserActivity;
import com.fenrivel.android.avatalk.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 性格测试结果Item
 */
public class SurveyAnwserItemFragment extends BaseSizeFragment implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    TextView textScore;
    ImageView imageAnimal;
    TextView textAdvantagesTitle;
    TextView textAdvantages;
    TextView more;

    private SubjectAnswerResponse.SubjectAnswerModel mModel;

    private FragmentSurveyAnwserItemBinding binding;

    public static SurveyAnwserItemFragment newInstance(SubjectAnswerResponse.SubjectAnswerModel model) {
        Bundle args = new Bundle();
        // The model is stored as a Parcelable under KEY_MODEL, the same key initData reads it back
        // with, and it is kept with the fragment's arguments when the fragment is recreated.
        args.putParcelable("KEY_MODEL", model);
        SurveyAnwserItemFragment fragment = new SurveyAnwserItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSurveyAnwserItemBinding.bind(view);
        initBindView();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the fragment must be created through newInstance, or there are no
        // arguments to read.
        mModel = getArguments().getParcelable("KEY_MODEL");
        // The string resource's $ placeholder takes the animal name, and the score is appended
        // after a colon.
        textScore.setText(getString(R.string.your_owl_score).replace("$", mModel.getAnimal())
                + ":" + mModel.getScore());
        GlideUtil.Companion.loadBigImage(getContext(), mModel.getDesc().getImages().getShow_img(), null, null, null,
                null, imageAnimal, null);
        textAdvantagesTitle.setText(R.string.describe);
        StringUtils.setSurveyDescribe(getContext(), textAdvantages, mModel.getDesc().getDescribe(), 14, 2);
        // Reports the content height after every layout pass until a retest event or the view's
        // destruction removes this listener.
        textAdvantages.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroyView() {
        // The view is already detached from the window here, so its own observer is no longer the
        // window's one that holds the listener.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_survey_anwser_item;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more && !ButtonUtils.isFastDoubleClick()) {
            SurveyAnwserActivity.start(getContext(), mModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Only a subject event whose data is exactly retest stops the height reports; other
        // subject events are ignored.
        if ("subject".equals(event.getType())) {
            if ("retest".equals(event.getData()))
                textAdvantages.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Measures only while the fragment is added, resumed and not hidden, so a hidden or paused
        // fragment posts nothing.
        if (isSafeRunning() && !isHidden() && isAdded() && isResumed()) {
            try {
                // Adds the five views' measured heights to a 60 dp margin in pixels. For example,
                // 40+300+200+30+40 plus 180 px for 60 dp at 3x density gives 790, which is over
                // 500 and is posted.
                int itemsHeight = textScore.getMeasuredHeight() + textAdvantages.getMeasuredHeight()
                        + imageAnimal.getMeasuredHeight() + textAdvantagesTitle.getMeasuredHeight()
                        + more.getMeasuredHeight() + DisplayUtils.dp2px(60);
                // Totals of 500 px or less are not reported.
                if (itemsHeight > 500) {
                    LogUtils.e("itemsheight:" + itemsHeight);
                    EventBus.getDefault().post(new TextViewEvent("surveyAnwserItem", itemsHeight));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Copies the bound views into fields and routes the more button's clicks to onClick.
     */
    private void initBindView() {
        textScore = binding.textScore;
        imageAnimal = binding.imageAnimal;
        textAdvantagesTitle = binding.textAdvantagesTitle;
        textAdvantages = binding.textAdvantages;
        more = binding.more;
        setOnclickListener(more,this);
    }

}
