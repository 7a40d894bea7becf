// Replaces XPopup's com.lxj.xpopup.core.BasePopupView (library not served): a full-window layer
// that holds the popup content over a dimmed background, shows itself in a Dialog window (or, in
// view mode, on the activity's decor view), animates in and out, dismisses on outside touch and
// back, and is a LifecycleOwner whose state follows show/dismiss and the hosting activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.TranslateAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DISMISSED = 0;
    private static final int SHOWING = 1;
    private static final int DISMISSING = 2;

    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycleRegistry;
    private int state = DISMISSED;
    private boolean created;
    private boolean destroyed;
    private Dialog hostDialog;
    private PopupAnimator contentAnimator;
    private ColorDrawable shadow;
    private LifecycleOwner hostOwner;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // ---- what subclasses provide --------------------------------------------------------------

    /** Layout inflated into the container by the default addInnerContent; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container the content lives in; each kind of popup makes its own. */
    protected abstract FrameLayout getContainer();

    /** Layout params of the container inside this full-window layer. */
    protected abstract LayoutParams getContainerLayoutParams();

    /** Animation used when the builder names none. */
    protected abstract PopupAnimator getDefaultAnimator(View contentView);

    protected void addInnerContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, getContainer(), true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return popupInfo().maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo().maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo().popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo().popupHeight;
    }

    protected int getShadowBgColor() {
        return XPopup.getShadowBgColor();
    }

    public int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    protected PopupAnimator getPopupAnimator() {
        PopupAnimation animation = popupInfo().popupAnimation;
        View content = getPopupContentView();
        if (animation == null) return getDefaultAnimator(content);
        switch (animation) {
            case NoAnimation:
                return null;
            case TranslateAlphaFromTop:
                return new TranslateAlphaAnimator(content, getAnimationDuration(), animation);
            default:
                return new ScaleAlphaAnimator(content, getAnimationDuration(), animation);
        }
    }

    // ---- state ------------------------------------------------------------------------------

    public View getPopupContentView() {
        return getContainer();
    }

    public View getPopupImplView() {
        return getContainer().getChildCount() > 0 ? getContainer().getChildAt(0) : null;
    }

    public boolean isShow() {
        return state == SHOWING;
    }

    public boolean isDismiss() {
        return state == DISMISSED;
    }

    private PopupInfo popupInfo() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    // ---- show -------------------------------------------------------------------------------

    public BasePopupView show() {
        if (destroyed || state != DISMISSED) return this;
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        state = SHOWING;
        if (!created) {
            created = true;
            FrameLayout container = getContainer();
            addView(container, getContainerLayoutParams());
            addInnerContent();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (activity instanceof LifecycleOwner) {
                hostOwner = (LifecycleOwner) activity;
                hostOwner.getLifecycle().addObserver(hostObserver);
            }
        }
        shadow = new ColorDrawable(popupInfo().hasShadowBg ? getShadowBgColor() : 0);
        setBackground(shadow);
        attach(activity);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        contentAnimator = getPopupAnimator();
        if (contentAnimator != null) contentAnimator.initAnimator();
        shadow.setAlpha(0);
        post(() -> {
            if (state != SHOWING) return;
            if (contentAnimator != null) contentAnimator.animateShow();
            animateShadow(0, 255);
            requestFocus();
            onShow();
            if (popupInfo().autoOpenSoftInput) {
                EditText editText = findEditText(getContainer());
                if (editText != null) KeyboardUtils.showSoftInput(editText);
            }
        });
        return this;
    }

    private void attach(Activity activity) {
        if (popupInfo().isViewMode && activity != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return;
        }
        Dialog dialog = new Dialog(activity != null ? activity : getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (popupInfo().dismissOnBackPressed) dismiss();
                return true;
            }
            return false;
        });
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo().navigationBarColor != 0) window.setNavigationBarColor(popupInfo().navigationBarColor);
            window.setSoftInputMode(popupInfo().moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        hostDialog = dialog;
        dialog.show();
    }

    // ---- dismiss ----------------------------------------------------------------------------

    public void dismiss() {
        if (state != SHOWING) return;
        state = DISMISSING;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        int duration = 0;
        if (contentAnimator != null) {
            contentAnimator.animateDismiss();
            duration = contentAnimator.getDuration();
        }
        if (shadow != null) animateShadow(shadow.getAlpha(), 0);
        postDelayed(this::doAfterDismiss, Math.max(duration, 0));
    }

    /** Hides the soft keyboard first when it is open, then dismisses. */
    public void smartDismiss() {
        KeyboardUtils.hideSoftInput(findFocus() != null ? findFocus() : this);
        dismiss();
    }

    private void doAfterDismiss() {
        if (state != DISMISSING) return;
        state = DISMISSED;
        if (hostDialog != null) {
            Dialog dialog = hostDialog;
            hostDialog = null;
            if (dialog.isShowing()) dialog.dismiss();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (popupInfo().isDestroyOnDismiss) destroy();
    }

    private void destroy() {
        if (destroyed) return;
        if (state == SHOWING) {
            state = DISMISSING;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            doAfterDismiss();
        }
        destroyed = true;
        if (hostOwner != null) hostOwner.getLifecycle().removeObserver(hostObserver);
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    private void animateShadow(int from, int to) {
        if (shadow == null) return;
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.setDuration(getAnimationDuration());
        animator.addUpdateListener(a -> shadow.setAlpha((Integer) a.getAnimatedValue()));
        animator.start();
    }

    // ---- touch and keys ---------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            getContainer().getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY()) && popupInfo().dismissOnTouchOutside) {
                dismiss();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (popupInfo().isViewMode && event.getKeyCode() == KeyEvent.KEYCODE_BACK && state == SHOWING) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo().dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // ---- helpers ----------------------------------------------------------------------------

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static int limit(int spec, int fixed, int max) {
        if (fixed > 0) return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        if (max > 0) {
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
        return spec;
    }

    /** The content container: holds the popup's own view within the popup's size limits. */
    class PopupContainer extends FrameLayout {
        PopupContainer(Context context) {
            super(context);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                    limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
        }
    }
}
