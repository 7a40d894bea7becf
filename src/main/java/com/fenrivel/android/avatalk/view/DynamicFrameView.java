/*
 * Hosts one frame view, chosen by URL suffix: .svga is played with SVGAPlayer, .json as a looping
 * Lottie animation, and .png, .webp or .jpg is loaded through Glide. addDynamicFrame records mUrl,
 * removes the old frame views, builds the matching view centred and sized by width and height when
 * both are positive, and sets mViewType so getView returns that view. A URL with any other suffix
 * changes mUrl but builds nothing. Reattaching restarts a stopped animation, and onViewRecycled
 * stops animations without removing views. Separately, GIF views can be added and are removed
 * after a delay.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.utils.SvgaHelper;
import com.fenrivel.android.im.uikit.util.ScreenUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import pl.droidsonroids.gif.GifImageView;

public class DynamicFrameView extends RelativeLayout {

    /**
     * Suffixes are matched with endsWith on the lowercased URL, so a query string after the suffix
     * prevents a match.
     */
    private final String svgaSuffix = ".svga";
    private final String lottieSuffix = ".json";
    private final String[] pngSuffix = {".png", ".webp", ".jpg"};

    /**
     * Package-private so AvatarFrameView in this package can compare and reset it; starts empty
     * and is only set to non-empty values here.
     */
    String mUrl = "";
    protected Context mContext;
    /**
     * Zero until the three-argument addDynamicFrame sets them; they then apply to every later
     * frame.
     */
    private int width;
    private int height;

    /**
     * mViewType stays 0, matching none of these, until a frame is built.
     */
    interface ViewType {
        int SVGA_TYPE = 1;
        int LOTTIE_TYPE = 2;
        int PNG_TYPE = 3;
    }

    private int mViewType;

    SVGAImageView svgaImageView;
    protected LottieAnimationView lottieAnimationView;
    private ImageView mImageView;


    public DynamicFrameView(Context context) {
        this(context, null);
    }

    public DynamicFrameView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void addSvgaView() {
        svgaImageView = new SVGAImageView(mContext);
        addView(svgaImageView);
        LayoutParams layoutParams = (LayoutParams) svgaImageView.getLayoutParams();
        if (width > 0 && height > 0) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        layoutParams.addRule(CENTER_IN_PARENT);
        svgaImageView.setLayoutParams(layoutParams);
    }

    private void startSvgaAnim(final URL url) {
        if (svgaImageView == null || url == null) return;
        try {
            // Keeps the decoded frames when detached, so onAttachedToWindow only decodes again if
            // the animation stopped.
            svgaImageView.setClearsAfterDetached(false);
            SVGAParser parser = SvgaPlayManager.Companion.getINSTANCE().getSvgaParser();
            if (parser == null)
                parser = new SVGAParser(mContext);
            // The tag records which URL this decode is for; onComplete drops results whose URL no
            // longer matches, e.g. after a different frame was started.
            svgaImageView.setTag(url);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // removeFrames nulls the field, so a decode finishing after removal is
                    // ignored.
                    if (svgaImageView == null) return;
                    final Object tag = svgaImageView.getTag();
                    if (tag == null || TextUtils.isEmpty(tag.toString()) || !url.toString().equals(tag.toString()))
                        return;
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                    LogUtils.e("SVG load error");
                }
            }, null);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    // ++++++++++++++++++ lottie load animator ++++++++++++++++++++//
    private void addLottieView() {
        try {
            lottieAnimationView = new LottieAnimationView(mContext);
            addView(lottieAnimationView);
            LayoutParams layoutParams = (LayoutParams) lottieAnimationView.getLayoutParams();
            if (width > 0 && height > 0) {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            layoutParams.addRule(CENTER_IN_PARENT);
            lottieAnimationView.setLayoutParams(layoutParams);
            // INFINITE makes the Lottie frame loop until cancelled.
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLottieAnim(String url) {
        try {
            if (lottieAnimationView == null || TextUtils.isEmpty(url)) return;
            lottieAnimationView.setAnimationFromUrl(url);
            lottieAnimationView.playAnimation();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }


    // +++++++++++++++++++ PNG frames load +++++++++++++++++++++++//
    private void addImageView() {
        mImageView = new ImageView(mContext);
        addView(mImageView);
        LayoutParams layoutParams = (LayoutParams) mImageView.getLayoutParams();
        if (width > 0 && height > 0) {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        layoutParams.addRule(CENTER_IN_PARENT);
        mImageView.setLayoutParams(layoutParams);
    }

    private void loadImageView(String url) {
        if (mImageView == null || TextUtils.isEmpty(url)) return;
        GlideUtil.Companion.loadSmallImage(WecoApp.getContext(), url, null, null, null, mImageView, null);
    }


    private void initSvgaView(String url) {
        addSvgaView();
        startSvgaAnim(SvgaHelper.parseSvgaUrl(url));
        // Type is set after the view is added, which getView and onAttachedToWindow rely on.
        mViewType = ViewType.SVGA_TYPE;
    }

    private void initLottieView(String url) {
        addLottieView();
        loadLottieAnim(SvgaHelper.parseLottieUrl(url));
        mViewType = ViewType.LOTTIE_TYPE;
    }

    private void initPngView(String url) {
        addImageView();
        loadImageView(url);
        mViewType = ViewType.PNG_TYPE;
    }


    public void addDynamicFrame(String url) {
        if (TextUtils.isEmpty(url)) return;
        mUrl = url;
        // Old frames are removed only for a recognized suffix, so an unsupported URL leaves the
        // previous frame shown.
        if (url.toLowerCase().endsWith(svgaSuffix) || url.toLowerCase().endsWith(lottieSuffix) || isPic(url))
            removeFrames();
        if (url.toLowerCase().endsWith(svgaSuffix)) {
            initSvgaView(url);
        } else if (url.toLowerCase().endsWith(lottieSuffix)) {
            initLottieView(url);
        } else if (isPic(url)) {
            initPngView(url);
        }
    }

    public void addDynamicFrame(String url, int width, int height) {
        // Dimensions of 0 or less abort the call entirely, without loading the URL.
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) return;
        this.width = width;
        this.height = height;
        addDynamicFrame(url);
    }

    /**
     * 添加gifview
     *
     * @param gifImageView
     * @param duration
     */
    public void addGifView(GifImageView gifImageView, int duration) {
        if (gifImageView == null) return;
        addView(gifImageView);
        initGifView(gifImageView);
        // A duration of 0 or less becomes 2000 ms here, but the resId overload passes it
        // unchanged, and loopShow then never removes that GIF.
        loopShow(gifImageView, duration <= 0 ? 2000 : duration);
    }

    /**
     * 添加 gifView
     *
     * @param resId
     * @param duration
     */
    public void addGifView(int resId, int duration) {
        GifImageView imageView = new GifImageView(mContext);
        imageView.setImageResource(resId);
        addView(imageView);
        initGifView(imageView);
        loopShow(imageView, duration);
    }

    /**
     * init gif image view
     *
     * @param gifImageView
     */
    public void initGifView(final GifImageView gifImageView) {
        // Params exist because both callers add the view first; the size is fixed at 60 dp
        // regardless of the frame size.
        LayoutParams layoutParams = (LayoutParams) gifImageView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = ScreenUtil.getPxByDp(60f);
            layoutParams.height = ScreenUtil.getPxByDp(60f);
            layoutParams.addRule(CENTER_IN_PARENT);
            gifImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 定时 移去view
     *
     * @param gifImageView
     */
    public void loopShow(final GifImageView gifImageView, int duration) {
        if (duration <= 0) return;
        // Posting to the main looper runs the removal on the UI thread after duration ms,
        // whichever thread called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (gifImageView != null) {
                        gifImageView.setVisibility(View.GONE);
                        gifImageView.clearAnimation();
                        removeView(gifImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, duration);
    }


    public View getView() {
        // Returns null before any frame is built.
        if (mViewType == ViewType.SVGA_TYPE) {
            return svgaImageView;
        } else if (mViewType == ViewType.LOTTIE_TYPE) {
            return lottieAnimationView;
        } else if (mViewType == ViewType.PNG_TYPE) {
            return mImageView;
        }
        return null;
    }


    private void removeFrames() {
        if (svgaImageView != null) {
            // Each frame view is stopped, removed and nulled, so pending callbacks such as the
            // SVGA decode see no view.
            svgaImageView.stopAnimation(true);
            removeView(svgaImageView);
            svgaImageView = null;
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            removeView(lottieAnimationView);
            lottieAnimationView = null;
        }
        if (mImageView != null) {
            removeView(mImageView);
            mImageView = null;
        }
    }

    private boolean isPic(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String lowerUrl = url.toLowerCase();
        for (String suffix : pngSuffix) {
            if (lowerUrl.endsWith(suffix)) return true;
        }
        return false;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-decodes from mUrl when reattached and no longer animating; a Lottie frame stopped in
        // onViewRecycled plays again.
        if (mViewType == ViewType.SVGA_TYPE && svgaImageView != null) {
            if (!svgaImageView.isAnimating()) {
                startSvgaAnim(SvgaHelper.parseSvgaUrl(mUrl));
            }
        } else if (mViewType == ViewType.LOTTIE_TYPE && lottieAnimationView != null && !lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Stops animations but keeps the views and mViewType, so onAttachedToWindow can start them
     * again.
     */
    public void onViewRecycled() {
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        LogUtils.d("onViewRecycled", "DynamicFrameView cleared");
    }

}
