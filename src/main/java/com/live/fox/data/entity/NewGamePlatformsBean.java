/*
 * Pairs a strip title with its game list. getList returns the stored list itself, which stays null
 * until setList is called.
 */
package com.live.fox.data.entity;

import java.util.List;

/** The home game strip: its title and games. */
public class NewGamePlatformsBean {
    private String name;
    private List<NewGamePlatformGameBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewGamePlatformGameBean> getList() {
        return list;
    }

    public void setList(List<NewGamePlatformGameBean> list) {
        this.list = list;
    }

}
