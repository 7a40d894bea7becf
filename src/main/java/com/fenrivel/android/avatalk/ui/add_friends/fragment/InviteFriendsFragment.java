/*
 * Drives a friend-invite screen in which tapping the search box slides the whole view up by the
 * action bar's height, and tapping cancel slides it back down. onClick builds a translationY
 * ObjectAnimator and passes it to a SearchAnimator that is created on first use. SearchAnimator
 * keeps an in or out state, ignores requests that would not change it, and listens to each
 * animator it starts. When an animation starts it grows or shrinks the root and shows or hides
 * resultList; when it ends it switches the edit box between a clickable trigger and a focused
 * input. Focus changes on the edit box then show or hide the soft keyboard, and text changes
 * toggle the search line.
 */
package com.fenrivel.android.avatalk.ui.add_friends.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.databinding.FragmentInviteFriendsBinding;

import java.lang.ref.WeakReference;

public class InviteFriendsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Length of both slide animations in milliseconds, as setDuration takes it.
     */
    private static final int ANIMATOR_DURATION = 300;
    private FragmentInviteFriendsBinding binding;

    LinearLayout actionbar;
    ImageView actionLeft;
    TextView actionTitle;
    RelativeLayout searchContainer;
    /**
     * The fragment's inflated view, stored by initView; it is the view that the animators
     * translate and that changeResultListState resizes.
     */
    View root;

    //edit搜索框
    EditText editSearchID;
    //搜索提示线
    View searchLine;

    //好友列表
    RecyclerView friendList;

    //搜索结果列表
    RecyclerView resultList;

    /**
     * Created on the first tap of the edit box and reused afterwards, so its in or out state
     * carries over between searches.
     */
    private SearchAnimator searchAnimator;

    public static InviteFriendsFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A null bundle leaves the arguments unset instead of attaching an empty one.
     */
    public static InviteFriendsFragment newInstance(Bundle bundle) {
        InviteFriendsFragment fad = new InviteFriendsFragment();
        if (bundle != null) {
            fad.setArguments(bundle);
        }
        return fad;
    }

    /**
     * Copies the binding's views into fields and sends clicks on the edit box and the cancel
     * button to onClick; binding must already be set, which onCreateView does just before calling
     * this.
     */
    private void initBindView() {
        actionbar = binding.fragmentInviteFriendActionbar;
        actionLeft = binding.header.left;

        searchContainer = binding.fragmentInviteFriendSearchContainer;
        actionTitle = binding.header.title;
        editSearchID = binding.fragmentInviteFriendEdit;
        friendList = binding.fragmentInviteFriendFriendList;
        resultList = binding.fragmentInviteFriendResultList;
        searchLine = binding.fragmentInviteFriendSearchLine;

        setOnclickListener(binding.fragmentInviteFriendEdit, this);
        setOnclickListener(binding.fragmentInviteFriendCancel, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated, so getLayoutResId must keep returning
        // fragment_invite_friends.
        binding = FragmentInviteFriendsBinding.bind(view);
        initBindView();
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_invite_friends;
    }


    @Override
    public void initView(View view) {
        root = view;
        actionbar.setBackgroundResource(R.color.white);
        actionLeft.setImageResource(R.mipmap.back);
        actionTitle.setText(R.string.fragment_invite_friend_title);

        //监听edit 输入框焦点 控制软键盘显示或隐藏
        editSearchID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            //设置软键盘全局对象
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            // The manager field above is fetched once, when the listener is created, through
            // requireContext, which throws if the fragment is not attached at that moment.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                //hasFocus=true 说明用户点击了该输入框
                if (hasFocus) {
                    // The hide call below passes 0 so it also closes a keyboard that was shown
                    // explicitly.
                    manager.showSoftInput(editSearchID, InputMethodManager.SHOW_IMPLICIT);
                } else if (editSearchID != null) {
                    //失去焦点
                    //关闭软键盘
                    manager.hideSoftInputFromWindow(editSearchID.getWindowToken(), 0);
                }


            }
        });

        //根据输入内容控制searchLine是否显示
        editSearchID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, including text cleared back to nothing, hides the search line and
                // gives resultList the search background; any text shows the line on a white
                // background.
                if (TextUtils.isEmpty(s)) {
                    searchLine.setVisibility(View.GONE);
                    resultList.setBackgroundResource(R.color.common_bg_color_search);
                } else {
                    searchLine.setVisibility(View.VISIBLE);
                    resultList.setBackgroundResource(R.color.white);
                }
            }
        });

        resultList.setLayoutManager(new LinearLayoutManager(requireContext()));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only slides back if a search was entered, and a second tap on the edit box while
        // searching is dropped by SearchAnimator's state check.
        if (id == R.id.fragment_invite_friend_cancel) {
            doOutAnimator();
        } else if (id == R.id.fragment_invite_friend_edit) {
            doInAnimator();
        }
    }


    private void doInAnimator() {
        if (searchAnimator == null) {
            searchAnimator = new SearchAnimator(this);
        }

        //通过动画向上移动 根节点 偏移 actionbar的高度
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "translationY", -actionbar.getHeight());
        animator.setDuration(ANIMATOR_DURATION);
        searchAnimator.doInSearch(animator);
    }

    private void doOutAnimator() {
        // There is nothing to reverse if the edit box was never tapped, because only doInAnimator
        // creates searchAnimator.
        if (searchAnimator == null) {
            return;
        }

        // Animating back to 0 removes the upward offset from wherever the previous slide had
        // reached.
        ObjectAnimator animator = ObjectAnimator.ofFloat(root, "translationY", 0);
        animator.setDuration(ANIMATOR_DURATION);
        searchAnimator.doOutSearch(animator);
    }

    /**
     * In the resting state the edit box is clickable but not focusable, so a tap reaches onClick
     * instead of opening the keyboard; removing focusability also drops any focus it held, so the
     * focus listener hides the keyboard.
     */
    private void outSearchState() {
        editSearchID.setClickable(true);
        editSearchID.setFocusableInTouchMode(false);
        editSearchID.setFocusable(false);
    }

    /**
     * In the search state the edit box takes focus, which fires the focus listener and shows the
     * keyboard; clicks are switched off so taps no longer reach onClick.
     */
    private void inSearchState() {
        editSearchID.setClickable(false);
        editSearchID.setFocusableInTouchMode(true);
        editSearchID.setFocusable(true);
        editSearchID.requestFocus();
        editSearchID.requestFocusFromTouch();
    }

    /**
     * 显示 resultList 时根节点高度增加 actionbar 的高度，隐藏为 View.GONE 时根节点高度调整，回到初始状态
     */
    private void changeResultListState(boolean needShow) {

        // The root grows by the bar's height because it is shifted up by the same amount, so its
        // bottom still reaches the original bottom; for example, an 800 px root and a 120 px bar
        // give 920 px. The visibility change that follows requests the layout that applies the new
        // height.
        if (needShow) {
            root.getLayoutParams().height = root.getHeight() + actionbar.getHeight();
            resultList.setVisibility(View.VISIBLE);
        } else {
            // Shrinks from the current height, so after the growth above 920 - 120 brings the root
            // back to 800.
            root.getLayoutParams().height = root.getHeight() - actionbar.getHeight();
            resultList.setVisibility(View.GONE);
        }
    }


    // 采用状态机判断动画开始结束状态
    // 监听属性动画的开始和结束状态 设置搜索状态  改变resultlist状态
    private static class SearchAnimator implements Animator.AnimatorListener {
        /**
         * Held weakly so that the animators this listener is attached to do not keep the fragment
         * alive; each callback does nothing once the reference is cleared.
         */
        private final WeakReference<InviteFriendsFragment> addFriendFragment;
        private int IN_SEARCH_STATE = 1;
        /**
         * IN is 1 and OUT is 1 << 1 = 2, so the two values differ; state starts as OUT, which
         * matches the resting edit box.
         */
        private int OUT_SEARCH_STATE = 1 << IN_SEARCH_STATE;
        private int state = OUT_SEARCH_STATE;
        private WeakReference<ObjectAnimator> animatorReference;

        public SearchAnimator(InviteFriendsFragment friendFragment) {
            addFriendFragment = new WeakReference<>(friendFragment);
        }

        /**
         * Accepted only from the out state, so repeated taps during or after the slide-in start
         * nothing new.
         */
        public void doInSearch(ObjectAnimator animator) {
            if (state != OUT_SEARCH_STATE) {

                return;
            }
            doAnimator(animator, IN_SEARCH_STATE);
        }

        public void doOutSearch(ObjectAnimator animator) {
            if (state != IN_SEARCH_STATE) {
                return;
            }
            doAnimator(animator, OUT_SEARCH_STATE);
        }

        /**
         * The state is switched before the previous animator is cancelled, so any callback fired
         * by that cancellation already sees the new state. Cancelling the running slide first
         * keeps two animators from driving translationY at once.
         */
        private void doAnimator(ObjectAnimator animator, int state) {
            this.state = state;
            if (animatorReference != null && animatorReference.get() != null) {
                animatorReference.get().cancel();
                animatorReference = null;
            }
            animatorReference = new WeakReference<>(animator);
            animator.addListener(this);
            animator.start();
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Runs as the slide begins, so resultList appears while the root moves up and
            // disappears as it moves down.
            if (addFriendFragment.get() != null) {
                addFriendFragment.get().changeResultListState(state == IN_SEARCH_STATE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Focus changes wait until the slide ends, so the keyboard opens only after the view
            // has settled.
            if (addFriendFragment.get() != null) {
                if (state == IN_SEARCH_STATE) {
                    addFriendFragment.get().inSearchState();
                } else if (state == OUT_SEARCH_STATE) {
                    addFriendFragment.get().outSearchState();
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }


}
