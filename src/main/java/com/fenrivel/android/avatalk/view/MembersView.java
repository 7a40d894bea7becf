/*
 * Row of three circular member avatars plus a member count. setMembers loads up to the first three
 * avatar URLs and writes the count. When fewer than three URLs are given, the second and third
 * slots are hidden first, so only the filled slots show.
 */
package com.fenrivel.android.avatalk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.utils.UserViewHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersView extends LinearLayout {

    private Context mContext;

    private List<CircleImageView> mMemberViewList = new ArrayList<>();

    private TextView mMemberNum;

    public MembersView(Context context) {
        this(context, null);
    }

    public MembersView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        initView();
    }

    private void initView() {

        View memberView = inflate(mContext, R.layout.view_member_layout, this);

        mMemberViewList.add( (CircleImageView) memberView.findViewById(R.id.iv_member_icon_1));
        mMemberViewList.add( (CircleImageView) memberView.findViewById(R.id.iv_member_icon_2));
        mMemberViewList.add( (CircleImageView) memberView.findViewById(R.id.iv_member_icon_3));

        mMemberNum = memberView.findViewById(R.id.tv_member_num);
    }


    /**
     * A null or empty list returns early and leaves avatars and count untouched, and memberNum is
     * shown as given without checking it against the list size. Example: two URLs hide slots 2 and
     * 3, then slots 1 and 2 are made visible, leaving slot 3 hidden; with three or more URLs
     * nothing is hidden, and an empty URL leaves its slot as it was.
     */
    public void setMembers(List<String> memberHeadimgList, int memberNum) {
        if (memberHeadimgList == null || memberHeadimgList.isEmpty()) {
            return;
        }
        int size = 3;
        if (memberHeadimgList.size() < 3) {
            size = memberHeadimgList.size();
            updateView();
        }

        for (int i = 0; i < size; i++) {
            String headImgUrl = memberHeadimgList.get(i);
            CircleImageView memberView = mMemberViewList.get(i);
            if (TextUtils.isEmpty(headImgUrl) || memberView == null) continue;

            memberView.setVisibility(VISIBLE);
            UserViewHelper.setUserIcon(memberView, headImgUrl, true);
        }

        if (mMemberNum != null) {
            mMemberNum.setText(String.valueOf(memberNum));
        }

    }

    /**
     * The first slot is never hidden here, since a non-empty list always has an entry for it.
     */
    private void updateView() {
        // 只显示部分view
        if (mMemberViewList != null) {
            if (mMemberViewList.size() > 1) {
                mMemberViewList.get(1).setVisibility(View.GONE);
            }
            if (mMemberViewList.size() > 2) {
                mMemberViewList.get(2).setVisibility(View.GONE);
            }
        }
    }

}
