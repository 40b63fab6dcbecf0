package com.projects.youneslab.ratilmaiayatihi.entity;

import java.io.Serializable;

/**
 * A row of one of the app's tables: its id and the name that lists show.
 * Serializable, so that a list of them can go into a fragment's arguments.
 */
public abstract class AbstractEntity implements Serializable {

    private long id;
    private String name;

    protected AbstractEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
