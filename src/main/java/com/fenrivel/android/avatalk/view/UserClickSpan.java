/*
 * Clickable span that opens the user info page for the stored uid through UserInfoNav, using the
 * clicked view's context. updateDrawState skips super, so the text keeps its own color and shows
 * no underline.
 */
package com.fenrivel.android.avatalk.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;

public class UserClickSpan extends ClickableSpan {

    private String uid;
    private String nickName;

    public UserClickSpan(String uid, String nickName) {
        super();
        this.uid = uid;
        this.nickName = nickName;
    }


    @Override
    public void onClick(@NonNull View widget) {
        UserInfoNav.INSTANCE.navToUserInfoPage(widget.getContext(), uid, null);
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {

        ds.setUnderlineText(false);
    }

}
