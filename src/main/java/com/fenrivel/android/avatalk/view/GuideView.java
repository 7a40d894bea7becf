/*
 * Guide bubble whose text, arrow position and confirm-button side come from XML attributes, with
 * its seen state kept in SPUtils under spKey. It starts hidden and shows only when a key is set
 * and nothing non-empty is stored for it. Tapping a confirm button or calling setViewGone(true)
 * stores the key as its own value, so the guide stays hidden on later creations. showGuide(String)
 * switches to a new key and re-checks the store, while showGuide(boolean) only toggles visibility
 * for a key not yet marked. The isVisibility flag is separate from the real visibility and changes
 * only in showGuide(String) and setVisibility(boolean).
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.DrawableHelper;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.CommonGuideViewBinding;

/**
 * 引导组件
 *
 * app:spKey="GuiderKey" 唯一标识
 */
public class GuideView extends LinearLayout implements View.OnClickListener{

    private Context mContext;
    private CommonGuideViewBinding binding;

    /**
     * Bound in initBindView; initArrowType makes at most one arrow visible, and their starting
     * visibility comes from the layout.
     */
    IconfontTextView Arrow_LT, Arrow_CT, Arrow_RT, Arrow_L, Arrow_R, Arrow_LB, Arrow_CB, Arrow_RB;
    TextView GuidText, OkLeft, OkRight;
    View guidContent;

    /**
     * 记录是否该显示
     */
    private boolean isVisibility;
    /**
     * 箭头位置
     */
    private int mArrowType;

    /**
     * 1 shows the right button, 2 the left, any other value hides both; the attribute default is
     * 1.
     */
    private int mOkDirection;

    private String mGuidText;

    /**
     * Preference key; any non-empty value stored under it marks the guide as seen.
     */
    private String mSPKey;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Hidden before the attributes are read, so a guide with no spKey never shows.
        setVisibility(View.GONE);


        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.GuidView);
        mGuidText = a.getString(R.styleable.GuidView_guidText);
        mSPKey = a.getString(R.styleable.GuidView_spKey);
        // The default -1 matches no case in initArrowType, so no arrow is shown.
        mArrowType = a.getInt(R.styleable.GuidView_arrowType, -1);
        mOkDirection = a.getInt(R.styleable.GuidView_okDirection, 1);
        a.recycle();

        initView();
    }

    private void initView(){
        // Attaching to this view adds the inflated layout as a child of this LinearLayout.
        binding = CommonGuideViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initBindView();

        // 初始化显示/隐藏 判断条件
        if (!TextUtils.isEmpty(mSPKey)){
            // 设置为隐藏状态
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString(mSPKey))){
                setVisibility(View.GONE);
            }else {
                setVisibility(View.VISIBLE);
            }
        }else{
            setVisibility(View.GONE);
        }

        // 初始化 引导内容
        if (!TextUtils.isEmpty(mGuidText)){
            GuidText.setText(mGuidText);
        }

        // 初始化 箭头显示位置
        initArrowType();
        // 初始化 Ok 按钮位置
        initOkDirection();
    }

    private void initArrowType(){
        switch (mArrowType){
            case 1:
                Arrow_LT.setVisibility(View.VISIBLE);
                break;
            case 2:
                Arrow_CT.setVisibility(View.VISIBLE);
                break;
            case 3:
                Arrow_RT.setVisibility(View.VISIBLE);
                break;
            case 4:
                Arrow_L.setVisibility(View.VISIBLE);
                break;
            case 5:
                Arrow_R.setVisibility(View.VISIBLE);
                break;
            case 6:
                Arrow_LB.setVisibility(View.VISIBLE);
                break;
            case 7:
                Arrow_CB.setVisibility(View.VISIBLE);
                break;
            case 8:
                Arrow_RB.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initOkDirection(){
        switch (mOkDirection){
            case 1:
                OkRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                OkLeft.setVisibility(View.VISIBLE);
                break;
            default:
                OkRight.setVisibility(View.GONE);
                OkLeft.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(vId == R.id.OkRight || vId == R.id.OkLeft ){
            // The key is stored as its own value; only non-emptiness is checked later.
            SPUtils.getInstance().put(mSPKey, mSPKey);
            setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否隐藏
     * @param isCache 是否存储缓存
     */
    public void setViewGone(boolean isCache){
        // An already hidden guide is left as is and nothing is stored, even with isCache true.
        if (this.getVisibility() == View.GONE){
            return;
        }

        if (isCache && !TextUtils.isEmpty(mSPKey)){
            SPUtils.getInstance().put(mSPKey, mSPKey);
        }
        setVisibility(View.GONE);
    }

    /**
     * 显示Guide，首先判断SP，如果没有，则重新显示
     */
    public void showGuide(String SPKey){
        mSPKey = SPKey;
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(SPKey))){
            this.isVisibility = false;
            setVisibility(View.GONE);
        }else{
            this.isVisibility = true;
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示 / 隐藏
     */
    public void showGuide(boolean isShow){
        // Does nothing without a key or once the guide is marked seen, so it never brings back a
        // dismissed guide.
        if (TextUtils.isEmpty(mSPKey)){
            return;
        }

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(mSPKey))){
            return;
        }

        if (isShow){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
        }
    }

    /**
     * 设置文本
     */
    public void setGuidText(String tips){
        if (GuidText != null && ! TextUtils.isEmpty(tips)){
            GuidText.setText(tips);
        }
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    /**
     * This overload only sets the flag; unlike View.setVisibility(int) it shows or hides nothing.
     */
    public void setVisibility(boolean visibility) {
        isVisibility = visibility;
    }

    public String getmSPKey() {
        return mSPKey;
    }

    /**
     * 隐藏确认按钮
     */
    public void hideOkButton(){
        // Overrides the okDirection choice, which is applied only once, in the constructor.
        OkRight.setVisibility(View.GONE);
        OkLeft.setVisibility(View.GONE);
    }


    /**
     * 修改背景色调
     */
    public void setGuideViewBgColor(int guideViewBgColor) {
        // The corner radius is 9 dp in px, passed through a string to build a Float; the arrows
        // are icon-font text, so their text colour is set to the same colour as the bubble.
        guidContent.setBackground(DrawableHelper.INSTANCE.createDrawable(guideViewBgColor, Float.valueOf(DisplayUtils.dp2px(9.0f)+""),null,null,null));

        Arrow_LT.setTextColor(guideViewBgColor);
        Arrow_CT.setTextColor(guideViewBgColor);
        Arrow_RT.setTextColor(guideViewBgColor);

        Arrow_L.setTextColor(guideViewBgColor);
        Arrow_R.setTextColor(guideViewBgColor);

        Arrow_LB.setTextColor(guideViewBgColor);
        Arrow_CB.setTextColor(guideViewBgColor);
        Arrow_RB.setTextColor(guideViewBgColor);
    }

    private void initBindView(){
        Arrow_LT = binding.ArrowLT;
        Arrow_CT = binding.ArrowCT;
        Arrow_RT = binding.ArrowRT;
        Arrow_L = binding.ArrowL;
        Arrow_R = binding.ArrowR;
        Arrow_LB = binding.ArrowLB;
        Arrow_CB = binding.ArrowCB;
        Arrow_RB = binding.ArrowRB;
        OkLeft = binding.OkLeft;
        OkRight = binding.OkRight;
        GuidText = binding.GuidText;
        guidContent = binding.guidContent;

        // Both buttons share this view's onClick, which tells them apart by id.
        OkLeft.setOnClickListener(this);
        OkRight.setOnClickListener(this);
    }
}
