/*
 * Shows a questionnaire one question at a time. initData requests the subjects, and
 * onRequestSuccess stores them, sets the page count and shows the first question. An option tap
 * records its position and posts a delayed message 0, and handleMessage then moves to the next
 * page; the previous button removes the last answer and steps back. When the page index reaches
 * the count, the answers are submitted, and a successful submit opens the main screen.
 */
package com.fenrivel.android.avatalk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.databinding.ActivitySurveyBinding;
import com.fenrivel.android.avatalk.model.SubjectListResponse;
import com.fenrivel.android.avatalk.ui.home.adapter.HomeSurveyAdapter;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 测试题页面
 */
public class SurveyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * While message 0 is pending on this handler, an answer is waiting for its page turn; item
     * clicks check for it to ignore taps in that window.
     */
    private MyHandler mHandler;

    /**
     * Answers in question order: each answer is added at the end and a step back removes the
     * last. Its size matches mCurrentPage after each advance or step back.
     */
    private LinkedList<String> mAnswers;
    private HomeSurveyAdapter mAdapter;
    private List<SubjectListResponse.SubjectItem> mSubjects;

    /**
     * Zero-based index into mSubjects of the question on screen; the UI shows it plus one.
     */
    private int mCurrentPage;
    /**
     * Number of pages before submit, taken from the response total, or from the subject count when
     * total is not a number.
     */
    private int mSubjectMaxPage;
    /**
     * Id of the subject set, returned with the questions and sent back with the answers.
     */
    private String mSubjectId;

    private ActivitySurveyBinding binding;
    TextView skip;
    ProgressBar progressBar;
    TextView tvQuestion;
    RecyclerView lvQuestionList;
    TextView surveyPrevious;
    TextView surveyProgressNumber;

    /**
     * Starts the survey from any context; no extras are passed.
     */
    public static void actionToView(Context context) {
        Intent intent = new Intent(context, SurveyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new MyHandler(this);
        binding = ActivitySurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Caches the binding's views and routes the back arrow, the skip text and the previous button
     * to onClick.
     */
    private void initBindingView() {
        skip = binding.header.tvRight;
        progressBar = binding.progressBar;
        tvQuestion = binding.tvQuestion;
        lvQuestionList = binding.lvQuestionList;
        surveyPrevious = binding.surveyPrevious;
        surveyProgressNumber = binding.surveyProgressNumber;

        binding.header.left.setOnClickListener(this);
        binding.header.tvRight.setOnClickListener(this);
        binding.surveyPrevious.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initBindingView();
        skip.setText(getResources().getString(R.string.skip));
        skip.setTextColor(getResources().getColor(R.color.colorPrimary));

        titleTv.setText(R.string.match_survey);

        lvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeSurveyAdapter();
        lvQuestionList.setAdapter(mAdapter);
        mAnswers = new LinkedList<>();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the 300 ms page turn is pending, further taps are dropped, so one question
                // cannot receive two answers.
                if (mHandler.hasMessages(0)) {
                    return;
                }
                mAdapter.setSelect(position);
                // Stores the zero-based option position as text; for example, tapping the third
                // option adds "2".
                mAnswers.add(Integer.toString(position));
                // The delay keeps the highlighted choice visible before the next question replaces
                // it.
                mHandler.sendEmptyMessageDelayed(0, 300);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 0) {
            mCurrentPage ++;

            // Example: with 10 questions, the tenth answer moves the index from 9 to 10, which
            // equals the count, so submit runs instead of showing a page.
            if (mCurrentPage >= mSubjectMaxPage) {
                mHandler.removeMessages(0);
                submit();
                return;
            }

            // Progress and the counter are one-based: index 3 shows as 4 and "4/10".
            progressBar.setProgress(1 + mCurrentPage);
            tvQuestion.setText(1 + mCurrentPage + "." + mSubjects.get(mCurrentPage).getSubject());
            surveyProgressNumber.setText((1+ mCurrentPage) + "/" + mSubjectMaxPage);

            // Clears the previous highlight before the new options load.
            mAdapter.setSelect(-1);
            mAdapter.setNewData(mSubjects.get(mCurrentPage).getOption());
            
            if(mCurrentPage > 0) {
                surveyPrevious.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends type "PDP", the subject id and the answers to the submit endpoint; a failure while
     * building the JSON is only printed.
     */
    private void submit() {
        try {
            JSONObject params = new JSONObject();
            params.put("type", "PDP");
            params.put("subject_id", mSubjectId);
            // The answers are sent in question order as one JSON string in the answers field.
            params.put("answers", JsonUtils.toJson(mAnswers));
            sendRequest("v1/testing/submit", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the "PDP" question set; the reply is handled in onRequestSuccess.
     */
    @Override
    protected void initData() {
        super.initData();

        try {
            JSONObject params = new JSONObject();
            params.put("type", "PDP");
            sendRequest("v1/testing/getsubject", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        ImmersionBar.with(this).titleBar(getTopView()).init();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.tv_right) {
            // Skip opens the main screen directly, passing this class name, without submitting any
            // answers.
            WecoMainActivity.Companion.start(this, this.getClass().getName());
        } else if (id == R.id.survey_previous) {
            // Discards the latest answer so the list stays in step with the page index. The
            // button is only visible when mCurrentPage > 0.
            mAnswers.removeLast();
            mCurrentPage--;

            if(mCurrentPage == 0){
                surveyPrevious.setVisibility(View.GONE);
            }

            progressBar.setProgress(1 + mCurrentPage);
            tvQuestion.setText(1 + mCurrentPage + "." + mSubjects.get(mCurrentPage).getSubject());
            surveyProgressNumber.setText((1+ mCurrentPage) + "/" + mSubjectMaxPage);

            // Reloads the earlier question's options; its old answer has already been removed from
            // mAnswers.
            mAdapter.setNewData(mSubjects.get(mCurrentPage).getOption());
        }
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... extra) {
        super.onRequestSuccess(url, result, extra);

        // Responses are matched by path suffix, so whatever base URL precedes the path does not
        // matter.
        if (url.endsWith("v1/testing/getsubject")) {

            onEvent("usertest_click_event");

            if (!TextUtils.isEmpty(result)) {
                SubjectListResponse resultResponse = JsonUtils.fromJson(result, SubjectListResponse.class);
                if (resultResponse != null && resultResponse.getData() != null) {
                    mSubjects = resultResponse.getData().getSubjects();
                    mSubjectId = resultResponse.getData().getSubject_id();

                    // total 无法解析时使用题目数量
                    mSubjectMaxPage = 0;
                    // Example: a total of "12" gives 12 pages; a null or non-numeric total throws,
                    // and the count falls back to mSubjects.size().
                    try {
                        mSubjectMaxPage = Integer.parseInt(resultResponse.getData().getTotal());
                    } catch (Exception e) {
                        e.printStackTrace();
                        mSubjectMaxPage = mSubjects.size();
                    }

                    // A freshly loaded set always starts on the first question.
                    mCurrentPage = 0;

                    // The bar's maximum is the page count, so the one-based progress reads as
                    // questions reached.
                    progressBar.setMax(mSubjectMaxPage);
                    progressBar.setProgress(1 + mCurrentPage);
                    mAdapter.setNewData(mSubjects.get(mCurrentPage).getOption());
                    tvQuestion.setText(1 + mCurrentPage + "." + mSubjects.get(mCurrentPage).getSubject());
                    surveyProgressNumber.setText((1+ mCurrentPage) + "/" + mSubjectMaxPage);
                }
            }
        } else if (url.endsWith("v1/testing/submit")) {
            // A successful submit logs the finish event and opens the main screen with this class
            // name.
            onEvent("usertest_finish_event");
            WecoMainActivity.Companion.start(this, this.getClass().getName());
        }

    }
}
