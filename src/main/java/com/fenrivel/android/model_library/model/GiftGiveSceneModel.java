/*
 * Carries a gift-giving scene name with either a selection flag or a source scene, depending on
 * which constructor is used; otherwise it is a Serializable holder with plain getters and setters.
 */
package com.fenrivel.android.model_library.model;

import java.io.Serializable;

public class GiftGiveSceneModel implements Serializable {
    private String scene_name;
    private String from_scene;

    private boolean select;

    public GiftGiveSceneModel(String scene_name, boolean select) {
        this.scene_name = scene_name;
        this.select = select;
    }

    /**
     * Takes from_scene first, then scene_name; select stays false here, and the other constructor
     * leaves from_scene null.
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
