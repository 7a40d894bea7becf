/*
 * Configures and opens the PictureSelector gallery with a fixed look, adapted to the app's
 * language and given an album theme from getWeChatStyle and a crop theme from buildCropStyle.
 * Callers choose the mime type, single or multiple selection, cropping, the camera button, the
 * maximum count and a preselected list. Every other option is fixed, such as four columns, at
 * least one item and a 16:9 starting crop ratio. openAlbums ends with
 * forResult(PictureConfig.CHOOSE_REQUEST), so results return to the activity's onActivityResult
 * under that request code. initTakePhoto applies the same options without that final call.
 */
package com.fenrivel.android.avatalk.utils.takephoto;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.utils.language.LanguageType;

import java.util.List;

/**
 * Inherits defaultMaxSelectNum, which callers can pass as selectMaxNum.
 */
public class TakePhotoActivityUtils extends TakePhotoUtils {

    // 把应用的语言类型转换成相册库的语言值
    public static int  getLanguage(){
        // Maps LanguageType codes to the picker's language values: 1 (English) becomes 2 and 4
        // (Arabic) becomes 8. Any other code, including 0 for following the system, is passed
        // through unchanged, so a new app language needs its own branch here.
        int language= LanguageUtil.getInstance().getLanguageType();
        if(LanguageType.LANGUAGE_EN == language){
            language = 2;
        }else if(LanguageType.LANGUAGE_AR == language){
            language = 8;
        }
        return language;
    }

    /**
     * * 打开相册
     *
     * @param selectList 已经选中的图片
     * @param MimeType           展示类型
     * @param isSingle           是否单选
     * @param isCrop             是否裁剪
     */
    public static void openAlbums(Activity activity, int MimeType, boolean isSingle, boolean isCrop, List<LocalMedia> selectList, int selectMaxNum, boolean isCamera) {
        // forResult, the last call, launches the picker with every option set above it, so a new
        // option must be added before it. MimeType goes straight to openGallery and should be one
        // of the PictureMimeType values named in the inline comment. selectMaxNum is the upper
        // bound and minSelectNum(1) the lower one, so selectMaxNum should be at least 1.
        // selectList is handed to selectionData so those items start ticked. The request code is
        // always PictureConfig.CHOOSE_REQUEST, so the activity must check that code in
        // onActivityResult.
        PictureSelector.create(activity)
                .openGallery(MimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(getLanguage())// 设置语言
                .setPictureStyle(getWeChatStyle(activity))//动态自定义相册主题
                .setPictureCropStyle(buildCropStyle(activity))//动态自定义裁剪主题
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(selectMaxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向(横屏、竖屏)
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(isCrop)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(false)//同步false或异步true 压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 当前已选择的图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 高度自定义UI设置
     *
     * @param mContext
     * @return
     */
    public static PictureParameterStyle getWeChatStyle(Activity mContext) {
        // 相册主题
        PictureParameterStyle selectMainStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        selectMainStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        selectMainStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        selectMainStyle.isOpenCheckNumStyle = true;
        // 状态栏背景色
        selectMainStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        selectMainStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        selectMainStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mContext, R.color.pictor_selector_color_black);
        // 相册列表标题栏右侧上拉箭头
        selectMainStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        selectMainStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中圆点
        selectMainStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        selectMainStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        selectMainStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        selectMainStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 相册右侧按钮字体默认、未选中颜色
        selectMainStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 相册右侧按钮字体、选中后的颜色
        selectMainStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册右侧按钮不可点击时背景样式
        selectMainStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        // 相册右侧按钮可点击时背景样式
        selectMainStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        // 相册列表背景样式
        selectMainStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        // 相册列表勾选图片样式
        selectMainStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题背景样式
        selectMainStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择
        selectMainStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 微信样式 返回箭头
        selectMainStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_close;
        // 相册底下bar父容器背景色
        selectMainStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        // 微信样式预览右下角数字背景样式
        selectMainStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册数字选择样式模式下预览字体默认颜色
        selectMainStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册数字选择样式模式下未选中时字体颜色
        selectMainStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_9b);
        // 相册数字选择样式模式下已完成字体颜色
        selectMainStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册数字选择样式模式下未完成可点字体颜色
        selectMainStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_53575e);
        // 底部父容器背景色
        selectMainStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_half_grey);
        // 外部预览时删除按钮样式
        selectMainStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮背景样式
        selectMainStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图字体颜色
        selectMainStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.app_color_white);
        // 外部预览界面是否显示删除按钮
        selectMainStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 导航栏背景色
        selectMainStyle.pictureNavBarColor = Color.parseColor("#393a3e");


        // A new PictureParameterStyle is built on each call, so callers never share one. Resource
        // colors are resolved against mContext at call time, while the status bar, title bar and
        // navigation bar share one hard-coded color literal; change all three together to keep
        // them matching.
        return selectMainStyle;
    }

    /**
     * The four colors and the flag are passed by position to the PictureCropParameterStyle
     * constructor: two grey app colors, the same literal used for the album bars, and app white.
     * Their order is fixed by that constructor, so swapping arguments changes which part of the
     * crop screen each one colors.
     */
    public static PictureCropParameterStyle buildCropStyle(Activity mContext) {
        return new PictureCropParameterStyle(
                ContextCompat.getColor(mContext, R.color.app_color_grey),
                ContextCompat.getColor(mContext, R.color.app_color_grey),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(mContext, R.color.app_color_white),
                true);
    }

    /**
     * Same options in the same order as openAlbums, but the chain stops at
     * minimumCompressSize(100) without forResult, and the returned builder is not kept. Any option
     * changed in one chain should be changed in the other so the two stay in step.
     */
    public static void initTakePhoto(Activity activity, int mimeType, boolean isSingle, boolean isCrop, List<LocalMedia> selectList, int selectMaxNum, boolean isCamera) {
        PictureSelector.create(activity)
                .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(getLanguage())// 设置语言
                .setPictureStyle(getWeChatStyle(activity))//动态自定义相册主题
                .setPictureCropStyle(buildCropStyle(activity))//动态自定义裁剪主题
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(selectMaxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向(横屏、竖屏)
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(isCrop)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(false)//同步false或异步true 压缩
                .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 当前已选择的图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100);// 小于100kb的图片不压缩
    }
}
