/*
 * Serializable holder for two image URL strings, one PNG and one GIF, set and read through plain
 * accessors with no validation.
 */
package com.fenrivel.android.avatalk.model.mall;

import java.io.Serializable;

public class EmojiModel implements Serializable {

    private String png_url;
    private String gif_url;

    public String getPng_url() {
        return png_url;
    }

    public void setPng_url(String png_url) {
        this.png_url = png_url;
    }

    public String getGif_url() {
        return gif_url;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }
}
