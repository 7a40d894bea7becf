/*
 * Hosts the survey screen. onCreate inflates ActivityMatchingBinding and sets it as the content
 * view. initView then copies the header views out of that binding, so the binding must already
 * exist when initView runs. initView also fits the title bar under the status bar with dark
 * status-bar text, sets the survey title, hides the right header icon and places
 * HomeSurveyFragment in user_feed_container. The left header button acts as back.
 */
package com.fenrivel.android.avatalk.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityMatchingBinding;
import com.fenrivel.android.avatalk.ui.home.fragment.HomeSurveyFragment;

public class SurveyActivity extends BaseActivity implements View.OnClickListener {

    public static void actionToView(Context context) {
        context.startActivity(new Intent(context, SurveyActivity.class));
    }

    IconfontTextView headerRight;
    TextView headerTitle;
    RelativeLayout titleBar;
    FrameLayout userFeedContainer;
    private ActivityMatchingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatchingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        // This must run first, because the fields used below are null until it copies them from
        // the binding.
        initBindingView();
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(true)
                .init();

        headerTitle.setText(R.string.survey);
        // INVISIBLE rather than GONE keeps the header's layout space, so the title position does
        // not shift.
        headerRight.setVisibility(View.INVISIBLE);
        HomeSurveyFragment.startFragment(this, R.id.user_feed_container);
    }

    private void initBindingView() {
        headerTitle = binding.header.headerTitle;
        headerRight = binding.header.headerRight;
        titleBar = binding.header.titleBar;
        userFeedContainer = binding.userFeedContainer;
        binding.header.headerLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left header button is registered with this listener, so any other id is
        // ignored.
        if(v.getId() == R.id.header_left) {
            onBackPressed();
        }
    }
}
