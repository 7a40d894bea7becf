/*
 * Bar for a member entry: a name, a VIP badge, an optional icon and a background picked from
 * normal, high or VIP drawables. initViews inflates the layout and looks up the children. One
 * initViewInfo overload works from a name and VipInfo, the other from an svgaJson key, an icon URL
 * and a UserInfo. Icons come from a local file when ResPreDownloadManager has a path for the key,
 * otherwise from the URL. The size and layout callbacks only log the width.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.VipInfo;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.manager.ResPreDownloadManager;
import com.fenrivel.android.avatalk.model.UserInfo;

import java.io.File;

public class MemberEntryBar extends LinearLayout {

    private Context mContext;

    private LinearLayout itemBarBgLayout;
    private ImageView itemImageView;
    private TextView itemName;

    private boolean isHighEntry;

    private VipView vipView;

    public MemberEntryBar(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public MemberEntryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public MemberEntryBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context == null) {
            return;
        }
        // getContext() returns the context passed to super, so mContext matches context here.
        mContext = getContext();
        inflate(mContext, R.layout.view_member_entry_bar, this);

        itemName = findViewById(R.id.item_name);
        vipView = findViewById(R.id.user_vip_flag);
        itemImageView = findViewById(R.id.item_image_view);

        itemBarBgLayout = findViewById(R.id.item_bar_bg_layout);
    }

    /**
     * Uses the normal background, or the VIP one for VIP users.
     */
    public void initViewInfo(String name, VipInfo vipInfo) {
        if (itemName != null && !TextUtils.isEmpty(name)) {
            itemName.setText(name);
        }

        // An empty name keeps the current text. The background is VIP only when vipInfo is
        // non-null and reports VIP, and vipView is updated even when vipInfo is null.
        if (itemBarBgLayout != null) {
            vipView.setUserVipStatus(vipInfo);
            if (vipInfo != null && vipInfo.isVip()) {
                itemBarBgLayout.setBackgroundResource(R.drawable.bg_member_entry_vip_bar_normal);
            } else {
                itemBarBgLayout.setBackgroundResource(R.drawable.bg_member_entry_bar_normal);
            }
        }

    }

    /**
     * The background is chosen in two steps: high when svgaJson or iconUrl is non-empty, normal
     * otherwise, and then VIP overrides either one when the user's VipInfo says so. A null user
     * counts as non-VIP.
     */
    public void initViewInfo(String svgaJson, String iconUrl, UserInfo user) {
        if (TextUtils.isEmpty(svgaJson) && TextUtils.isEmpty(iconUrl)) {
            itemBarBgLayout.setBackgroundResource(R.drawable.bg_member_entry_bar_normal);
        } else {
            // setImageView needs svgaJson, so with only iconUrl set no image is loaded but the
            // high background is still used.
            setImageView(svgaJson, iconUrl);
            itemBarBgLayout.setBackgroundResource(R.drawable.bg_member_entry_bar_high);
        }

        VipInfo vipInfo = null;
        if (user != null) {
            vipInfo = user.getVip_info();
        }
        vipView.setUserVipStatus(vipInfo);
        if (vipInfo != null && vipInfo.isVip()) {
            itemBarBgLayout.setBackgroundResource(R.drawable.bg_member_entry_vip_bar_normal);
        }

    }

    /**
     * Looks up the local file path for jsonId. An empty jsonId or an empty path returns without
     * loading anything, so iconUrl is used only when a path exists but the file is not on disk.
     */
    public void setImageView(String jsonId, String iconUrl) {
        if (itemImageView == null || TextUtils.isEmpty(jsonId)) return;
        String iconFilePath = ResPreDownloadManager.Companion.getInstance().getIconFilePath(jsonId);

        if (TextUtils.isEmpty(iconFilePath)) return;

        File dstFile = new File(iconFilePath);
        if (dstFile.exists()) {
            GlideUtil.Companion.loadSmallImage(mContext, dstFile, null,
                    false, null, itemImageView, null);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            GlideUtil.Companion.loadSmallImage(mContext, iconUrl, null,
                    false, null, itemImageView, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtils.d("EntryBar width:" + getWidth());
        LogUtils.d("EntryBar width:" + w);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        LogUtils.d("EntryBar width:" + (r - l));
    }
}
