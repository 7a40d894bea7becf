/*
 * Serializable scene entry for gift giving, holding a source scene, a scene name and a selected
 * flag. Which fields are filled depends on the constructor used.
 */
package com.fenrivel.android.avatalk.model.config;

import java.io.Serializable;

public class GiftGiveSceneModel implements Serializable {

    private String from_scene;
    private String scene_name;
    private boolean select;

    /**
     * This form leaves from_scene null.
     */
    public GiftGiveSceneModel(String scene_name, boolean select) {
        this.scene_name = scene_name;
        this.select = select;
    }

    /**
     * This form leaves select false; Java picks between the two constructors by whether the second
     * argument is a boolean or a String.
     */
    public GiftGiveSceneModel(String from_scene, String scene_name) {
        this.from_scene = from_scene;
        this.scene_name = scene_name;
    }

    public String getFrom_scene() {
        return from_scene;
    }

    public void setFrom_scene(String from_scene) {
        this.from_scene = from_scene;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
