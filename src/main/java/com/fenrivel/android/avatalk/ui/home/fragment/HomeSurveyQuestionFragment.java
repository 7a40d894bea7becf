/*
 * Runs a personality test one question at a time: initData asks the server for the question set,
 * onRequestSuccess stores it and shows the first question, and each option tap records the chosen
 * index and schedules a handler message that moves to the next page 300 ms later. handleMessage
 * either shows the next question or, once the index reaches the total, submits all recorded
 * answers. The previous button undoes the newest answer and steps back one page. mCurrentPage,
 * mSubjects and mAnswers are shared by the tap, handler and previous paths, which all update them.
 * The submit reply is stored with the user profile and broadcast on the event bus.
 */
package com.fenrivel.android.avatalk.ui.home.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseSizeFragment;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.databinding.FragmentSurveyHomeBinding;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.model.SubjectAnswerResponse;
import com.fenrivel.android.avatalk.model.SubjectListResponse;
import com.fenrivel.android.avatalk.model.TestModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.ui.home.adapter.HomeSurveyAdapter;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.JsonUtils;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 性格测试界面
 */
public class HomeSurveyQuestionFragment extends BaseSizeFragment implements View.OnClickListener {

    /**
     * Option list adapter; setSelect marks the tapped row, and -1 clears the mark when the next
     * question's options load.
     */
    public HomeSurveyAdapter mAdapter;

    private FragmentSurveyHomeBinding binding;
    TextView tvQuestion;
    RecyclerView lvQuestionList;
    TextView surveyPrevious;
    TextView surveyProgressNumber;
    ProgressBar surveyProgress;
    /**
     * Stack of chosen option positions kept as strings. push adds at the head, so the newest
     * answer comes first and pop on previous removes exactly that one; submit sends the list in
     * this head-first order.
     */
    private LinkedList<String> mAnswers;
    private List<SubjectListResponse.SubjectItem> mSubjects;
    private String mSubjectId;
    /**
     * Zero-based index of the question on screen. The UI shows it plus one, so index 0 of 10
     * questions reads 1/10.
     */
    private int mCurrentPage;
    /**
     * Number of questions, taken from the server's total or, if that does not parse as an integer,
     * from the subject list size; reaching it triggers submit.
     */
    private int mSubjectMaxPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSurveyHomeBinding.bind(view);
        initBindView();
        return view;
    }

    @Override
    public void initView(View view) {
        mAdapter = new HomeSurveyAdapter();
        lvQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        lvQuestionList.setAdapter(mAdapter);
        mAnswers = new LinkedList<>();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Answering needs a logged-in user; otherwise the login screen opens and no answer
                // is recorded.
                if (!UserInfoManager.getInstance().isLogin()){
                    UserInfoManager.getInstance().gotoHomeLogin(getActivity());
                    return;
                }
                if(!ButtonUtils.isFastDoubleClick()){
                    ThinkDataManager.Companion.getInstance().onEvent("meetu_personal_analysis_click_event");
                    mAdapter.setSelect(position);
                    mAnswers.push(Integer.toString(position));
                    // The 300 ms delay keeps the selected row visible before handleMessage
                    // replaces the options.
                    mHandler.sendEmptyMessageDelayed(0, 300);
                }
            }
        });
        // On a fresh start there is no answer to undo, so the previous button stays hidden.
        if (mCurrentPage == 0) {
            surveyPrevious.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            // Example with 10 questions: answering the last one at index 9 makes this 10, which
            // equals the max, so the answers are submitted instead of reading a question past the
            // end.
            mCurrentPage++;
            if (mCurrentPage >= mSubjectMaxPage) {
                // Drops any other queued advance, such as one from a second quick tap, so the page
                // does not move past the last question after submitting.
                mHandler.removeMessages(0);
                submit();
                return;
            } else {
                // Reports the number of questions answered so far, using the new index as the
                // count.
                questionEvent(mCurrentPage);
            }
            surveyProgress.setProgress(mCurrentPage + 1);
            tvQuestion.setText((mCurrentPage + 1) + "." + mSubjects.get(mCurrentPage).getSubject());
            surveyProgressNumber.setText((mCurrentPage + 1) + "/" + mSubjectMaxPage);

            // Clears the highlight left from the previous question before its options are
            // replaced.
            mAdapter.setSelect(-1);
            mAdapter.setNewData(mSubjects.get(mCurrentPage).getOption());
            if (mCurrentPage > 0) {
                surveyProgress.setVisibility(View.VISIBLE);
                surveyPrevious.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the answers together with the subject_id received with the questions; the type matches
     * the one used to fetch them.
     */
    private void submit() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", "PDP");
            json.put("subject_id", mSubjectId);
            json.put("answers", JsonUtils.toJson(mAnswers));
            sendRequest("v1/testing/submit", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_survey_home;
    }

    @Override
    public void onClick(View v) {
        if (!UserInfoManager.getInstance().isLogin()){
            UserInfoManager.getInstance().gotoHomeLogin(getActivity());
            return;
        }
        if (v.getId() == R.id.survey_previous && !ButtonUtils.isFastDoubleClick()) {
            if (mAnswers != null && (mSubjects != null)) {
                // Removes the newest answer, the one given to the question being returned to, so
                // that question can be answered again.
                mAnswers.pop();
                mCurrentPage--;
                if (mCurrentPage == 0) {
                    surveyPrevious.setVisibility(View.GONE);
                }
                surveyProgressNumber.setText((mCurrentPage + 1) + "/" + mSubjectMaxPage);
                surveyProgress.setProgress(mCurrentPage + 1);
                // Guards the list lookup; an index outside the loaded subjects leaves the question
                // text and options unchanged.
                if (mCurrentPage >= 0 && mCurrentPage < mSubjects.size()) {
                    SubjectListResponse.SubjectItem item = mSubjects.get(mCurrentPage);
                    if (item != null) {
                        mAdapter.setNewData(item.getOption());
                        tvQuestion.setText((mCurrentPage + 1) + "." + item.getSubject());
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        try {
            JSONObject json = new JSONObject();
            json.put("type", "PDP");
            // Fetches the PDP question set; the reply is handled in onRequestSuccess under the
            // same request path.
            sendRequest("v1/testing/getsubject", json);
            onEvent("usertest_click_event");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HomeSurveyQuestionFragment newInstance() {
        return new HomeSurveyQuestionFragment();
    }

    @Override
    public void onRequestSuccess(String type, String data, Object... objects) {
        super.onRequestSuccess(type, data, objects);
        // Routes each reply by the end of its request path: the question list sets up the test,
        // and the submit result finishes it.
        if (type.endsWith("v1/testing/getsubject")) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    SubjectListResponse response = JsonUtils.fromJson(data, SubjectListResponse.class);
                    if (response != null && response.getData() != null) {
                        mSubjects = response.getData().getSubjects();
                        mSubjectId = response.getData().getSubject_id();
                        // Example: a total of "12" gives 12, while a blank or non-numeric total
                        // throws and the count falls back to mSubjects.size().
                        mSubjectMaxPage = 0;
                        try{
                            mSubjectMaxPage=Integer.parseInt(response.getData().getTotal());
                        }catch (Exception e){
                            e.printStackTrace();
                            mSubjectMaxPage = mSubjects.size();
                        }
                        // Each new question list restarts the test at the first question.
                        mCurrentPage = 0;
                        // If the bound field is missing, looks the progress bar up again from the
                        // root view.
                        if (surveyProgress == null && getView() != null) {
                            surveyProgress = getView().findViewById(R.id.survey_progress);
                        }
                        if (surveyProgress != null) {
                            // The bar's max is the question count and its progress the one-based
                            // position, so it is full on the last question.
                            surveyProgress.setMax(mSubjectMaxPage);
                            surveyProgress.setProgress(mCurrentPage + 1);
                            surveyProgressNumber.setText((mCurrentPage + 1) + "/" + mSubjectMaxPage);
                        }

                        if (tvQuestion != null) {
                            tvQuestion.setText((mCurrentPage + 1) + "." + mSubjects.get(mCurrentPage).getSubject());
                        }
                        if (mAdapter != null) {
                            mAdapter.setNewData(mSubjects.get(mCurrentPage).getOption());
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply or an empty subject list throws inside this block and is
                    // only logged.
                    e.printStackTrace();
                }
            }
        } else if (type.endsWith("v1/testing/submit")) {
            // The result data is posted as JSON under event type subject for other screens, after
            // the current user info is stored back through putProfile.
            SubjectAnswerResponse response = JsonUtils.fromJson(data, SubjectAnswerResponse.class);
            if (response != null && response.getData() != null) {
                UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    TestModel model = new TestModel();
                    model.set_pdp("1");
                }
                UserInfoManager.getInstance().putProfile(userInfo);
                EventBus.getDefault().post(new BaseEvent("subject", JsonUtils.toJson(response.getData())));
                onEvent("usertest_finish_event");
            }
        }
    }


    /**
     * Copies the bound views into the fields the other methods use and routes the previous
     * button's clicks to onClick.
     */
    private void initBindView() {
        tvQuestion = binding.tvQuestion;
        lvQuestionList = binding.lvQuestionList;
        surveyPrevious = binding.surveyPrevious;
        surveyProgressNumber = binding.surveyProgressNumber;
        surveyProgress = binding.surveyProgress;
        setOnclickListener(surveyPrevious, this);
    }

    /**
     * 做题次数
     * */
    private void questionEvent(int count){
        // Counts 2 to 20 each map to their own event name; a count of 1 or any other value keeps
        // this default name.
        String type = "meetu_analysis_one_problem_event";
        switch (count){
            case 2:
                type = "meetu_analysis_two_problem_event";
                break;
            case 3:
                type = "meetu_analysis_three_problem_event";
                break;
            case 4:
                type = "meetu_analysis_four_problem_event";
                break;
            case 5:
                type = "meetu_analysis_five_problem_event";
                break;
            case 6:
                type = "meetu_analysis_six_problem_event";
                break;
            case 7:
                type = "meetu_analysis_seven_problem_event";
                break;
            case 8:
                type = "meetu_analysis_eight_problem_event";
                break;
            case 9:
                type = "meetu_analysis_nine_problem_event";
                break;
            case 10:
                type = "meetu_analysis_ten_problem_event";
                break;
            case 11:
                type = "meetu_analysis_eleven_problem_event";
                break;
            case 12:
                type = "meetu_analysis_twelve_problem_event";
                break;
            case 13:
                type = "meetu_analysis_thirteen_problem_event";
                break;
            case 14:
                type = "meetu_analysis_fourteen_problem_event";
                break;
            case 15:
                type = "meetu_analysis_fifteen_problem_event";
                break;
            case 16:
                type = "meetu_analysis_sixteen_problem_event";
                break;
            case 17:
                type = "meetu_analysis_seventeen_problem_event";
                break;
            case 18:
                type = "meetu_analysis_eighteen_problem_event";
                break;
            case 19:
                type = "meetu_analysis_nineteen_problem_event";
                break;
            case 20:
                type = "meetu_analysis_twenty_problem_event";
                break;
        }
        onEvent(type);
    }
}
