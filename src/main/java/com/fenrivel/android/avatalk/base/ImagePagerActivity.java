/*
 * Full-screen activity that pages through a list of image URLs passed in the Intent and starts at
 * a given position. An indicator tracks the current page when there is more than one image. Each
 * page loads its image with GlideUtil and caches the result as a Bitmap keyed by URL. A long press
 * opens a one-item bottom dialog that saves the current page's cached Bitmap to the album after a
 * permission check. A tap on or beside the photo makes the window and pager transparent and closes
 * the activity with a fade-out.
 */
package com.fenrivel.android.avatalk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.OnOutsidePhotoTapListener;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ext.ImageExt;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ImageActivityBinding;
import com.fenrivel.android.avatalk.dialog.BottomListDialog;
import com.fenrivel.android.avatalk.model.SimpleListModel;
import com.fenrivel.android.avatalk.utils.ImageHelper;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.common.utils.PermissionConstant;
import com.fenrivel.android.im.uikit.component.face.ui.EmojiIndicatorView;
import com.fenrivel.android.im.uikit.util.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ImagePagerActivity extends BaseActivity implements View.OnClickListener {

    private static final int PRC_PHOTO_PREVIEW = 1001;
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * These views are assigned in initBindView, which onCreate calls before it uses any of them.
     */
    ViewPager pager;
    private BottomListDialog<SimpleListModel> mSaveDialog;
    EmojiIndicatorView indicator;
    IconfontTextView left;
    private int pagerPosition;
    /**
     * Replaced in onCreate by the Intent list, and shared by the adapter, the indicator setup and
     * onSaveImg.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Filled by each page's load callback and read by onSaveImg; two pages with the same URL share
     * one entry.
     */
    private HashMap<String, Bitmap> mBitmaps = new HashMap<>();

    private ImageActivityBinding binding;

    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> images;
        private LayoutInflater inflater;

        ImagePagerAdapter(ArrayList<String> images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, final int position) {
            // Each page is inflated on its own, so every page gets its own long-press, tap and
            // load listeners.
            View imageLayout = inflater.inflate(R.layout.post_pager_image, viewGroup, false);
            PhotoView  photoView = imageLayout.findViewById(R.id.post_image);
            photoView.setOnLongClickListener(v -> {
                // The dialog has a single entry, so any click on it saves the image without
                // checking the position or the model.
                mSaveDialog.setOnItemClickListener((pos, model) -> {
                    saveImg();
                }).show();
                return true;
            });
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finishImageActivity();
                }
            });
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    finishImageActivity();
                }
            });
            // The callback stores the loaded drawable as a Bitmap under the page's URL; until it
            // runs, saving that page finds no Bitmap.
            GlideUtil.Companion.loadBigImage(photoView.getContext(), images.get(position), null, null, null, null, photoView, new Function1<Drawable, Unit>() {
                @Override
                public Unit invoke(Drawable drawable) {
                    mBitmaps.put(images.get(position), ImageUtil.INSTANCE.drawableToBitmap(drawable));
                    return null;
                }
            });


            // The page view itself is the key object, which is why isViewFromObject compares it
            // with equals.
            viewGroup.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {}


        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}


        /**
         * The adapter keeps no state of its own; the current position is saved by
         * onSaveInstanceState instead.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(ViewGroup container) {}
    }

    /**
     * Start an activity to show images list.
     *
     * @param context  from which start an activity.
     * @param imgArray images urls list to show.
     * @param pos      the offset of image list.
     */
    public static void start(Activity context, String[] imgArray, int pos) {
        // A null or empty array gives an empty list, and this overload also plays the fade-in
        // enter animation.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        ArrayList<String> imageUrls = new ArrayList<String>();
        if (imgArray != null && imgArray.length > 0) {
            imageUrls.addAll(Arrays.asList(imgArray));
        }
        intent.putExtra("KEY_IMAGES", imageUrls);
        intent.putExtra("KEY_POSITION", pos);
        context.startActivity(intent);
        /* 自定义进入动画 */
        context.overridePendingTransition(R.anim.hall_fade_in,0);
    }

    /**
     * Start an activity to show images list.
     *
     * @param context from which start an activity.
     * @param imgList images urls list to show.
     * @param pos     the offset of image list.
     */
    public static void start(Context context, ArrayList<String> imgList, int pos) {
        // This overload passes the list as given and plays no custom enter animation.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("KEY_IMAGES", imgList);
        intent.putExtra("KEY_POSITION", pos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initBindView();
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();

        // The Intent extra is read back as the ArrayList that start put in.
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("KEY_IMAGES");
        pagerPosition = getIntent().getIntExtra("KEY_POSITION", 0);
        // After recreation, the saved position replaces the one from the Intent.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        pager.setCurrentItem(pagerPosition);
        // With more than one image, the indicator moves from dot 0 to the start page. The
        // offscreen limit equals the image count, so every page stays instantiated and its Bitmap
        // gets cached, ready for saving.
        if (imageUrls.size() > 1) {
            indicator.init(imageUrls.size());
            if (pager.getCurrentItem() != 0) {
                indicator.playBy(0, pager.getCurrentItem());
            }
            indicator.setVisibility(View.VISIBLE);
            pager.setOffscreenPageLimit(imageUrls.size());
        } else {
            indicator.setVisibility(View.GONE);
        }
        List<SimpleListModel> mDefineGiftList = new ArrayList<>();
        mDefineGiftList.add(new SimpleListModel(1, "Save image to album"));
        mSaveDialog = new BottomListDialog<SimpleListModel>(this)
                .refreshData(mDefineGiftList)
                .setShowCheck(false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the previously selected page, so that playBy animates from the old dot to the
            // new one.
            int oldPosition = pager.getCurrentItem();

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The check keeps a hidden indicator, used for a single image, from being
                // animated.
                if (indicator.getVisibility() == View.VISIBLE) {
                    indicator.playBy(oldPosition, position);
                    oldPosition = position;
                }
            }

        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The black pager background set here is switched to transparent by finishImageActivity
        // just before closing.
        binding.pager.setBackgroundColor(ResourcesUtils.getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_left) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }


    private void finishImageActivity() {
        // The theme, window, status bar and pager background are all made transparent before
        // finish, so the fade-out shows the screen underneath instead of black.
        setTheme(R.style.Transparent);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        binding.pager.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
        finish();
        overridePendingTransition(0,R.anim.hall_fade_out);
    }

    /**
     * The annotation lets EasyPermissions call this method again once the grant for
     * PRC_PHOTO_PREVIEW reaches it, so the save resumes after the user allows it.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void saveImg() {
        String[] permission = PermissionConstant.INSTANCE.getImagePagerPermission();
        if (EasyPermissions.hasPermissions(this, permission)) {
            onSaveImg();
        } else {
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.image_preview_requires_the_following_permissions) + ":\n\n1." + getResources().getString(R.string.access_photos_on_the_device),
                    PRC_PHOTO_PREVIEW, permission);
        }
    }

    private void onSaveImg() {
        // If the current page's Bitmap has not loaded yet, requireNonNull throws inside the try,
        // and the user sees the save_failed toast instead of a crash.
        if (imageUrls == null || imageUrls.size() <= 0) return;
        try {
            ImageExt.saveToAlbum(Objects.requireNonNull(mBitmaps.get(imageUrls.get(pager.getCurrentItem()))), this,
                    ImageHelper.getTempFileName() + ".jpg", getString(R.string.app_name),
                    100);
            toastTop(getResources().getString(R.string.saved_to_album));
        } catch (Exception e) {
            e.printStackTrace();
            toastTop(getResources().getString(R.string.save_failed));
        }

    }

    private void initBindView() {
        pager = binding.pager;
        left = binding.header.headerLeft;
        indicator = binding.indicator;

        // The header's left view closes the activity through onClick.
        left.setTextColor(ResourcesUtils.getColor(R.color.white));
        setOnclickListener(left, this);
    }

    @Override
    protected boolean requestGesture() {
        return true;
    }
}
