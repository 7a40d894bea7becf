package com.fenrivel.android.avatalk.model;

import com.fenrivel.android.avatalk.base.model.AvatarFrame;
import java.io.Serializable;

/**
 * One reward of a ranking rule, shown by its icon or, without one, by its animated frame.
 */
public class RewardModel implements Serializable {

    private String icon;
    private AvatarFrame animation;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public AvatarFrame getAnimation() {
        return animation;
    }

    public void setAnimation(AvatarFrame animation) {
        this.animation = animation;
    }
}
