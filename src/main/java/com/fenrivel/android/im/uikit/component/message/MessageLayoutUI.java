package com.fenrivel.android.im.uikit.component.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.im.uikit.IMUIKit;
import com.fenrivel.android.im.uikit.R;

/**
 * The look of message rows (avatars, names, bubbles, times, tips), shared by every message list
 * through Properties and set from any MessageLayout.
 */
public abstract class MessageLayoutUI extends RecyclerView {

    protected final Properties properties = Properties.getInstance();

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getAvatar() { return properties.getAvatar(); }
    public void setAvatar(int resId) { properties.setAvatar(resId); }
    public int getAvatarRadius() { return properties.getAvatarRadius(); }
    public void setAvatarRadius(int radius) { properties.setAvatarRadius(radius); }
    public int[] getAvatarSize() { return properties.getAvatarSize(); }
    public void setAvatarSize(int[] size) { properties.setAvatarSize(size); }
    public int getNameFontSize() { return properties.getNameFontSize(); }
    public void setNameFontSize(int size) { properties.setNameFontSize(size); }
    public int getNameFontColor() { return properties.getNameFontColor(); }
    public void setNameFontColor(int color) { properties.setNameFontColor(color); }
    public int getLeftNameVisibility() { return properties.getLeftNameVisibility(); }
    public void setLeftNameVisibility(int visibility) { properties.setLeftNameVisibility(visibility); }
    public int getRightNameVisibility() { return properties.getRightNameVisibility(); }
    public void setRightNameVisibility(int visibility) { properties.setRightNameVisibility(visibility); }
    public int getChatContextFontSize() { return properties.getChatContextFontSize(); }
    public void setChatContextFontSize(int size) { properties.setChatContextFontSize(size); }
    public int getLeftChatContentFontColor() { return properties.getLeftChatContentFontColor(); }
    public void setLeftChatContentFontColor(int color) { properties.setLeftChatContentFontColor(color); }
    public int getRightChatContentFontColor() { return properties.getRightChatContentFontColor(); }
    public void setRightChatContentFontColor(int color) { properties.setRightChatContentFontColor(color); }
    public Drawable getLeftBubble() { return properties.getLeftBubble(); }
    public void setLeftBubble(Drawable bubble) { properties.setLeftBubble(bubble); }
    public Drawable getRightBubble() { return properties.getRightBubble(); }
    public void setRightBubble(Drawable bubble) { properties.setRightBubble(bubble); }
    public Drawable getChatTimeBubble() { return properties.getChatTimeBubble(); }
    public void setChatTimeBubble(Drawable bubble) { properties.setChatTimeBubble(bubble); }
    public int getChatTimeFontSize() { return properties.getChatTimeFontSize(); }
    public void setChatTimeFontSize(int size) { properties.setChatTimeFontSize(size); }
    public int getChatTimeFontColor() { return properties.getChatTimeFontColor(); }
    public void setChatTimeFontColor(int color) { properties.setChatTimeFontColor(color); }
    public int getTipsMessageFontSize() { return properties.getTipsMessageFontSize(); }
    public void setTipsMessageFontSize(int size) { properties.setTipsMessageFontSize(size); }
    public int getTipsMessageFontColor() { return properties.getTipsMessageFontColor(); }
    public void setTipsMessageFontColor(int color) { properties.setTipsMessageFontColor(color); }

    /**
     * The row look. 0 (or null) means "not set": the row keeps its layout's own value; the left
     * bubble falls back to the kit's chat_other_bg.
     */
    public static class Properties {
        private static final Properties INSTANCE = new Properties();

        private int avatar;
        private int avatarRadius;
        private int[] avatarSize;
        private int nameFontSize;
        private int nameFontColor;
        private int leftNameVisibility;
        private int rightNameVisibility;
        private int chatContextFontSize;
        private int leftChatContentFontColor;
        private int rightChatContentFontColor;
        private Drawable leftBubble;
        private Drawable rightBubble;
        private Drawable chatTimeBubble;
        private int chatTimeFontSize;
        private int chatTimeFontColor;
        private int tipsMessageFontSize;
        private int tipsMessageFontColor;

        public static Properties getInstance() {
            return INSTANCE;
        }

        public int getAvatar() { return avatar; }
        public void setAvatar(int avatar) { this.avatar = avatar; }
        public int getAvatarRadius() { return avatarRadius; }
        public void setAvatarRadius(int avatarRadius) { this.avatarRadius = avatarRadius; }
        public int[] getAvatarSize() { return avatarSize; }
        public void setAvatarSize(int[] avatarSize) { this.avatarSize = avatarSize; }
        public int getNameFontSize() { return nameFontSize; }
        public void setNameFontSize(int nameFontSize) { this.nameFontSize = nameFontSize; }
        public int getNameFontColor() { return nameFontColor; }
        public void setNameFontColor(int nameFontColor) { this.nameFontColor = nameFontColor; }
        public int getLeftNameVisibility() { return leftNameVisibility; }
        public void setLeftNameVisibility(int v) { this.leftNameVisibility = v; }
        public int getRightNameVisibility() { return rightNameVisibility; }
        public void setRightNameVisibility(int v) { this.rightNameVisibility = v; }
        public int getChatContextFontSize() { return chatContextFontSize; }
        public void setChatContextFontSize(int size) { this.chatContextFontSize = size; }
        public int getLeftChatContentFontColor() { return leftChatContentFontColor; }
        public void setLeftChatContentFontColor(int color) { this.leftChatContentFontColor = color; }
        public int getRightChatContentFontColor() { return rightChatContentFontColor; }
        public void setRightChatContentFontColor(int color) { this.rightChatContentFontColor = color; }

        public Drawable getLeftBubble() {
            if (leftBubble == null) {
                leftBubble = ContextCompat.getDrawable(IMUIKit.INSTANCE.getAppContext(), R.drawable.chat_other_bg);
            }
            return leftBubble;
        }

        public void setLeftBubble(Drawable leftBubble) { this.leftBubble = leftBubble; }
        public Drawable getRightBubble() { return rightBubble; }
        public void setRightBubble(Drawable rightBubble) { this.rightBubble = rightBubble; }
        public Drawable getChatTimeBubble() { return chatTimeBubble; }
        public void setChatTimeBubble(Drawable chatTimeBubble) { this.chatTimeBubble = chatTimeBubble; }
        public int getChatTimeFontSize() { return chatTimeFontSize; }
        public void setChatTimeFontSize(int size) { this.chatTimeFontSize = size; }
        public int getChatTimeFontColor() { return chatTimeFontColor; }
        public void setChatTimeFontColor(int color) { this.chatTimeFontColor = color; }
        public int getTipsMessageFontSize() { return tipsMessageFontSize; }
        public void setTipsMessageFontSize(int size) { this.tipsMessageFontSize = size; }
        public int getTipsMessageFontColor() { return tipsMessageFontColor; }
        public void setTipsMessageFontColor(int color) { this.tipsMessageFontColor = color; }
    }
}
