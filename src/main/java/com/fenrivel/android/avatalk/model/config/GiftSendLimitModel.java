package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;
import java.util.List;

/**
 * The send counts offered for a gift, per gift level.
 */
public class GiftSendLimitModel implements Serializable {

    private List<String> lower;
    private List<String> middle;
    private List<String> high;
    private List<String> epic;

    public List<String> getLower() {
        return lower;
    }

    public void setLower(List<String> lower) {
        this.lower = lower;
    }

    public List<String> getMiddle() {
        return middle;
    }

    public void setMiddle(List<String> middle) {
        this.middle = middle;
    }

    public List<String> getHigh() {
        return high;
    }

    public void setHigh(List<String> high) {
        this.high = high;
    }

    public List<String> getEpic() {
        return epic;
    }

    public void setEpic(List<String> epic) {
        this.epic = epic;
    }
}
