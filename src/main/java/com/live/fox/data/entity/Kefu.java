/*
 * Stores one customer-service entry: an id, a name, a type code, a web URL and a chat id.
 */
package com.live.fox.data.entity;

/** A customer-service entry: type 2 opens url in a web page, others open chat with customId. */
public class Kefu {
    private long id;
    private String name;
    private int type;
    private String url;
    /**
     * customId is a long that reads 0 when unset. The branch a caller takes depends only on type,
     * so url and customId are not cross-checked here.
     */
    private long customId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCustomId() {
        return customId;
    }

    public void setCustomId(long customId) {
        this.customId = customId;
    }

}
