/*
 * Holds a list of tip texts in English and Arabic plus two timing numbers, with interval
 * defaulting to 60 and random_slice to 10. text stays null until set.
 */
package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;
import java.util.List;

public class RotationTips implements Serializable {
    private int interval = 60;
    private int random_slice = 10;
    private List<Rotation> text;

    /**
     * Rotation is an inner, non-static class, so each instance is tied to an enclosing
     * RotationTips and cannot be built without one.
     */
    public class Rotation implements Serializable {
        private String en_text;
        private String ar_text;

        public String getEn_text() {
            return en_text;
        }

        public void setEn_text(String en_text) {
            this.en_text = en_text;
        }

        public String getAr_text() {
            return ar_text;
        }

        public void setAr_text(String ar_text) {
            this.ar_text = ar_text;
        }
    }

    public int getRandom_slice() {
        return random_slice;
    }

    public void setRandom_slice(int random_slice) {
        this.random_slice = random_slice;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<Rotation> getText() {
        return text;
    }

    public void setText(List<Rotation> text) {
        this.text = text;
    }
}
