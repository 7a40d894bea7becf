/*
 * Response model whose data carries two image URL strings for a user's avatar, kept apart from any
 * fields inherited from BaseModel.
 */
package com.fenrivel.android.avatalk.model;

public class UpdateAvatarResponse extends BaseModel {
    private UpdateAvatar data;

    public UpdateAvatar getData() {
        return data;
    }

    public void setData(UpdateAvatar data) {
        this.data = data;
    }

    /**
     * Both strings stay null until set, and nothing here checks that they agree.
     */
    public static class UpdateAvatar {
        private String avatar_url;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getHeadimg_w48_url() {
            return headimg_w48_url;
        }

        public void setHeadimg_w48_url(String headimg_w48_url) {
            this.headimg_w48_url = headimg_w48_url;
        }

        private String headimg_w48_url;
    }
}
