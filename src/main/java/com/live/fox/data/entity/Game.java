/*
 * Stores one game's int id, display name and image string as a serializable bean with plain
 * getters and setters and no logic. When unset, id reads 0 and the strings read null.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

/** A game tile of the game list dialog. */
public class Game implements Serializable {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
