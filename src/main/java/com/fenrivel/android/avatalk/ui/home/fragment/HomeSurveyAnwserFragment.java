/*
 * Shows a survey result as a ViewPager of per-item fragments with a line indicator, plus share and
 * retest buttons. The result comes either as JSON in the KEY_MODEL argument or, if that yields
 * nothing, from a v1/testing/result request handled in onRequestSuccess; both paths end in
 * setDetail. Views are taken from the binding in onCreateView, and initView registers a global
 * layout listener that sizes the container from an item height reported over EventBus, with a 500
 * px floor. Retest asks for confirmation, then posts a subject/retest event that both this
 * fragment and HomeSurveyFragment handle.
 */
package com.fenrivel.android.avatalk.ui.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.transformer.DepthPageTransformer;

import com.androidnetworking.error.ANError;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseSizeFragment;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.databinding.FragmentSurveyAnwserBinding;
import com.fenrivel.android.avatalk.dialog.ShareDialog;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.event.TextViewEvent;
import com.fenrivel.android.avatalk.http.ProgressResponseListener;
import com.fenrivel.android.avatalk.model.SubjectAnswerResponse;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.ui.home.adapter.PageAdapter;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.view.indicator.LinePageIndicator;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeSurveyAnwserFragment extends BaseSizeFragment implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {


    /**
     * The three view fields are assigned from the view binding in initBindView.
     */
    LinePageIndicator indicator;
    RelativeLayout anwserContainer;
    ViewPager viewPager;
    private FragmentSurveyAnwserBinding binding;
    private SubjectAnswerResponse.SubjectAnswer mAnswer;
    /**
     * Holds the last height reported by a surveyAnwserItem TextViewEvent; it is 0 until one
     * arrives and is raised to at least 500 when applied in onGlobalLayout.
     */
    private int mAnswerItemHeight;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSurveyAnwserBinding.bind(root);
        initBindView();
        return root;
    }

    public static HomeSurveyAnwserFragment newInstance() {
        HomeSurveyAnwserFragment fragment = new HomeSurveyAnwserFragment();
        return fragment;
    }
    /**
     * The model string is JSON for SubjectAnswerResponse.SubjectAnswer, which initData decodes.
     */
    public static HomeSurveyAnwserFragment newInstance(String model) {
        HomeSurveyAnwserFragment fragment = new HomeSurveyAnwserFragment();
        Bundle args = new Bundle();
        args.putString("KEY_MODEL", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The listener stays registered until a retest event removes it, so onGlobalLayout runs on
        // every layout pass of the tree.
        anwserContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share) {
            if (!ButtonUtils.isFastDoubleClick()) {
                onEvent("usertest_share_event");
                // Pages are built from getList() but share images come from getDesc(), so a
                // missing answer, a null desc list or a current page beyond the desc list skips
                // sharing.
                if (mAnswer != null && mAnswer.getDesc() != null && viewPager.getCurrentItem() < mAnswer.getDesc().size()) {
                    String shareUrl = mAnswer.getDesc().get(viewPager.getCurrentItem()).getImages().getShare_img();
                    // The download callback receives a local file path, and the progress dialog is
                    // dismissed on both success and error.
                    ProgressResponseListener responseListener = new ProgressResponseListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                        }

                        @Override
                        public void onDownloadComplete(String response) {
                            dismissProgressDialog();
                            File shareFile = new File(response);
                            // The share dialog opens only if the downloaded file exists and the
                            // fragment still has an activity.
                            if (shareFile.exists() && getActivity() != null) {
                                new ShareDialog(getActivity(), shareFile, true,"usertest_share_statistics").show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            dismissProgressDialog();
                        }
                    };
                    sendRequestDownloadImage(shareUrl, responseListener);
                }
            }
        } else if (id == R.id.retest) {
            if (!ButtonUtils.isFastDoubleClick()) {
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the current profile again, then posts retest; the parent then
                        // swaps in the question fragment and this fragment removes its layout
                        // listener.
                        UserInfo user = UserInfoManager.getInstance().getUserInfo();
                        UserInfoManager.getInstance().putProfile(user);
                        EventBus.getDefault().post(new BaseEvent("subject", "retest"));
                    }
                };
                DialogUtils.dialogBuilder(getContext(),
                        getString(R.string.sure_test_again),
                        true,
                        "",
                        getString(R.string.sure),
                        Gravity.CENTER,
                        clickListener,
                        null).show();
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // Arguments take priority; if KEY_MODEL is absent or empty, or mAnswer stays null after
        // decoding, the result is requested from the server.
        if (getArguments() != null) {
            String model = getArguments().getString("KEY_MODEL");
            if (!TextUtils.isEmpty(model)) {
                mAnswer = JsonUtils.fromJson(model, SubjectAnswerResponse.SubjectAnswer.class);
            }
        }
        if (mAnswer != null) {
            setDetail();
        } else {
            getData();
        }
    }

    private void getData() {
        try {
            JSONObject json = new JSONObject();
            // Requests the PDP result; any exception while building or sending the request is only
            // printed.
            json.put("type","PDP");
            sendRequest("v1/testing/result", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDetail() {
        // Returns early when the fragment is no longer running or added, for example when the
        // network response arrives after the user has left the screen.
        if (!isSafeRunning() || !isAdded()) {
            return;
        }
        // getList() must be non-null here, and its size sets the number of pages.
        int count = mAnswer.getList().size();
        Fragment[] fragments = new Fragment[count];
        for (int i = 0; i < mAnswer.getList().size(); i++) {
            fragments[i] = SurveyAnwserItemFragment.newInstance(mAnswer.getList().get(i));
        }
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), 1, fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // The indicator is wired up and shown only for two or more pages; a single page or none
        // hides it.
        if (count > 1) {
            indicator.setViewPager(viewPager);
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.setCurrentItem(position);//触发indicator切换
                }
            });
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_survey_anwser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(TextViewEvent event) {
        if ("surveyAnwserItem".equals(event.getType())) {
            // Only stores the height, which takes effect on the next global layout pass.
            mAnswerItemHeight=event.getHeight();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        if ("subject".equals(event.getType())) {
            if ("retest".equals(event.getData())) {
                // Stops resizing once a retest is chosen, because the parent removes this fragment
                // in response to the same event.
                anwserContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    @Override
    public void onRequestSuccess(String url, String data, Object... params) {
        super.onRequestSuccess(url, data, params);
        // Only the result request is handled here; other urls get only the base class handling.
        if (url.endsWith("v1/testing/result")) {
            SubjectAnswerResponse response = JsonUtils.fromJson(data, SubjectAnswerResponse.class);
            if (response != null && response.getData() != null) {
                mAnswer = response.getData();
                setDetail();
            }
        }
    }


    @Override
    public void onGlobalLayout() {
        // Skips resizing unless the fragment is running, visible, added and resumed.
        if (!isSafeRunning() || isHidden() || !isAdded() || !isResumed()) {
            return;
        }
        try {
            ViewGroup.LayoutParams params = anwserContainer.getLayoutParams();
            // Applies a 500 px floor: with no reported height (0) the container becomes 500, and a
            // report of 720 makes it 720.
            mAnswerItemHeight = Math.max(mAnswerItemHeight, 500);
            params.height = mAnswerItemHeight;
            anwserContainer.setLayoutParams(params);
            // Logs only when a reported height is above the floor.
            if (params.height > 500) {
                LogUtils.e("itemsheight:" + params.height);
            }
        } catch (Exception e) {

        }
    }

    private void initBindView() {
        indicator=binding.indicator;
        anwserContainer=binding.surveyAnwserContainer;
        viewPager=binding.viewPager;
        // Both buttons go to onClick, which tells them apart by view id.
        setOnclickListener(binding.share,this);
        setOnclickListener(binding.retest,this);

    }

    @Override
    public boolean useEventBus() {
        // Opts in to EventBus so that both @Subscribe handlers receive TextViewEvent and BaseEvent
        // posts.
        return true;
    }
}
