/*
 * Base activity that subclasses extend to get three shared behaviours. The window can go
 * fullscreen when isFullScreen is overridden to return true. Each setContentView overload shown
 * here lays a full-size FrameLayout over the content for floating windows, unless
 * isFilterFloatWindow returns true. The base context is wrapped so that the language configuration
 * from LanguageUtil and the BaseAppTheme style win over later configuration overrides, while the
 * override's uiMode is kept.
 */
package com.fenrivel.android.avatalk.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.example.base.R;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;

public class CoreActivity extends AppCompatActivity {
    /**
     * Resolved at runtime, so each subclass gets its own simple class name.
     */
    public final String TAG_2 = getClass().getSimpleName();

    /**
     * Stays null until setContentView runs, and stays null permanently when isFilterFloatWindow
     * returns true, so subclasses must check it.
     */
    protected FrameLayout mRootFloatWindowView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from setting the flag is swallowed and the activity simply stays
        // non-fullscreen.
        try {
            if (isFullScreen()) {
                Window window = getWindow(); //去掉信息栏
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        , WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Added after super so the overlay goes on after the layout and draws above it; the (View,
        // LayoutParams) overload is not overridden here and adds no overlay.
        setRootFloatWindow();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setRootFloatWindow();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The configuration is captured once here; the wrapper below copies it over any override
        // it receives, so an override applied to the wrapper cannot replace the language settings.
        Context context = LanguageUtil.attachBaseContext(newBase);
        final Configuration configuration = context.getResources().getConfiguration();
        super.attachBaseContext(new ContextThemeWrapper(context, R.style.BaseAppTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        });
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            //保留原有的uiMode，其余配置取自base context
            int uiMode = overrideConfiguration.uiMode;
            // For example, an override carrying night mode keeps its uiMode, while the locale and
            // other fields are reset from the base context's configuration.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    private void setRootFloatWindow() {
        if (!isFilterFloatWindow()) {
            mRootFloatWindowView = new FrameLayout(this);
            mRootFloatWindowView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            getWindow().addContentView(mRootFloatWindowView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    /**
     * 是否屏蔽悬浮窗  默认false，不需要的页面在子类单独重写
     */
    public boolean isFilterFloatWindow() {
        return false;
    }

    /**
     * 是否全屏  默认false，需要全屏的页面在子类单独重写
     */
    public boolean isFullScreen() {
        return false;
    }
}
