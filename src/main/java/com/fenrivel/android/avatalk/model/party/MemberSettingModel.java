/*
 * Serializable item for a member setting menu: an action string and two ints called name and
 * iconFont. The no-argument constructor leaves the action null and both ints 0.
 */
package com.fenrivel.android.avatalk.model.party;

import java.io.Serializable;

public class MemberSettingModel implements Serializable {


    public MemberSettingModel(){

    }

    /**
     * Sets all three fields at once. For example, ("x", 5, 7) gives action "x", name 5 and
     * iconFont 7.
     */
    public MemberSettingModel(String action,int name,int iconFont){
        this.action=action;
        this.name=name;
        this.iconFont=iconFont;
    }

    private String action;
    private int name;
    private int iconFont;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getIconFont() {
        return iconFont;
    }

    public void setIconFont(int iconFont) {
        this.iconFont = iconFont;
    }

}
