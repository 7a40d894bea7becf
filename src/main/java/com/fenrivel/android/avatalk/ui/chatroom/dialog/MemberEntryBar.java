/*
 * Shows a user's nickname in a small transparent dialog pinned to the top-left of the screen. The
 * constructor picks one of two layouts from the animation flag and inflates it. Only when the
 * context is an Activity that is not finishing does it size and place the window, apply the key
 * listener and fill in the nickname through initView. For any other context the dialog keeps its
 * default window settings and an empty name.
 */
package com.fenrivel.android.avatalk.ui.chatroom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.model.UserInfo;

import java.util.List;

public class MemberEntryBar extends Dialog {

    private Context mContext;
    private View rootView;

    private UserInfo userInfo;
    private List<UserInfo> receivers;
    private GiftModel giftModel;

    private int giftNum;

    private DialogInterface.OnKeyListener onKeyListener;

    TextView itemName;

    public MemberEntryBar(Context context, UserInfo userInfo,boolean animation, DialogInterface.OnKeyListener onKeyListener) {
        super(context, R.style.gift_dialog_theme);
        this.mContext = context;
        this.userInfo = userInfo;
        this.onKeyListener = onKeyListener;


       // The same flag also picks the vertical offset below: 260 dp for the animated layout and
       // 320 dp otherwise.
       if(animation){
           rootView = View.inflate(context, R.layout.view_member_entry_bar, null);
       }else {
           rootView = View.inflate(context, R.layout.popwindow_member_entry_bar, null);
       }
        itemName = rootView.findViewById(R.id.item_name);
        setContentView(rootView);
        setCancelable(false);

        if ((mContext instanceof Activity) && !((Activity) mContext).isFinishing()) {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height =  WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
           if(animation){
               lp.y = DisplayUtils.dip2px(context, 260);
           }else {
               lp.y = DisplayUtils.dip2px(context, 320);
           }
            lp.gravity = Gravity.START | Gravity.TOP;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // Touches outside the dialog's bounds go to the windows behind it, so the room stays
            // usable while the bar is shown.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            setOnKeyListener(onKeyListener);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            initView();
        }
    }


    /**
     * Does nothing when the user or the item_name view is missing, leaving the text as the layout
     * defines it.
     */
    private void initView() {
        if (userInfo != null) {
           if (null != itemName) {
                itemName.setText(userInfo.getNickname());
            }
        }
    }



}
