/*
 * Serializable holder for four emoji asset strings: a GIF URL, a GIF file name, a GIF sign and a
 * PNG file name. All four start as null, and no value is checked or derived here.
 */
package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

public class EmojiConfig implements Serializable {
    private String gif_url;
    private String gif_file;
    private String gif_sign;
    private String png_file;

    public String getGif_url() {
        return gif_url;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    public String getGif_file() {
        return gif_file;
    }

    public void setGif_file(String gif_file) {
        this.gif_file = gif_file;
    }

    public String getGif_sign() {
        return gif_sign;
    }

    public void setGif_sign(String gif_sign) {
        this.gif_sign = gif_sign;
    }

    public String getPng_file() {
        return png_file;
    }

    public void setPng_file(String png_file) {
        this.png_file = png_file;
    }
}
