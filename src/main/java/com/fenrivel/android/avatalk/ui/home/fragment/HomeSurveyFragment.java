/*
 * Hosts either the survey question fragment or the result fragment in R.id.fragment_container,
 * choosing by whether the current user has taken the test. The first child is built in initView if
 * a user is already loaded, otherwise on the first myUserInfo event. Later subject events switch
 * children: retest removes the result and shows the question screen, and any other subject data
 * removes the question screen and shows a result built from that data. Children are tagged so that
 * initChildFragment can find any the child FragmentManager already holds and remove them before
 * adding a new one.
 */
package com.fenrivel.android.avatalk.ui.home.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseSizeFragment;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.user.UserInfoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSurveyFragment extends BaseSizeFragment {
    /**
     * These tags are used to look up children already present in the child FragmentManager.
     */
    private static final String TAG_QUESTION = "TAG_QUESTION";
    private static final String TAG_ANWSER = "TAG_Anwser";

    private HomeSurveyAnwserFragment anwserFragment;
    private HomeSurveyQuestionFragment questionFragment;

    /**
     * Null until user info is available; initChildFragment does nothing while it is null.
     */
    private UserInfo mUser;

    public static void startFragment(FragmentActivity context, int contentId) {
        HomeSurveyFragment bagFragment = newInstance();
        // commitAllowingStateLoss lets this commit run even after state has been saved, but the
        // transaction may then be lost on restore.
        context.getSupportFragmentManager().beginTransaction().replace(contentId, bagFragment).commitAllowingStateLoss();
    }

    public static HomeSurveyFragment newInstance() {
        LogUtils.d("init fragment");
        HomeSurveyFragment fragment = new HomeSurveyFragment();
        return fragment;
    }


    @Override
    public void initView(View view) {
        mUser = UserInfoManager.getInstance().getUserInfo();
        LogUtils.d("init user and fragment:" + mUser);
        if (mUser != null) {
            initChildFragment();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfo(BaseEvent event) {
        switch (event.getType()) {
            case "myUserInfo":
                // Children are built only on the first user info; later myUserInfo events leave
                // the current child in place.
                if (mUser == null) {
                    mUser = UserInfoManager.getInstance().getUserInfo();
                    initChildFragment();
                }
                break;
            case "subject":
                // For subject events, data equal to retest returns to the questions; any other
                // data is passed as result JSON to a new answer fragment.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if ("retest".equals(event.getData())) {
                    onEvent("usertest_agian_event");
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    if (anwserFragment != null && anwserFragment.isAdded()) {
                        transaction.remove(anwserFragment);
                        anwserFragment = null;
                    }
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    if (questionFragment == null) {
                        questionFragment = HomeSurveyQuestionFragment.newInstance();
                    }
                    // A question fragment that is still added is shown again; otherwise it
                    // replaces whatever is in the container.
                    if (questionFragment.isAdded()) {
                        transaction.show(questionFragment);
                    } else {
                        transaction.replace(R.id.fragment_container, questionFragment, TAG_QUESTION);
                    }

                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    if (questionFragment != null && questionFragment.isAdded()) {
                        transaction.remove(questionFragment);
                    }
                    // An existing answer fragment is reused and keeps its earlier data, so new
                    // result data takes effect only when none exists.
                    if (anwserFragment == null) {
                        anwserFragment = HomeSurveyAnwserFragment.newInstance(event.getData());
                        // questionFragment is cleared only when a new answer fragment is created.
                        questionFragment = null;
                    }
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    if (anwserFragment.isAdded()) {
                        transaction.show(anwserFragment);
                    } else {
                        transaction.replace(R.id.fragment_container, anwserFragment, TAG_ANWSER);
                    }

                }
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    private void initChildFragment() {
        LogUtils.d("initChildFragment, " + mUser);
        if (mUser != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Finds children the child manager already holds so they can be removed instead of
            // being stacked under new ones.
            anwserFragment= (HomeSurveyAnwserFragment) getChildFragmentManager().findFragmentByTag(TAG_ANWSER);
            questionFragment= (HomeSurveyQuestionFragment) getChildFragmentManager().findFragmentByTag(TAG_QUESTION);
            // Without a completed test, any existing children are removed and a new question
            // fragment is added.
            if (!mUser.hasTest()) {
                if (questionFragment!=null){
                    transaction.remove(questionFragment);
                    questionFragment=null;
                }

                if(anwserFragment!=null){
                    transaction.remove(anwserFragment);
                    anwserFragment=null;
                }
                // This is always true here, so a new question fragment is created every time.
                if (questionFragment==null){
                    questionFragment=HomeSurveyQuestionFragment.newInstance();
                }
                transaction.add(R.id.fragment_container,questionFragment,TAG_QUESTION);

            } else {
                // With a completed test, existing children are removed and an answer fragment with
                // no arguments is added, which then loads its result from the server.
                if (anwserFragment!=null){
                    transaction.remove(anwserFragment);
                    anwserFragment=null;
                }
                if (questionFragment!=null){
                    // The question fragment is removed, but the field still refers to it.
                    transaction.remove(questionFragment);
                }
                if (anwserFragment==null){
                    anwserFragment=HomeSurveyAnwserFragment.newInstance();
                }
                transaction.add(R.id.fragment_container,anwserFragment,TAG_ANWSER);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_container;
    }

    @Override
    public boolean useEventBus() {
        // Opts in to EventBus so that onGetUserInfo receives BaseEvent posts.
        return true;
    }

}
