/*
 * Shows an "ID:" label whose text colour and background depend on a numeric level. Levels 1 to 3
 * get white text on a linear gradient built from per-level colour and offset arrays; other levels
 * get the normal text colour on drawable resources. Each setSmartID overload calls setIDText first
 * and setBackgroundLevel second, so the background set last wins. One GradientDrawable is created
 * in the constructor and reused for every gradient level by swapping its colours. getIDText reads
 * the shown text back without the prefix, while getShowId returns the ID last stored by the
 * two-argument setSmartID.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.SmartIdInfo;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;

public class IDLevelView extends TextView {

    /**
     * Created once per instance in initDrawable and shared by every gradient level;
     * setBackgroundLevel only replaces its colours.
     */
    private GradientDrawable mGradientDrawable;

    private final String IDPrefix = "ID:";

    /**
     * Initial radius in dp, converted to pixels in initDrawable; setCornerRadius changes the
     * drawable directly and does not update this field.
     */
    private int cornerRadius = 3; // dp
    /**
     * Set only by the two-argument setSmartID, to the smart ID when present or else to uid; read
     * by getShowId.
     */
    private String smartID = "";

    //---------颜色配置----------

    //level 0
    private final int[] colorLevel0 = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
    /**
     * Each offset array pairs position by position with the colour array of the same level, so
     * both must keep the same length (2 for levels 0 and 1, 5 for levels 2 and 3).
     */
    private final float[] offsetLevel0 = {0f, 1f};

    //level 1
    private final int[] colorLevel1 = {Color.parseColor("#fff99a61"), Color.parseColor("#fff99a61")};
    private final float[] offsetLevel1 = {0f, 1f};

    //level 2
    private final int[] colorLevel2 = {Color.parseColor("#FBC351"), Color.parseColor("#FBD271"),
            Color.parseColor("#FBC351"), Color.parseColor("#FBD78D"), Color.parseColor("#FABB3A")};
    private final float[] offsetLevel2 = {0f, 0.2f, 0.6f, 0.9f,   1f};

    //level 3
    private final int[] colorLevel3 = {Color.parseColor("#E53F05"), Color.parseColor("#FFB900"),
            Color.parseColor("#EA5604"), Color.parseColor("#FFBA00"), Color.parseColor("#ED6703")};
    private final float[] offsetLevel3 = {0f, 0.2f, 0.6f, 0.9f,   1f};


    //---------颜色配置---------

    public IDLevelView(Context context) {
        this(context, null);
    }

    public IDLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDrawable();
    }

    private void initDrawable() {
        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setCornerRadius(DisplayUtils.dp2px(cornerRadius)); //设置4个角的弧度
        mGradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR); //设置背景渐变的开始方向
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //设置背景渐变类型
    }

    /**
     * Levels 1, 2 and 3 get their own array, and every other value, including negatives and
     * anything above 3, falls back to the level 0 colours; getOffsetConfig uses the same mapping,
     * which keeps colours and offsets paired.
     */
    private int[] getColorConfig(int level) {
        if (level == 1) {
            return colorLevel1;
        } else if (level == 2) {
            return colorLevel2;
        } else if (level == 3) {
            return colorLevel3;
        } else {
            return colorLevel0;
        }
    }

    private float[] getOffsetConfig(int level) {
        if (level == 1) {
            return offsetLevel1;
        } else if (level == 2) {
            return offsetLevel2;
        } else if (level == 3) {
            return offsetLevel3;
        } else {
            return offsetLevel0;
        }
    }


    /**
     * Prefers the smart ID and its level; if the info is null or its ID is empty, uid is shown at
     * level 0 and the background set by setIDText is kept, since setBackgroundLevel is skipped.
     */
    public void setSmartID(SmartIdInfo smartIdInfo, String uid) {
        if (smartIdInfo != null && !TextUtils.isEmpty(smartIdInfo.getId())) {
            smartID = smartIdInfo.getId();
        } else {
            smartID = uid;
        }

        if (smartIdInfo != null && !TextUtils.isEmpty(smartIdInfo.getId())) {
            setIDText(smartIdInfo.getId(), smartIdInfo.getLevel());
            setBackgroundLevel(smartIdInfo.getLevel());
        } else {
            setIDText(uid, 0);
        }
    }

    public void setSmartID(SmartIdInfo smartIdInfo) {
        if (smartIdInfo == null) return;
        setIDText(smartIdInfo.getId(), smartIdInfo.getLevel());
        setBackgroundLevel(smartIdInfo.getLevel());
    }

    public void setCornerRadius(float radius) {
        mGradientDrawable.setCornerRadius(DisplayUtils.dp2px(radius));
        invalidate();
    }

    /**
     * An empty id leaves the previous text and padding in place. Level 0 or below also sets the
     * default background here, which setBackgroundLevel may replace right after.
     */
    private void setIDText(String id, int level) {
        if (!TextUtils.isEmpty(id)) {
            setText(IDPrefix + id);
            setPadding(DisplayUtils.dp2px(5), DisplayUtils.dp2px(1), DisplayUtils.dp2px(5), DisplayUtils.dp2px(1));
        }

        if (level > 0) {
            setTextColor(ResourcesUtils.getColor(R.color.white));
        } else {
            setTextColor(ResourcesUtils.getColor(R.color.color_normal_text));
            setBackgroundResource(R.drawable.bg_id_level_default_bg);
        }
    }

    private void setBackgroundLevel(int level) {
        //根据Level 设置不同级别的背景色

        int[] colorConfig = getColorConfig(level);
        float[] offsetConfig = getOffsetConfig(level);
        if (mGradientDrawable != null) {
            if (level > 0) {
                // Per-colour offsets need the setColors overload added in API 29; older devices
                // spread the same colours evenly, so the 0.2, 0.6 and 0.9 stops of levels 2 and 3
                // do not apply there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mGradientDrawable.setColors(colorConfig, offsetConfig);
                } else {
                    mGradientDrawable.setColors(colorConfig);
                }
                setBackground(mGradientDrawable); //设置给控件背景为该渐变矩形
            } else {
                setBackgroundResource(R.drawable.user_id_level_bg);
            }
        } else {
            setBackgroundResource(R.drawable.bg_round_rectangle_white);
        }

    }

    /**
     * Trims the shown text and strips the "ID:" prefix, so "ID:12345" gives "12345"; text without
     * the prefix is returned trimmed as is.
     */
    public String getIDText() {
        String idTxt = getText().toString().trim();
        if (!TextUtils.isEmpty(idTxt) && idTxt.startsWith(IDPrefix)) {
            int prefixLength = IDPrefix.length();
            return idTxt.substring(prefixLength);
        }
        return idTxt;
    }

    public String getShowId() {
        return smartID;
    }
}
