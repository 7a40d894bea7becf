package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

/**
 * A conversation picked to receive an invitation; group tells a group chat from a single chat.
 */
public class SelectItemModel implements Serializable {

    private String id;
    private String name;
    private Boolean group;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isGroup() {
        return group;
    }

    public void setGroup(Boolean group) {
        this.group = group;
    }
}
