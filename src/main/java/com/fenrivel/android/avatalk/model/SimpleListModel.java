package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * One row of a simple list dialog: an id or a code that tells the rows apart, the text shown, an
 * optional icon and whether the row is checked.
 */
public class SimpleListModel implements Serializable {

    private int id;
    private String text;
    private String code;
    private int imageResId;
    private boolean selected;

    public SimpleListModel() {
    }

    public SimpleListModel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public SimpleListModel(String text, String code) {
        this.text = text;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Returns this row, so it can be set while the row is built.
     */
    public SimpleListModel setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
