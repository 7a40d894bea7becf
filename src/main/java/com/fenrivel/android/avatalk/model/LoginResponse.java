/*
 * Carries login results as the data of a BaseModel response. The nested LoginModel holds a salt, a
 * join string, user info, an image base URL and avatar URLs, all as plain fields set one at a
 * time.
 */
package com.fenrivel.android.avatalk.model;

/**
 * 用户登录数据返回实体类
 */
public class LoginResponse extends BaseModel {


    /**
     * This is the nested LoginResponse.LoginModel, not the top-level LoginModel in the same
     * package, even though the names match.
     */
    private LoginModel data;


    public LoginModel getData() {
        return data;
    }

    public void setData(LoginModel data) {
        this.data = data;
    }

    /**
     * Being static, this class can be created without an outer LoginResponse. Unlike the top-level
     * LoginModel, it is not Serializable.
     */
    public static class LoginModel {
        private String salt;
        private String join;
        private UserInfo info;
        private String image_base_url;
        private AvatarUrls avatar_urls;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public String getJoin() {
            return join;
        }

        public void setJoin(String join) {
            this.join = join;
        }

        public UserInfo getInfo() {
            return info;
        }

        public void setInfo(UserInfo info) {
            this.info = info;
        }

        public String getImage_base_url() {
            return image_base_url;
        }

        public void setImage_base_url(String image_base_url) {
            this.image_base_url = image_base_url;
        }

        public AvatarUrls getAvatar_urls() {
            return avatar_urls;
        }

        public void setAvatar_urls(AvatarUrls avatar_urls) {
            this.avatar_urls = avatar_urls;
        }
    }
}
